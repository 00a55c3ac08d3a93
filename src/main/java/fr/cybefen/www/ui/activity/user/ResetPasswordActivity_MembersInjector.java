/*
 * Fills a ResetPasswordActivity's injected fields from two providers. The Picasso provider is
 * wrapped with DoubleCheck.lazy and handed to the base activity's injector, so Picasso is fetched
 * only on first use and then reused. The presenter provider is read directly each time injection
 * runs.
 */
package fr.cybefen.www.ui.activity.user;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import fr.cybefen.www.contract.user.RestPwdContract;
import fr.cybefen.www.ui.activity.BaseActivity_MembersInjector;

import javax.inject.Provider;

public final class ResetPasswordActivity_MembersInjector implements MembersInjector<ResetPasswordActivity> {
  private final Provider<Picasso> mPicassoProvider;

  private final Provider<RestPwdContract.Presenter<RestPwdContract.View>> mPresenterProvider;

  public ResetPasswordActivity_MembersInjector(Provider<Picasso> mPicassoProvider,
      Provider<RestPwdContract.Presenter<RestPwdContract.View>> mPresenterProvider) {
    this.mPicassoProvider = mPicassoProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ResetPasswordActivity> create(
      Provider<Picasso> mPicassoProvider,
      Provider<RestPwdContract.Presenter<RestPwdContract.View>> mPresenterProvider) {
    return new ResetPasswordActivity_MembersInjector(mPicassoProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(ResetPasswordActivity instance) {
    BaseActivity_MembersInjector.injectMPicasso(instance, DoubleCheck.lazy(mPicassoProvider));
    // get is called on every injectMembers call; whether that yields a new presenter depends on
    // how the provider is bound.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * A static setter that assigns the field directly, without going through a provider.
   */
  public static void injectMPresenter(ResetPasswordActivity instance,
      RestPwdContract.Presenter<RestPwdContract.View> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
