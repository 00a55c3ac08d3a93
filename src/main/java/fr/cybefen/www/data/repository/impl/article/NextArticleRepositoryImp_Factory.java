/*
 * Supplies NextArticleRepositoryImp objects to Dagger. get() passes the API client and shared
 * preferences from the two providers into the constructor, which hands them to the base
 * repository. It then writes them once more into the base fields through
 * BaseRepository_MembersInjector, so each provider is called twice per object.
 * newNextArticleRepositoryImp() builds from given values without that member injection.
 */
package fr.cybefen.www.data.repository.impl.article;

import dagger.internal.Factory;

import fr.cybefen.www.data.repository.BaseRepository_MembersInjector;
import fr.cybefen.www.data.retrofit.APIClient;
import fr.cybefen.www.global.SharedPreferences;

import javax.inject.Provider;

public final class NextArticleRepositoryImp_Factory implements Factory<NextArticleRepositoryImp> {
  private final Provider<APIClient> apiClientProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public NextArticleRepositoryImp_Factory(
      Provider<APIClient> apiClientProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.apiClientProvider = apiClientProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public NextArticleRepositoryImp get() {
    NextArticleRepositoryImp instance =
        new NextArticleRepositoryImp(apiClientProvider.get(), sharedPreferencesProvider.get());
    // If a provider returns a new object on each get(), the base fields end up holding these
    // second values, not the ones given to the constructor.
    BaseRepository_MembersInjector.injectMAPIClient(instance, apiClientProvider.get());
    BaseRepository_MembersInjector.injectMSharedPreferences(
        instance, sharedPreferencesProvider.get());
    return instance;
  }

  public static NextArticleRepositoryImp_Factory create(
      Provider<APIClient> apiClientProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new NextArticleRepositoryImp_Factory(apiClientProvider, sharedPreferencesProvider);
  }

  public static NextArticleRepositoryImp newNextArticleRepositoryImp(
      APIClient apiClient, SharedPreferences sharedPreferences) {
    return new NextArticleRepositoryImp(apiClient, sharedPreferences);
  }
}
