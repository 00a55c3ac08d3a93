/*
 * Injects the API client and shared preferences into an existing QuizRepositoryImp by writing the
 * inherited BaseRepository fields through BaseRepository_MembersInjector. create builds the
 * injector from the two providers. Each injectMembers call pulls one fresh value from each
 * provider, so injecting the same instance again replaces its earlier values.
 */
package fr.cybefen.www.data.repository.impl.quiz;

import dagger.MembersInjector;

import fr.cybefen.www.data.repository.BaseRepository_MembersInjector;
import fr.cybefen.www.data.retrofit.APIClient;
import fr.cybefen.www.global.SharedPreferences;

import javax.inject.Provider;

public final class QuizRepositoryImp_MembersInjector implements MembersInjector<QuizRepositoryImp> {
  private final Provider<APIClient> mAPIClientProvider;

  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  public QuizRepositoryImp_MembersInjector(
      Provider<APIClient> mAPIClientProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    this.mAPIClientProvider = mAPIClientProvider;
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  public static MembersInjector<QuizRepositoryImp> create(
      Provider<APIClient> mAPIClientProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    return new QuizRepositoryImp_MembersInjector(mAPIClientProvider, mSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(QuizRepositoryImp instance) {
    // Only inherited fields are set, because QuizRepositoryImp declares no injected fields of its
    // own.
    BaseRepository_MembersInjector.injectMAPIClient(instance, mAPIClientProvider.get());
    BaseRepository_MembersInjector.injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
  }
}
