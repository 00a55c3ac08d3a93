/*
 * Fills LoginActivity's injected fields. injectMembers sets the Picasso field inherited from
 * BaseActivity through that class's injector, then assigns a presenter taken from
 * mPresenterProvider. The static injectMPresenter sets the presenter directly from an instance the
 * caller already holds.
 */
package fr.cybefen.www.ui.activity.user;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import fr.cybefen.www.contract.user.LoginContract;
import fr.cybefen.www.ui.activity.BaseActivity_MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector
        implements MembersInjector<LoginActivity> {
  private final Provider<Picasso> mPicassoProvider;

  private final Provider<LoginContract.Presenter<LoginContract.View>>
        mPresenterProvider;

  public LoginActivity_MembersInjector(
          Provider<Picasso> mPicassoProvider,
          Provider<LoginContract.Presenter<LoginContract.View>>
          mPresenterProvider) {
    this.mPicassoProvider = mPicassoProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LoginActivity> create(
          Provider<Picasso> mPicassoProvider,
          Provider<LoginContract.Presenter<LoginContract.View>>
          mPresenterProvider) {
    return new LoginActivity_MembersInjector(
            mPicassoProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // DoubleCheck.lazy defers the Picasso provider until first use, then returns that same
    // instance on every later get.
    BaseActivity_MembersInjector.injectMPicasso(
            instance, DoubleCheck.lazy(mPicassoProvider));
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(LoginActivity instance,
                        LoginContract.Presenter<LoginContract.View>
                        mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
