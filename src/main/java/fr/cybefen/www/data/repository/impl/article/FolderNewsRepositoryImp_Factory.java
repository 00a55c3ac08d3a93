/*
 * Creates FolderNewsRepositoryImp instances for Dagger through the constructor that takes an
 * APIClient and a SharedPreferences. get() then passes the instance to
 * BaseRepository_MembersInjector with new provider values for the base-class members. create()
 * wraps the two providers, and newFolderNewsRepositoryImp builds an instance without member
 * injection.
 */
package fr.cybefen.www.data.repository.impl.article;

import dagger.internal.Factory;

import fr.cybefen.www.data.repository.BaseRepository_MembersInjector;
import fr.cybefen.www.data.retrofit.APIClient;
import fr.cybefen.www.global.SharedPreferences;

import javax.inject.Provider;

public final class FolderNewsRepositoryImp_Factory implements Factory<FolderNewsRepositoryImp> {
  private final Provider<APIClient> apiClientProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public FolderNewsRepositoryImp_Factory(Provider<APIClient> apiClientProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.apiClientProvider = apiClientProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public FolderNewsRepositoryImp get() {
    // Each provider is asked twice per get(): once here for the constructor and once for the
    // injection that follows.
    FolderNewsRepositoryImp instance =
        newFolderNewsRepositoryImp(apiClientProvider.get(), sharedPreferencesProvider.get());
    BaseRepository_MembersInjector.injectMAPIClient(instance, apiClientProvider.get());
    BaseRepository_MembersInjector.injectMSharedPreferences(
        instance, sharedPreferencesProvider.get());
    return instance;
  }

  public static FolderNewsRepositoryImp_Factory create(Provider<APIClient> apiClientProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new FolderNewsRepositoryImp_Factory(apiClientProvider, sharedPreferencesProvider);
  }

  public static FolderNewsRepositoryImp newFolderNewsRepositoryImp(APIClient apiClient,
      SharedPreferences sharedPreferences) {
    return new FolderNewsRepositoryImp(apiClient, sharedPreferences);
  }
}
