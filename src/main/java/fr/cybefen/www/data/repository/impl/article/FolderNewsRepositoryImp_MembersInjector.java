/*
 * Sets the base-class members of an existing FolderNewsRepositoryImp. injectMembers takes an
 * APIClient and a SharedPreferences from the stored providers and gives each to
 * BaseRepository_MembersInjector. The static create() builds the injector from the two providers.
 */
package fr.cybefen.www.data.repository.impl.article;

import dagger.MembersInjector;

import fr.cybefen.www.data.repository.BaseRepository_MembersInjector;
import fr.cybefen.www.data.retrofit.APIClient;
import fr.cybefen.www.global.SharedPreferences;

import javax.inject.Provider;

public final class FolderNewsRepositoryImp_MembersInjector implements MembersInjector<FolderNewsRepositoryImp> {
  private final Provider<APIClient> mAPIClientProvider;

  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  public FolderNewsRepositoryImp_MembersInjector(Provider<APIClient> mAPIClientProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    this.mAPIClientProvider = mAPIClientProvider;
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  public static MembersInjector<FolderNewsRepositoryImp> create(
      Provider<APIClient> mAPIClientProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    return new FolderNewsRepositoryImp_MembersInjector(
        mAPIClientProvider, mSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(FolderNewsRepositoryImp instance) {
    // The providers are queried on each injectMembers call, so repeated injection fetches new
    // values.
    BaseRepository_MembersInjector.injectMAPIClient(instance, mAPIClientProvider.get());
    BaseRepository_MembersInjector.injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
  }
}
