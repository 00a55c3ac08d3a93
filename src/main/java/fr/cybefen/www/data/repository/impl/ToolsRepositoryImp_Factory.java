/*
 * Builds ToolsRepositoryImp instances for Dagger. get() takes an APIClient and a SharedPreferences
 * from the two providers and passes them to the constructor through newToolsRepositoryImp. It then
 * gives the new instance to BaseRepository_MembersInjector with further provider values for the
 * base-class members. create() only wraps the providers, and newToolsRepositoryImp builds an
 * instance with no member injection.
 */
package fr.cybefen.www.data.repository.impl;

import dagger.internal.Factory;

import fr.cybefen.www.data.repository.BaseRepository_MembersInjector;
import fr.cybefen.www.data.retrofit.APIClient;
import fr.cybefen.www.global.SharedPreferences;

import javax.inject.Provider;

public final class ToolsRepositoryImp_Factory implements Factory<ToolsRepositoryImp> {
  private final Provider<APIClient> apiClientProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ToolsRepositoryImp_Factory(Provider<APIClient> apiClientProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.apiClientProvider = apiClientProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public ToolsRepositoryImp get() {
    // Each provider's get() runs twice per call to this method: once here for the constructor
    // arguments and once below for the member injection.
    ToolsRepositoryImp instance =
        newToolsRepositoryImp(apiClientProvider.get(), sharedPreferencesProvider.get());
    BaseRepository_MembersInjector.injectMAPIClient(instance, apiClientProvider.get());
    BaseRepository_MembersInjector.injectMSharedPreferences(
        instance, sharedPreferencesProvider.get());
    return instance;
  }

  public static ToolsRepositoryImp_Factory create(Provider<APIClient> apiClientProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ToolsRepositoryImp_Factory(apiClientProvider, sharedPreferencesProvider);
  }

  public static ToolsRepositoryImp newToolsRepositoryImp(APIClient apiClient,
      SharedPreferences sharedPreferences) {
    return new ToolsRepositoryImp(apiClient, sharedPreferences);
  }
}
