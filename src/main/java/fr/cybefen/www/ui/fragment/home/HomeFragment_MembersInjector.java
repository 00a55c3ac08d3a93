/*
 * Fills a HomeFragment's injected fields from two providers: the Picasso reference goes through
 * the base fragment's injector as a lazy wrapper, while the presenter is taken from its provider
 * at injection time and assigned directly.
 */
package fr.cybefen.www.ui.fragment.home;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import fr.cybefen.www.contract.home.HomeContract;
import fr.cybefen.www.ui.fragment.BaseFragment_MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<Picasso> mPicassoProvider;

  private final Provider<HomeContract.Presenter<HomeContract.View>> mPresenterProvider;

  public HomeFragment_MembersInjector(Provider<Picasso> mPicassoProvider,
      Provider<HomeContract.Presenter<HomeContract.View>> mPresenterProvider) {
    this.mPicassoProvider = mPicassoProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeFragment> create(Provider<Picasso> mPicassoProvider,
      Provider<HomeContract.Presenter<HomeContract.View>> mPresenterProvider) {
    return new HomeFragment_MembersInjector(mPicassoProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // DoubleCheck.lazy defers calling the Picasso provider until the fragment first asks for the
    // instance, then caches that instance for later calls.
    BaseFragment_MembersInjector.injectMPicasso(instance, DoubleCheck.lazy(mPicassoProvider));
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static, so the assignment can be made without an injector instance.
   */
  public static void injectMPresenter(HomeFragment instance,
      HomeContract.Presenter<HomeContract.View> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
