/*
 * Produces CommentAddRepositoryImp instances for Dagger. It keeps a provider for the API client
 * and one for the preferences. get() builds through the injecting constructor and then assigns
 * both inherited fields once more with BaseRepository_MembersInjector, so every instance costs two
 * lookups per provider.
 */
package fr.cybefen.www.data.repository.impl.comment;

import dagger.internal.Factory;

import fr.cybefen.www.data.repository.BaseRepository_MembersInjector;
import fr.cybefen.www.data.retrofit.APIClient;
import fr.cybefen.www.global.SharedPreferences;

import javax.inject.Provider;

public final class CommentAddRepositoryImp_Factory implements Factory<CommentAddRepositoryImp> {
  private final Provider<APIClient> apiClientProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public CommentAddRepositoryImp_Factory(
      Provider<APIClient> apiClientProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.apiClientProvider = apiClientProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public CommentAddRepositoryImp get() {
    // The providers are called here for the constructor and again below, so an unscoped provider
    // can give the instance two different objects across the two steps.
    CommentAddRepositoryImp instance = newCommentAddRepositoryImp(apiClientProvider.get(), sharedPreferencesProvider.get());
    BaseRepository_MembersInjector.injectMAPIClient(instance, apiClientProvider.get());
    BaseRepository_MembersInjector.injectMSharedPreferences(instance, sharedPreferencesProvider.get());
    return instance;
  }

  public static CommentAddRepositoryImp_Factory create(
      Provider<APIClient> apiClientProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new CommentAddRepositoryImp_Factory(apiClientProvider, sharedPreferencesProvider);
  }

  /**
   * Static helper that only invokes the injecting constructor and performs no member injection.
   */
  public static CommentAddRepositoryImp newCommentAddRepositoryImp(APIClient mAPIClient,
      SharedPreferences mSharedPreferences) {
    return new CommentAddRepositoryImp(mAPIClient, mSharedPreferences);
  }
}
