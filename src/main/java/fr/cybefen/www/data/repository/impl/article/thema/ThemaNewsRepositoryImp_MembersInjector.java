/*
 * Fills in the API client and preferences fields that ThemaNewsRepositoryImp inherits from
 * BaseRepository on an instance made elsewhere, for example through the no-argument constructor.
 * One provider backs each field, and each assignment is handed to BaseRepository_MembersInjector.
 */
package fr.cybefen.www.data.repository.impl.article.thema;

import dagger.MembersInjector;

import fr.cybefen.www.data.repository.BaseRepository_MembersInjector;
import fr.cybefen.www.data.retrofit.APIClient;
import fr.cybefen.www.global.SharedPreferences;

import javax.inject.Provider;

public final class ThemaNewsRepositoryImp_MembersInjector implements MembersInjector<ThemaNewsRepositoryImp> {
  private final Provider<APIClient> apiClientProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ThemaNewsRepositoryImp_MembersInjector(
      Provider<APIClient> apiClientProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.apiClientProvider = apiClientProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<ThemaNewsRepositoryImp> create(
      Provider<APIClient> apiClientProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ThemaNewsRepositoryImp_MembersInjector(apiClientProvider, sharedPreferencesProvider);
  }

  /**
   * Each call pulls a fresh value from each provider, so repeated injection can replace earlier
   * objects when the providers are unscoped.
   */
  @Override
  public void injectMembers(ThemaNewsRepositoryImp instance) {
    BaseRepository_MembersInjector.injectMAPIClient(instance, apiClientProvider.get());
    BaseRepository_MembersInjector.injectMSharedPreferences(instance, sharedPreferencesProvider.get());
  }
}
