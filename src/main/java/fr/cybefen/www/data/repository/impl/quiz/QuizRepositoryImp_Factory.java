/*
 * Dagger factory that builds a QuizRepositoryImp from providers of the API client and the shared
 * preferences. get first calls the constructor, then writes the two BaseRepository fields again
 * through BaseRepository_MembersInjector. Each provider is asked twice per get, so an unscoped
 * provider may hand the field injection a different object than the constructor got. create only
 * wraps the providers. newQuizRepositoryImp builds an instance without the field-injection step.
 */
package fr.cybefen.www.data.repository.impl.quiz;

import dagger.internal.Factory;

import fr.cybefen.www.data.repository.BaseRepository_MembersInjector;
import fr.cybefen.www.data.retrofit.APIClient;
import fr.cybefen.www.global.SharedPreferences;

import javax.inject.Provider;

public final class QuizRepositoryImp_Factory implements Factory<QuizRepositoryImp> {
  private final Provider<APIClient> apiClientProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public QuizRepositoryImp_Factory(
      Provider<APIClient> apiClientProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.apiClientProvider = apiClientProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public QuizRepositoryImp get() {
    QuizRepositoryImp instance =
        new QuizRepositoryImp(apiClientProvider.get(), sharedPreferencesProvider.get());
    // Field injection runs after construction, so these values overwrite the ones the constructor
    // stored.
    BaseRepository_MembersInjector.injectMAPIClient(instance, apiClientProvider.get());
    BaseRepository_MembersInjector.injectMSharedPreferences(instance, sharedPreferencesProvider.get());
    return instance;
  }

  public static QuizRepositoryImp_Factory create(
      Provider<APIClient> apiClientProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new QuizRepositoryImp_Factory(apiClientProvider, sharedPreferencesProvider);
  }

  public static QuizRepositoryImp newQuizRepositoryImp(
      APIClient client, SharedPreferences prefs) {
    return new QuizRepositoryImp(client, prefs);
  }
}
