/*
 * Gives Dagger SearchRepositoryImp objects. get() calls the injecting constructor with one value
 * from each provider, and the constructor sets the API client and shared preferences fields
 * directly. get() then sets those same fields again through BaseRepository_MembersInjector, with a
 * second value from each provider. create() returns a new factory around the two providers, and
 * newSearchRepositoryImp() builds a repository from given values without the second step.
 */
package fr.cybefen.www.data.repository.impl.article;

import dagger.internal.Factory;

import fr.cybefen.www.data.repository.BaseRepository_MembersInjector;
import fr.cybefen.www.data.retrofit.APIClient;
import fr.cybefen.www.global.SharedPreferences;

import javax.inject.Provider;

public final class SearchRepositoryImp_Factory implements Factory<SearchRepositoryImp> {
  private final Provider<APIClient> apiClientProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public SearchRepositoryImp_Factory(
      Provider<APIClient> apiClientProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.apiClientProvider = apiClientProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SearchRepositoryImp get() {
    SearchRepositoryImp instance =
        new SearchRepositoryImp(apiClientProvider.get(), sharedPreferencesProvider.get());
    // With a provider that returns a new object per get(), the repository keeps these later
    // values.
    BaseRepository_MembersInjector.injectMAPIClient(instance, apiClientProvider.get());
    BaseRepository_MembersInjector.injectMSharedPreferences(
        instance, sharedPreferencesProvider.get());
    return instance;
  }

  public static SearchRepositoryImp_Factory create(
      Provider<APIClient> apiClientProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SearchRepositoryImp_Factory(apiClientProvider, sharedPreferencesProvider);
  }

  public static SearchRepositoryImp newSearchRepositoryImp(
      APIClient apiClient, SharedPreferences sharedPreferences) {
    return new SearchRepositoryImp(apiClient, sharedPreferences);
  }
}
