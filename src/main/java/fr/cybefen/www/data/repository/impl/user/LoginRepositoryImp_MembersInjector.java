/*
 * Injects the API client and shared preferences into an existing LoginRepositoryImp through the
 * inherited BaseRepository fields. The no-argument constructor sets neither field, so this
 * injector is what fills them for an instance built that way. create wraps the two providers.
 * injectMembers draws a fresh value from each provider on every call.
 */
package fr.cybefen.www.data.repository.impl.user;

import dagger.MembersInjector;

import fr.cybefen.www.data.repository.BaseRepository_MembersInjector;
import fr.cybefen.www.data.retrofit.APIClient;
import fr.cybefen.www.global.SharedPreferences;

import javax.inject.Provider;

public final class LoginRepositoryImp_MembersInjector
    implements MembersInjector<LoginRepositoryImp> {
  private final Provider<APIClient> mAPIClientProvider;

  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  public LoginRepositoryImp_MembersInjector(
      Provider<APIClient> mAPIClientProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    this.mAPIClientProvider = mAPIClientProvider;
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  public static MembersInjector<LoginRepositoryImp> create(
      Provider<APIClient> mAPIClientProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    return new LoginRepositoryImp_MembersInjector(mAPIClientProvider, mSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(LoginRepositoryImp instance) {
    // Only the two inherited fields are written, because LoginRepositoryImp has no injected fields
    // of its own.
    BaseRepository_MembersInjector.injectMAPIClient(instance, mAPIClientProvider.get());
    BaseRepository_MembersInjector.injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
  }
}
