/*
 * Gives a QuizActivity its Picasso and quiz presenter. Creating the injector only stores the
 * providers. injectMembers then sets the inherited Picasso field to a lazy, single-instance
 * wrapper and assigns a presenter taken from its provider at that moment.
 */
package fr.cybefen.www.ui.activity.articles;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import fr.cybefen.www.contract.quiz.QuizContract;
import fr.cybefen.www.ui.activity.BaseActivity_MembersInjector;

import javax.inject.Provider;

public final class QuizActivity_MembersInjector implements MembersInjector<QuizActivity> {
  private final Provider<Picasso> mPicassoProvider;

  private final Provider<QuizContract.Presenter<QuizContract.View>> mPresenterProvider;

  public QuizActivity_MembersInjector(Provider<Picasso> mPicassoProvider,
      Provider<QuizContract.Presenter<QuizContract.View>> mPresenterProvider) {
    this.mPicassoProvider = mPicassoProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<QuizActivity> create(Provider<Picasso> mPicassoProvider,
      Provider<QuizContract.Presenter<QuizContract.View>> mPresenterProvider) {
    return new QuizActivity_MembersInjector(mPicassoProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(QuizActivity instance) {
    // The lazy wrapper means Picasso is built only when the activity first uses it, and that same
    // instance is reused afterwards.
    BaseActivity_MembersInjector.injectMPicasso(instance, DoubleCheck.lazy(mPicassoProvider));
    // Resolved immediately, one get() per call; whether activities share a presenter depends on
    // the provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(QuizActivity instance,
      QuizContract.Presenter<QuizContract.View> mPresenter) {
    // The field is package-private, so this class, being in the same package, can set it directly.
    instance.mPresenter = mPresenter;
  }
}
