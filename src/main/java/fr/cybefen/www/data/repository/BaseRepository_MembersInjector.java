/*
 * Fills the two injected fields of a BaseRepository from providers. injectMembers asks each
 * provider for a value on every call, so a provider that builds new objects gives each repository
 * its own.
 */
package fr.cybefen.www.data.repository;

import dagger.MembersInjector;

import fr.cybefen.www.data.retrofit.APIClient;
import fr.cybefen.www.global.SharedPreferences;

import javax.inject.Provider;

public final class BaseRepository_MembersInjector implements MembersInjector<BaseRepository> {
  private final Provider<APIClient> mAPIClientProvider;

  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  public BaseRepository_MembersInjector(
      Provider<APIClient> mAPIClientProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    this.mAPIClientProvider = mAPIClientProvider;
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  public static MembersInjector<BaseRepository> create(
      Provider<APIClient> mAPIClientProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    return new BaseRepository_MembersInjector(mAPIClientProvider, mSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(BaseRepository instance) {
    injectMAPIClient(instance, mAPIClientProvider.get());
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
  }

  /**
   * Static setters assign the protected fields directly, which works because this class shares the
   * repository package; they let a caller inject one field at a time.
   */
  public static void injectMAPIClient(BaseRepository instance, APIClient mAPIClient) {
    instance.mAPIClient = mAPIClient;
  }

  public static void injectMSharedPreferences(
      BaseRepository instance, SharedPreferences mSharedPreferences) {
    instance.mSharedPreferences = mSharedPreferences;
  }
}
