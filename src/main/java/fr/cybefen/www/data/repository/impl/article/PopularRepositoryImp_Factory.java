/*
 * Lets Dagger build PopularRepositoryImp from an API client provider and a shared preferences
 * provider. get() constructs the repository with one value from each. It then injects both base
 * repository fields again through BaseRepository_MembersInjector, drawing a second value from each
 * provider. create() builds the factory itself, and newPopularRepositoryImp() builds a repository
 * from given values with no member injection.
 */
package fr.cybefen.www.data.repository.impl.article;

import dagger.internal.Factory;

import fr.cybefen.www.data.repository.BaseRepository_MembersInjector;
import fr.cybefen.www.data.retrofit.APIClient;
import fr.cybefen.www.global.SharedPreferences;

import javax.inject.Provider;

public final class PopularRepositoryImp_Factory implements Factory<PopularRepositoryImp> {
  private final Provider<APIClient> apiClientProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public PopularRepositoryImp_Factory(
      Provider<APIClient> apiClientProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.apiClientProvider = apiClientProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public PopularRepositoryImp get() {
    PopularRepositoryImp instance =
        new PopularRepositoryImp(apiClientProvider.get(), sharedPreferencesProvider.get());
    // This runs after construction, so it replaces what the constructor passed up to the base
    // class.
    BaseRepository_MembersInjector.injectMAPIClient(instance, apiClientProvider.get());
    BaseRepository_MembersInjector.injectMSharedPreferences(
        instance, sharedPreferencesProvider.get());
    return instance;
  }

  public static PopularRepositoryImp_Factory create(
      Provider<APIClient> apiClientProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new PopularRepositoryImp_Factory(apiClientProvider, sharedPreferencesProvider);
  }

  public static PopularRepositoryImp newPopularRepositoryImp(
      APIClient apiClient, SharedPreferences sharedPreferences) {
    return new PopularRepositoryImp(apiClient, sharedPreferences);
  }
}
