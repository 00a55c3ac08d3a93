/*
 * Dagger factory for LoginRepositoryImp, built from providers of the API client and the shared
 * preferences. get uses the two-argument constructor, which passes both values to the
 * BaseRepository constructor. It then writes the same fields again through
 * BaseRepository_MembersInjector, asking each provider a second time. create wraps the providers.
 * newLoginRepositoryImp skips the field-injection step.
 */
package fr.cybefen.www.data.repository.impl.user;

import dagger.internal.Factory;

import fr.cybefen.www.data.repository.BaseRepository_MembersInjector;
import fr.cybefen.www.data.retrofit.APIClient;
import fr.cybefen.www.global.SharedPreferences;

import javax.inject.Provider;

public final class LoginRepositoryImp_Factory implements Factory<LoginRepositoryImp> {
  private final Provider<APIClient> apiClientProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public LoginRepositoryImp_Factory(
      Provider<APIClient> apiClientProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.apiClientProvider = apiClientProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public LoginRepositoryImp get() {
    LoginRepositoryImp instance =
        new LoginRepositoryImp(apiClientProvider.get(), sharedPreferencesProvider.get());
    // These writes follow the super constructor call, so the injected values are the ones that
    // remain in the fields.
    BaseRepository_MembersInjector.injectMAPIClient(instance, apiClientProvider.get());
    BaseRepository_MembersInjector.injectMSharedPreferences(instance, sharedPreferencesProvider.get());
    return instance;
  }

  public static LoginRepositoryImp_Factory create(
      Provider<APIClient> apiClientProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new LoginRepositoryImp_Factory(apiClientProvider, sharedPreferencesProvider);
  }

  public static LoginRepositoryImp newLoginRepositoryImp(
      APIClient client, SharedPreferences prefs) {
    return new LoginRepositoryImp(client, prefs);
  }
}
