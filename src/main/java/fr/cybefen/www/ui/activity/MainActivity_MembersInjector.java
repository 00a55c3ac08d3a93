/*
 * Dagger members injector for MainActivity: injectMembers sets the Picasso field declared on
 * BaseActivity, wrapped as a Lazy, and then the presenter field taken from its provider.
 */
package fr.cybefen.www.ui.activity;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import fr.cybefen.www.contract.MainContract;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<MainContract.Presenter<MainContract.View>> mPresenterProvider;

  private final Provider<Picasso> mPicassoProvider;

  public MainActivity_MembersInjector(
      Provider<Picasso> mPicassoProvider,
      Provider<MainContract.Presenter<MainContract.View>> mPresenterProvider) {
    this.mPicassoProvider = mPicassoProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<Picasso> mPicassoProvider,
      Provider<MainContract.Presenter<MainContract.View>> mPresenterProvider) {
    return new MainActivity_MembersInjector(mPicassoProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // DoubleCheck.lazy defers the Picasso lookup until first use and then caches that single
    // instance; the presenter, by contrast, is obtained right away with get().
    BaseActivity_MembersInjector.injectMPicasso(instance, DoubleCheck.lazy(mPicassoProvider));
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static, so the field can be set without an injector instance. It writes the protected field
   * directly, which requires this class to be in the activity's package.
   */
  public static void injectMPresenter(MainActivity instance,
      MainContract.Presenter<MainContract.View> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
