/*
 * Fills RegisterActivity's injected fields: the Picasso instance, through BaseActivity's injector,
 * and the register presenter. create stores both providers, and injectMembers reads them when the
 * activity asks its component to inject it.
 */
package fr.cybefen.www.ui.activity.user;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import fr.cybefen.www.contract.user.RegisterContract;
import fr.cybefen.www.ui.activity.BaseActivity_MembersInjector;

import javax.inject.Provider;

public final class RegisterActivity_MembersInjector implements MembersInjector<RegisterActivity> {
  private final Provider<Picasso> mPicassoProvider;

  private final Provider<RegisterContract.Presenter<RegisterContract.View>> mPresenterProvider;

  public RegisterActivity_MembersInjector(
      Provider<Picasso> mPicassoProvider,
      Provider<RegisterContract.Presenter<RegisterContract.View>> mPresenterProvider) {
    this.mPicassoProvider = mPicassoProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RegisterActivity> create(
      Provider<Picasso> mPicassoProvider,
      Provider<RegisterContract.Presenter<RegisterContract.View>> mPresenterProvider) {
    return new RegisterActivity_MembersInjector(mPicassoProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(RegisterActivity instance) {
    // Wrapped in DoubleCheck.lazy, so Picasso is taken from its provider only on first use and
    // then reused.
    BaseActivity_MembersInjector.injectMPicasso(
        instance, DoubleCheck.lazy(mPicassoProvider));
    // The presenter is fetched at once, so mPresenter is set before onCreate calls onAttach.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      RegisterActivity instance,
      RegisterContract.Presenter<RegisterContract.View> mPresenter) {
    // Writes the field directly, which works because mPresenter is protected and this class is in
    // the same package.
    instance.mPresenter = mPresenter;
  }
}
