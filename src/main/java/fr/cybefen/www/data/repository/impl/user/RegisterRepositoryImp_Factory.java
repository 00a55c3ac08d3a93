/*
 * Dagger factory for RegisterRepositoryImp, built from providers of the API client and the shared
 * preferences. get uses the two-argument constructor, which forwards both values to
 * BaseRepository, then rewrites the same fields through BaseRepository_MembersInjector. Each
 * provider is therefore asked twice per instance. create wraps the providers.
 * newRegisterRepositoryImp constructs an instance without the extra injection step.
 */
package fr.cybefen.www.data.repository.impl.user;

import dagger.internal.Factory;

import fr.cybefen.www.data.repository.BaseRepository_MembersInjector;
import fr.cybefen.www.data.retrofit.APIClient;
import fr.cybefen.www.global.SharedPreferences;

import javax.inject.Provider;

public final class RegisterRepositoryImp_Factory implements Factory<RegisterRepositoryImp> {
  private final Provider<APIClient> apiClientProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public RegisterRepositoryImp_Factory(
      Provider<APIClient> apiClientProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.apiClientProvider = apiClientProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public RegisterRepositoryImp get() {
    RegisterRepositoryImp instance =
        new RegisterRepositoryImp(apiClientProvider.get(), sharedPreferencesProvider.get());
    // Runs after the constructor, so whatever these providers return now is what the instance
    // keeps.
    BaseRepository_MembersInjector.injectMAPIClient(instance, apiClientProvider.get());
    BaseRepository_MembersInjector.injectMSharedPreferences(instance, sharedPreferencesProvider.get());
    return instance;
  }

  public static RegisterRepositoryImp_Factory create(
      Provider<APIClient> apiClientProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new RegisterRepositoryImp_Factory(apiClientProvider, sharedPreferencesProvider);
  }

  public static RegisterRepositoryImp newRegisterRepositoryImp(
      APIClient client, SharedPreferences prefs) {
    return new RegisterRepositoryImp(client, prefs);
  }
}
