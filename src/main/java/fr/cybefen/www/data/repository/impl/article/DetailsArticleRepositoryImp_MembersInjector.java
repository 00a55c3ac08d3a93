/*
 * Injects the base-class members into an existing DetailsArticleRepositoryImp. injectMembers reads
 * one APIClient and one SharedPreferences from the stored providers and passes each to
 * BaseRepository_MembersInjector. create() builds the injector from the two providers.
 */
package fr.cybefen.www.data.repository.impl.article;

import dagger.MembersInjector;

import fr.cybefen.www.data.repository.BaseRepository_MembersInjector;
import fr.cybefen.www.data.retrofit.APIClient;
import fr.cybefen.www.global.SharedPreferences;

import javax.inject.Provider;

public final class DetailsArticleRepositoryImp_MembersInjector implements MembersInjector<DetailsArticleRepositoryImp> {
  private final Provider<APIClient> mAPIClientProvider;

  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  public DetailsArticleRepositoryImp_MembersInjector(Provider<APIClient> mAPIClientProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    this.mAPIClientProvider = mAPIClientProvider;
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  public static MembersInjector<DetailsArticleRepositoryImp> create(
      Provider<APIClient> mAPIClientProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    return new DetailsArticleRepositoryImp_MembersInjector(
        mAPIClientProvider, mSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(DetailsArticleRepositoryImp instance) {
    // Every call to injectMembers reads the providers again instead of reusing earlier values.
    BaseRepository_MembersInjector.injectMAPIClient(instance, mAPIClientProvider.get());
    BaseRepository_MembersInjector.injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
  }
}
