/*
 * Injects the base-class members into a FreshRepositoryImp that already exists. injectMembers
 * reads an APIClient and a SharedPreferences from the stored providers and passes each to
 * BaseRepository_MembersInjector. create() is the static way to build the injector.
 */
package fr.cybefen.www.data.repository.impl.article;

import dagger.MembersInjector;

import fr.cybefen.www.data.repository.BaseRepository_MembersInjector;
import fr.cybefen.www.data.retrofit.APIClient;
import fr.cybefen.www.global.SharedPreferences;

import javax.inject.Provider;

public final class FreshRepositoryImp_MembersInjector implements MembersInjector<FreshRepositoryImp> {
  private final Provider<APIClient> mAPIClientProvider;

  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  public FreshRepositoryImp_MembersInjector(Provider<APIClient> mAPIClientProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    this.mAPIClientProvider = mAPIClientProvider;
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  public static MembersInjector<FreshRepositoryImp> create(Provider<APIClient> mAPIClientProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    return new FreshRepositoryImp_MembersInjector(mAPIClientProvider, mSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(FreshRepositoryImp instance) {
    // Each call reads the providers again instead of reusing earlier values.
    BaseRepository_MembersInjector.injectMAPIClient(instance, mAPIClientProvider.get());
    BaseRepository_MembersInjector.injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
  }
}
