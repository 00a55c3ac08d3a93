/*
 * Injects the API client and shared preferences into the base repository fields of an existing
 * SearchRepositoryImp. injectMembers() takes one value from each provider per call and passes it
 * to BaseRepository_MembersInjector; the instance itself is not kept. The injecting constructor
 * already fills the same two fields, so running this on such an instance replaces them with the
 * providers' current values.
 */
package fr.cybefen.www.data.repository.impl.article;

import dagger.MembersInjector;

import fr.cybefen.www.data.repository.BaseRepository_MembersInjector;
import fr.cybefen.www.data.retrofit.APIClient;
import fr.cybefen.www.global.SharedPreferences;

import javax.inject.Provider;

public final class SearchRepositoryImp_MembersInjector
    implements MembersInjector<SearchRepositoryImp> {
  private final Provider<APIClient> mAPIClientProvider;

  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  public SearchRepositoryImp_MembersInjector(
      Provider<APIClient> mAPIClientProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    this.mAPIClientProvider = mAPIClientProvider;
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  public static MembersInjector<SearchRepositoryImp> create(
      Provider<APIClient> mAPIClientProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    return new SearchRepositoryImp_MembersInjector(mAPIClientProvider, mSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(SearchRepositoryImp instance) {
    BaseRepository_MembersInjector.injectMAPIClient(instance, mAPIClientProvider.get());
    BaseRepository_MembersInjector.injectMSharedPreferences(
        instance, mSharedPreferencesProvider.get());
  }
}
