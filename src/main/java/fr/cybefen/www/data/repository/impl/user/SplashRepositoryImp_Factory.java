/*
 * Creates SplashRepositoryImp instances for the dependency graph. get first passes provider values
 * to the constructor and then runs field injection through BaseRepository_MembersInjector, asking
 * each provider a second time. The instance therefore ends with whatever the second call of each
 * provider returns. The static newSplashRepositoryImp only constructs and skips field injection.
 */
package fr.cybefen.www.data.repository.impl.user;

import dagger.internal.Factory;

import fr.cybefen.www.data.repository.BaseRepository_MembersInjector;
import fr.cybefen.www.data.retrofit.APIClient;
import fr.cybefen.www.global.SharedPreferences;

import javax.inject.Provider;

public final class SplashRepositoryImp_Factory implements Factory<SplashRepositoryImp> {
  /**
   * One provider serves both the constructor parameter and the injected field, hence the combined
   * name.
   */
  private final Provider<APIClient> mAPIClientAndApiClientProvider;

  private final Provider<SharedPreferences> mSharedPreferencesAndSharedPreferencesProvider;

  public SplashRepositoryImp_Factory(Provider<APIClient> mAPIClientAndApiClientProvider,
      Provider<SharedPreferences> mSharedPreferencesAndSharedPreferencesProvider) {
    this.mAPIClientAndApiClientProvider = mAPIClientAndApiClientProvider;
    this.mSharedPreferencesAndSharedPreferencesProvider = mSharedPreferencesAndSharedPreferencesProvider;
  }

  @Override
  public SplashRepositoryImp get() {
    SplashRepositoryImp instance = new SplashRepositoryImp(mAPIClientAndApiClientProvider.get(), mSharedPreferencesAndSharedPreferencesProvider.get());
    // Field injection runs after construction, so these values are the ones left in the fields.
    BaseRepository_MembersInjector.injectMAPIClient(instance, mAPIClientAndApiClientProvider.get());
    BaseRepository_MembersInjector.injectMSharedPreferences(instance, mSharedPreferencesAndSharedPreferencesProvider.get());
    return instance;
  }

  public static SplashRepositoryImp_Factory create(
      Provider<APIClient> mAPIClientAndApiClientProvider,
      Provider<SharedPreferences> mSharedPreferencesAndSharedPreferencesProvider) {
    return new SplashRepositoryImp_Factory(mAPIClientAndApiClientProvider, mSharedPreferencesAndSharedPreferencesProvider);
  }

  /**
   * Builds through the constructor alone, with no field injection afterwards.
   */
  public static SplashRepositoryImp newSplashRepositoryImp(APIClient apiClient,
      SharedPreferences sharedPreferences) {
    return new SplashRepositoryImp(apiClient, sharedPreferences);
  }
}
