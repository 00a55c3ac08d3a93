/*
 * Dagger members injector for SplashActivity, matching MainActivity's: it fills the Picasso field
 * on BaseActivity and the SplashContract presenter field.
 */
package fr.cybefen.www.ui.activity;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import fr.cybefen.www.contract.SplashContract;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<SplashContract.Presenter<SplashContract.View>> mPresenterProvider;

  private final Provider<Picasso> mPicassoProvider;

  public SplashActivity_MembersInjector(
      Provider<Picasso> mPicassoProvider,
      Provider<SplashContract.Presenter<SplashContract.View>> mPresenterProvider) {
    this.mPicassoProvider = mPicassoProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<Picasso> mPicassoProvider,
      Provider<SplashContract.Presenter<SplashContract.View>> mPresenterProvider) {
    // Factory used in place of the constructor; its argument order, Picasso before presenter, must
    // match the constructor's.
    return new SplashActivity_MembersInjector(mPicassoProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // Picasso arrives as a DoubleCheck Lazy that resolves on first access and is reused afterward.
    // The presenter provider is asked once per injectMembers call, so each injection gets whatever
    // instance that provider's scope supplies.
    BaseActivity_MembersInjector.injectMPicasso(instance, DoubleCheck.lazy(mPicassoProvider));
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SplashActivity instance,
      SplashContract.Presenter<SplashContract.View> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
