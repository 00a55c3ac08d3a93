/*
 * Fills the injected fields of UserInfoActivity from two providers. injectMembers first sets the
 * Picasso field declared on BaseActivity, then sets mPresenter through injectMPresenter. create
 * and the constructor only store the providers.
 */
package fr.cybefen.www.ui.activity.tools;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import fr.cybefen.www.contract.user.UserInfoContract;
import fr.cybefen.www.ui.activity.BaseActivity_MembersInjector;

import javax.inject.Provider;

public final class UserInfoActivity_MembersInjector implements MembersInjector<UserInfoActivity> {
  private final Provider<Picasso> mPicassoProvider;

  private final Provider<UserInfoContract.Presenter<UserInfoContract.View>> mPresenterProvider;

  public UserInfoActivity_MembersInjector(
      Provider<Picasso> mPicassoProvider,
      Provider<UserInfoContract.Presenter<UserInfoContract.View>> mPresenterProvider) {
    this.mPicassoProvider = mPicassoProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserInfoActivity> create(
      Provider<Picasso> mPicassoProvider,
      Provider<UserInfoContract.Presenter<UserInfoContract.View>> mPresenterProvider) {
    return new UserInfoActivity_MembersInjector(mPicassoProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(UserInfoActivity instance) {
    // The Picasso provider is wrapped with DoubleCheck.lazy, so Picasso is obtained on first use
    // and the same instance is reused after that.
    BaseActivity_MembersInjector.injectMPicasso(instance, DoubleCheck.lazy(mPicassoProvider));
    // The presenter is taken from its provider at every injection and assigned directly to the
    // field.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(UserInfoActivity instance,
      UserInfoContract.Presenter<UserInfoContract.View> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
