/*
 * Fills ToSubscribeActivity's injected fields from two providers. The Picasso provider is wrapped
 * in a lazy holder and set through the base activity's injector, while the presenter is fetched
 * from its provider on each injectMembers call and written straight into the protected field,
 * which works because this class shares the activity's package.
 */
package fr.cybefen.www.ui.activity.subscribe;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import fr.cybefen.www.contract.subscribe.ToSubscribeContract;
import fr.cybefen.www.ui.activity.BaseActivity_MembersInjector;

import javax.inject.Provider;

public final class ToSubscribeActivity_MembersInjector implements MembersInjector<ToSubscribeActivity> {
  private final Provider<Picasso> mPicassoProvider;

  private final Provider<ToSubscribeContract.Presenter<ToSubscribeContract.View>> mPresenterProvider;

  public ToSubscribeActivity_MembersInjector(Provider<Picasso> mPicassoProvider,
      Provider<ToSubscribeContract.Presenter<ToSubscribeContract.View>> mPresenterProvider) {
    this.mPicassoProvider = mPicassoProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ToSubscribeActivity> create(
      Provider<Picasso> mPicassoProvider,
      Provider<ToSubscribeContract.Presenter<ToSubscribeContract.View>> mPresenterProvider) {
    return new ToSubscribeActivity_MembersInjector(mPicassoProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(ToSubscribeActivity instance) {
    // DoubleCheck.lazy delays creating Picasso until its first get and reuses that one instance
    // afterwards.
    BaseActivity_MembersInjector.injectMPicasso(instance, DoubleCheck.lazy(mPicassoProvider));
    // get() runs once per injection, so each injected activity receives whatever instance the
    // provider gives at that moment.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ToSubscribeActivity instance,
      ToSubscribeContract.Presenter<ToSubscribeContract.View> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
