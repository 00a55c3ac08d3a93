/*
 * Fills ThemaActivity's two injected fields from providers. The Picasso field declared on
 * BaseActivity is set through BaseActivity's injector, and the presenter is written straight into
 * the activity's protected field.
 */
package fr.cybefen.www.ui.activity.home;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import fr.cybefen.www.contract.home.ThemaContract;
import fr.cybefen.www.ui.activity.BaseActivity_MembersInjector;

import javax.inject.Provider;

public final class ThemaActivity_MembersInjector implements MembersInjector<ThemaActivity> {
  private final Provider<Picasso> mPicassoProvider;

  private final Provider<ThemaContract.Presenter<ThemaContract.View>> mPresenterProvider;

  public ThemaActivity_MembersInjector(
      Provider<Picasso> mPicassoProvider,
      Provider<ThemaContract.Presenter<ThemaContract.View>> mPresenterProvider) {
    this.mPicassoProvider = mPicassoProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ThemaActivity> create(
      Provider<Picasso> mPicassoProvider,
      Provider<ThemaContract.Presenter<ThemaContract.View>> mPresenterProvider) {
    return new ThemaActivity_MembersInjector(mPicassoProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(ThemaActivity instance) {
    // Picasso is wrapped with DoubleCheck.lazy, so its provider is called only on the first get
    // and that instance is reused; the presenter, by contrast, is taken from its provider at once
    // on every injection.
    BaseActivity_MembersInjector.injectMPicasso(instance, DoubleCheck.lazy(mPicassoProvider));
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      ThemaActivity instance, ThemaContract.Presenter<ThemaContract.View> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
