/*
 * Supplies the QuizContract presenter. get() takes a QuizPresenter from presenterProvider and
 * passes it through ActivityModule.provideQuizPresenter; the factory stores only the module and
 * the provider.
 */
package fr.cybefen.www.dagger2.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.cybefen.www.contract.quiz.QuizContract;
import fr.cybefen.www.presenter.quiz.QuizPresenter;

import javax.inject.Provider;

public final class ActivityModule_ProvideQuizPresenterFactory implements Factory<QuizContract.Presenter<QuizContract.View>> {
  private final ActivityModule module;

  private final Provider<QuizPresenter<QuizContract.View>> presenterProvider;

  public ActivityModule_ProvideQuizPresenterFactory(ActivityModule module,
      Provider<QuizPresenter<QuizContract.View>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public QuizContract.Presenter<QuizContract.View> get() {
    // Each call asks the provider again, so two get() calls can yield different presenters unless
    // the provider caches.
    return Preconditions.checkNotNull(
        module.provideQuizPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ActivityModule_ProvideQuizPresenterFactory create(ActivityModule module,
      Provider<QuizPresenter<QuizContract.View>> presenterProvider) {
    return new ActivityModule_ProvideQuizPresenterFactory(module, presenterProvider);
  }

  /**
   * Runs the same module call and null check as get() on a QuizPresenter the caller already holds.
   */
  public static QuizContract.Presenter<QuizContract.View> proxyProvideQuizPresenter(
      ActivityModule instance, QuizPresenter<QuizContract.View> presenter) {
    return Preconditions.checkNotNull(
        instance.provideQuizPresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
