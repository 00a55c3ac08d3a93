/*
 * Dagger factory for RestPwdRepositoryImp, built from providers of the API client and the shared
 * preferences. get passes one value from each provider to the constructor, which hands them to
 * BaseRepository. It then overwrites both fields through BaseRepository_MembersInjector with a
 * second value from each provider. create wraps the providers. newRestPwdRepositoryImp returns a
 * constructed instance without that second injection.
 */
package fr.cybefen.www.data.repository.impl.user;

import dagger.internal.Factory;

import fr.cybefen.www.data.repository.BaseRepository_MembersInjector;
import fr.cybefen.www.data.retrofit.APIClient;
import fr.cybefen.www.global.SharedPreferences;

import javax.inject.Provider;

public final class RestPwdRepositoryImp_Factory implements Factory<RestPwdRepositoryImp> {
  private final Provider<APIClient> apiClientProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public RestPwdRepositoryImp_Factory(
      Provider<APIClient> apiClientProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.apiClientProvider = apiClientProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public RestPwdRepositoryImp get() {
    RestPwdRepositoryImp instance =
        new RestPwdRepositoryImp(apiClientProvider.get(), sharedPreferencesProvider.get());
    // Because these writes come after construction, the values from this second round of provider
    // calls are the ones the repository uses.
    BaseRepository_MembersInjector.injectMAPIClient(instance, apiClientProvider.get());
    BaseRepository_MembersInjector.injectMSharedPreferences(instance, sharedPreferencesProvider.get());
    return instance;
  }

  public static RestPwdRepositoryImp_Factory create(
      Provider<APIClient> apiClientProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new RestPwdRepositoryImp_Factory(apiClientProvider, sharedPreferencesProvider);
  }

  public static RestPwdRepositoryImp newRestPwdRepositoryImp(
      APIClient client, SharedPreferences prefs) {
    return new RestPwdRepositoryImp(client, prefs);
  }
}
