/*
 * Creates NewsRepositoryImp objects for Dagger from an API client provider and a shared
 * preferences provider. get() builds the repository with one value from each, then sets the base
 * repository fields again through BaseRepository_MembersInjector, so each provider is called twice
 * per instance. create() wraps two providers in a factory, and newNewsRepositoryImp() builds from
 * values already in hand.
 */
package fr.cybefen.www.data.repository.impl.article;

import dagger.internal.Factory;

import fr.cybefen.www.data.repository.BaseRepository_MembersInjector;
import fr.cybefen.www.data.retrofit.APIClient;
import fr.cybefen.www.global.SharedPreferences;

import javax.inject.Provider;

public final class NewsRepositoryImp_Factory implements Factory<NewsRepositoryImp> {
  private final Provider<APIClient> apiClientProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public NewsRepositoryImp_Factory(
      Provider<APIClient> apiClientProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.apiClientProvider = apiClientProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public NewsRepositoryImp get() {
    NewsRepositoryImp instance =
        new NewsRepositoryImp(apiClientProvider.get(), sharedPreferencesProvider.get());
    // This runs after the constructor, so any value the constructor put in these base fields is
    // replaced by the second get() result.
    BaseRepository_MembersInjector.injectMAPIClient(instance, apiClientProvider.get());
    BaseRepository_MembersInjector.injectMSharedPreferences(
        instance, sharedPreferencesProvider.get());
    return instance;
  }

  public static NewsRepositoryImp_Factory create(
      Provider<APIClient> apiClientProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new NewsRepositoryImp_Factory(apiClientProvider, sharedPreferencesProvider);
  }

  /**
   * This skips the member-injection step that get() performs.
   */
  public static NewsRepositoryImp newNewsRepositoryImp(
      APIClient apiClient, SharedPreferences sharedPreferences) {
    return new NewsRepositoryImp(apiClient, sharedPreferences);
  }
}
