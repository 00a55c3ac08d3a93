/*
 * Fills SubscriptionsActivity's injected fields from two providers: the Picasso field declared in
 * BaseActivity and the subscriptions presenter. The providers are stored when the injector is
 * built through create and are only read when injectMembers runs. Picasso is wrapped so it is
 * fetched lazily, while the presenter is resolved at once.
 */
package fr.cybefen.www.ui.activity.tools;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import fr.cybefen.www.contract.tools.SubscriptionsContract;
import fr.cybefen.www.ui.activity.BaseActivity_MembersInjector;

import javax.inject.Provider;

public final class SubscriptionsActivity_MembersInjector implements MembersInjector<SubscriptionsActivity> {
  private final Provider<Picasso> mPicassoProvider;

  private final Provider<SubscriptionsContract.Presenter<SubscriptionsContract.View>> mPresenterProvider;

  public SubscriptionsActivity_MembersInjector(Provider<Picasso> mPicassoProvider,
      Provider<SubscriptionsContract.Presenter<SubscriptionsContract.View>> mPresenterProvider) {
    this.mPicassoProvider = mPicassoProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SubscriptionsActivity> create(Provider<Picasso> mPicassoProvider,
      Provider<SubscriptionsContract.Presenter<SubscriptionsContract.View>> mPresenterProvider) {
    return new SubscriptionsActivity_MembersInjector(mPicassoProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(SubscriptionsActivity instance) {
    // DoubleCheck.lazy fetches Picasso on first use and reuses that instance afterwards.
    BaseActivity_MembersInjector.injectMPicasso(instance, DoubleCheck.lazy(mPicassoProvider));
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static so the presenter can be set without an injector; it writes the protected field, which
   * is reachable because both classes share a package.
   */
  public static void injectMPresenter(SubscriptionsActivity instance,
      SubscriptionsContract.Presenter<SubscriptionsContract.View> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
