/*
 * Provides FreshRepositoryImp instances to Dagger. get() calls the constructor through
 * newFreshRepositoryImp with an APIClient and a SharedPreferences from the providers. It then
 * injects the base-class members through BaseRepository_MembersInjector using values from a second
 * round of provider calls. create() only stores the two providers in a new factory.
 */
package fr.cybefen.www.data.repository.impl.article;

import dagger.internal.Factory;

import fr.cybefen.www.data.repository.BaseRepository_MembersInjector;
import fr.cybefen.www.data.retrofit.APIClient;
import fr.cybefen.www.global.SharedPreferences;

import javax.inject.Provider;

public final class FreshRepositoryImp_Factory implements Factory<FreshRepositoryImp> {
  private final Provider<APIClient> apiClientProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public FreshRepositoryImp_Factory(Provider<APIClient> apiClientProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.apiClientProvider = apiClientProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public FreshRepositoryImp get() {
    FreshRepositoryImp instance =
        newFreshRepositoryImp(apiClientProvider.get(), sharedPreferencesProvider.get());
    // Runs after construction, so the fields end up holding the values injected here.
    BaseRepository_MembersInjector.injectMAPIClient(instance, apiClientProvider.get());
    BaseRepository_MembersInjector.injectMSharedPreferences(
        instance, sharedPreferencesProvider.get());
    return instance;
  }

  public static FreshRepositoryImp_Factory create(Provider<APIClient> apiClientProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new FreshRepositoryImp_Factory(apiClientProvider, sharedPreferencesProvider);
  }

  public static FreshRepositoryImp newFreshRepositoryImp(APIClient apiClient,
      SharedPreferences sharedPreferences) {
    return new FreshRepositoryImp(apiClient, sharedPreferences);
  }
}
