/*
 * Supplies DetailsArticleRepositoryImp instances to Dagger. get() builds one with an APIClient and
 * a SharedPreferences taken from the providers, then injects the base-class members through
 * BaseRepository_MembersInjector with values from a second round of provider calls. create() wraps
 * the two providers, and the static newDetailsArticleRepositoryImp only calls the constructor.
 */
package fr.cybefen.www.data.repository.impl.article;

import dagger.internal.Factory;

import fr.cybefen.www.data.repository.BaseRepository_MembersInjector;
import fr.cybefen.www.data.retrofit.APIClient;
import fr.cybefen.www.global.SharedPreferences;

import javax.inject.Provider;

public final class DetailsArticleRepositoryImp_Factory implements Factory<DetailsArticleRepositoryImp> {
  private final Provider<APIClient> apiClientProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public DetailsArticleRepositoryImp_Factory(Provider<APIClient> apiClientProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.apiClientProvider = apiClientProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public DetailsArticleRepositoryImp get() {
    DetailsArticleRepositoryImp instance =
        newDetailsArticleRepositoryImp(apiClientProvider.get(), sharedPreferencesProvider.get());
    // This member injection runs after construction, so the fields end up holding the values
    // passed here.
    BaseRepository_MembersInjector.injectMAPIClient(instance, apiClientProvider.get());
    BaseRepository_MembersInjector.injectMSharedPreferences(
        instance, sharedPreferencesProvider.get());
    return instance;
  }

  public static DetailsArticleRepositoryImp_Factory create(Provider<APIClient> apiClientProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new DetailsArticleRepositoryImp_Factory(apiClientProvider, sharedPreferencesProvider);
  }

  public static DetailsArticleRepositoryImp newDetailsArticleRepositoryImp(APIClient apiClient,
      SharedPreferences sharedPreferences) {
    return new DetailsArticleRepositoryImp(apiClient, sharedPreferences);
  }
}
