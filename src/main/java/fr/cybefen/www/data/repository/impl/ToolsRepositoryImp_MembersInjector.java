/*
 * Sets the base-class members of a ToolsRepositoryImp that already exists. injectMembers asks the
 * stored providers for an APIClient and a SharedPreferences and passes each one to
 * BaseRepository_MembersInjector. create() is a static way to build the injector from the same two
 * providers.
 */
package fr.cybefen.www.data.repository.impl;

import dagger.MembersInjector;

import fr.cybefen.www.data.repository.BaseRepository_MembersInjector;
import fr.cybefen.www.data.retrofit.APIClient;
import fr.cybefen.www.global.SharedPreferences;

import javax.inject.Provider;

public final class ToolsRepositoryImp_MembersInjector implements MembersInjector<ToolsRepositoryImp> {
  private final Provider<APIClient> mAPIClientProvider;

  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  public ToolsRepositoryImp_MembersInjector(Provider<APIClient> mAPIClientProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    this.mAPIClientProvider = mAPIClientProvider;
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  public static MembersInjector<ToolsRepositoryImp> create(Provider<APIClient> mAPIClientProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    return new ToolsRepositoryImp_MembersInjector(mAPIClientProvider, mSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(ToolsRepositoryImp instance) {
    // The providers are read again on every injectMembers call, so injecting the same instance
    // twice asks for new values each time.
    BaseRepository_MembersInjector.injectMAPIClient(instance, mAPIClientProvider.get());
    BaseRepository_MembersInjector.injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
  }
}
