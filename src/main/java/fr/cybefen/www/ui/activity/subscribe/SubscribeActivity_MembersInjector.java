/*
 * Fills SubscribeActivity's injected fields from two providers: Picasso through the base
 * activity's injector, and the presenter directly.
 */
package fr.cybefen.www.ui.activity.subscribe;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import fr.cybefen.www.contract.subscribe.SubscribeContract;
import fr.cybefen.www.ui.activity.BaseActivity_MembersInjector;

import javax.inject.Provider;

public final class SubscribeActivity_MembersInjector implements MembersInjector<SubscribeActivity> {
  private final Provider<Picasso> mPicassoProvider;

  private final Provider<SubscribeContract.Presenter<SubscribeContract.View>> mPresenterProvider;

  public SubscribeActivity_MembersInjector(Provider<Picasso> mPicassoProvider,
      Provider<SubscribeContract.Presenter<SubscribeContract.View>> mPresenterProvider) {
    this.mPicassoProvider = mPicassoProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SubscribeActivity> create(Provider<Picasso> mPicassoProvider,
      Provider<SubscribeContract.Presenter<SubscribeContract.View>> mPresenterProvider) {
    return new SubscribeActivity_MembersInjector(mPicassoProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(SubscribeActivity instance) {
    // DoubleCheck.lazy wraps the provider, so Picasso is fetched only on the first get() and then
    // reused by that Lazy.
    BaseActivity_MembersInjector.injectMPicasso(instance, DoubleCheck.lazy(mPicassoProvider));
    // The presenter is taken from its provider right away, during injection.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static so other code can set the presenter field without an injector instance.
   */
  public static void injectMPresenter(SubscribeActivity instance,
      SubscribeContract.Presenter<SubscribeContract.View> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
