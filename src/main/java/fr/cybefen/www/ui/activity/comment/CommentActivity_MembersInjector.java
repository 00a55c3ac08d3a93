/*
 * Fills a CommentActivity's injected fields: the Picasso instance declared in BaseActivity and the
 * comment presenter. create wraps the two providers, and injectMembers sets both fields on each
 * activity it is given.
 */
package fr.cybefen.www.ui.activity.comment;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import fr.cybefen.www.contract.comment.CommentContract;
import fr.cybefen.www.ui.activity.BaseActivity_MembersInjector;

import javax.inject.Provider;

public final class CommentActivity_MembersInjector implements MembersInjector<CommentActivity> {
  private final Provider<Picasso> mPicassoProvider;

  private final Provider<CommentContract.Presenter<CommentContract.View>> mPresenterProvider;

  public CommentActivity_MembersInjector(
      Provider<Picasso> mPicassoProvider,
      Provider<CommentContract.Presenter<CommentContract.View>> mPresenterProvider) {
    this.mPicassoProvider = mPicassoProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CommentActivity> create(
      Provider<Picasso> mPicassoProvider,
      Provider<CommentContract.Presenter<CommentContract.View>> mPresenterProvider) {
    return new CommentActivity_MembersInjector(mPicassoProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(CommentActivity instance) {
    // Picasso is wrapped in a lazy handle that asks the provider only on first use and keeps that
    // result. The presenter is fetched from its provider immediately.
    BaseActivity_MembersInjector.injectMPicasso(instance, DoubleCheck.lazy(mPicassoProvider));
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Assigns the protected field directly, which works because this class shares the activity's
   * package.
   */
  public static void injectMPresenter(CommentActivity instance,
      CommentContract.Presenter<CommentContract.View> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
