/*
 * Creates ThemaNewsRepositoryImp instances for Dagger from an API-client provider and a
 * preferences provider. get() calls the injecting constructor through newThemaNewsRepositoryImp.
 * It then assigns the same two inherited fields again with BaseRepository_MembersInjector, so each
 * provider is consulted twice for every instance.
 */
package fr.cybefen.www.data.repository.impl.article.thema;

import dagger.internal.Factory;

import fr.cybefen.www.data.repository.BaseRepository_MembersInjector;
import fr.cybefen.www.data.retrofit.APIClient;
import fr.cybefen.www.global.SharedPreferences;

import javax.inject.Provider;

public final class ThemaNewsRepositoryImp_Factory implements Factory<ThemaNewsRepositoryImp> {
  private final Provider<APIClient> apiClientProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ThemaNewsRepositoryImp_Factory(
      Provider<APIClient> apiClientProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.apiClientProvider = apiClientProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public ThemaNewsRepositoryImp get() {
    // Because the providers are called once for the constructor and again for the field
    // assignments below, an unscoped provider can give the instance two different objects.
    ThemaNewsRepositoryImp instance = newThemaNewsRepositoryImp(apiClientProvider.get(), sharedPreferencesProvider.get());
    BaseRepository_MembersInjector.injectMAPIClient(instance, apiClientProvider.get());
    BaseRepository_MembersInjector.injectMSharedPreferences(instance, sharedPreferencesProvider.get());
    return instance;
  }

  public static ThemaNewsRepositoryImp_Factory create(
      Provider<APIClient> apiClientProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ThemaNewsRepositoryImp_Factory(apiClientProvider, sharedPreferencesProvider);
  }

  /**
   * Static entry point that builds the object with the injecting constructor alone and performs no
   * member injection.
   */
  public static ThemaNewsRepositoryImp newThemaNewsRepositoryImp(APIClient mAPIClient,
      SharedPreferences mSharedPreferences) {
    return new ThemaNewsRepositoryImp(mAPIClient, mSharedPreferences);
  }
}
