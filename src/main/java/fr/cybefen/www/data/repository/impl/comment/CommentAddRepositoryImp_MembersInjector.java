/*
 * Assigns the API client and preferences fields that CommentAddRepositoryImp inherits from
 * BaseRepository on an existing instance, such as one made with the no-argument constructor. It
 * stores one provider per field and hands each assignment to BaseRepository_MembersInjector.
 */
package fr.cybefen.www.data.repository.impl.comment;

import dagger.MembersInjector;

import fr.cybefen.www.data.repository.BaseRepository_MembersInjector;
import fr.cybefen.www.data.retrofit.APIClient;
import fr.cybefen.www.global.SharedPreferences;

import javax.inject.Provider;

public final class CommentAddRepositoryImp_MembersInjector implements MembersInjector<CommentAddRepositoryImp> {
  private final Provider<APIClient> apiClientProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public CommentAddRepositoryImp_MembersInjector(
      Provider<APIClient> apiClientProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.apiClientProvider = apiClientProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<CommentAddRepositoryImp> create(
      Provider<APIClient> apiClientProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new CommentAddRepositoryImp_MembersInjector(apiClientProvider, sharedPreferencesProvider);
  }

  /**
   * Each provider is asked anew on every call, so injecting an instance again can swap in fresh
   * objects from unscoped providers.
   */
  @Override
  public void injectMembers(CommentAddRepositoryImp instance) {
    BaseRepository_MembersInjector.injectMAPIClient(instance, apiClientProvider.get());
    BaseRepository_MembersInjector.injectMSharedPreferences(instance, sharedPreferencesProvider.get());
  }
}
