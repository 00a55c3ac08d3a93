/*
 * Supplies UserInfoRepositoryImp instances to the dependency graph. get builds through the
 * constructor with one value from each provider and then runs field injection through
 * BaseRepository_MembersInjector, asking each provider again. The fields end up holding the second
 * value from each provider. newUserInfoRepositoryImp is a static shortcut that constructs without
 * field injection.
 */
package fr.cybefen.www.data.repository.impl.user;

import dagger.internal.Factory;

import fr.cybefen.www.data.repository.BaseRepository_MembersInjector;
import fr.cybefen.www.data.retrofit.APIClient;
import fr.cybefen.www.global.SharedPreferences;

import javax.inject.Provider;

public final class UserInfoRepositoryImp_Factory implements Factory<UserInfoRepositoryImp> {
  /**
   * A single provider feeds both the constructor argument and the injected field.
   */
  private final Provider<APIClient> mAPIClientAndApiClientProvider;

  private final Provider<SharedPreferences> mSharedPreferencesAndSharedPreferencesProvider;

  public UserInfoRepositoryImp_Factory(Provider<APIClient> mAPIClientAndApiClientProvider,
      Provider<SharedPreferences> mSharedPreferencesAndSharedPreferencesProvider) {
    this.mAPIClientAndApiClientProvider = mAPIClientAndApiClientProvider;
    this.mSharedPreferencesAndSharedPreferencesProvider = mSharedPreferencesAndSharedPreferencesProvider;
  }

  @Override
  public UserInfoRepositoryImp get() {
    UserInfoRepositoryImp instance = new UserInfoRepositoryImp(mAPIClientAndApiClientProvider.get(), mSharedPreferencesAndSharedPreferencesProvider.get());
    // Runs after construction, so these assignments are the last word on the fields.
    BaseRepository_MembersInjector.injectMAPIClient(instance, mAPIClientAndApiClientProvider.get());
    BaseRepository_MembersInjector.injectMSharedPreferences(instance, mSharedPreferencesAndSharedPreferencesProvider.get());
    return instance;
  }

  public static UserInfoRepositoryImp_Factory create(
      Provider<APIClient> mAPIClientAndApiClientProvider,
      Provider<SharedPreferences> mSharedPreferencesAndSharedPreferencesProvider) {
    return new UserInfoRepositoryImp_Factory(mAPIClientAndApiClientProvider, mSharedPreferencesAndSharedPreferencesProvider);
  }

  /**
   * Constructor only; field injection is not applied on this path.
   */
  public static UserInfoRepositoryImp newUserInfoRepositoryImp(APIClient apiClient,
      SharedPreferences sharedPreferences) {
    return new UserInfoRepositoryImp(apiClient, sharedPreferences);
  }
}
