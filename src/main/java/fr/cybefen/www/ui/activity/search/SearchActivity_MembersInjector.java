/*
 * Fills SearchActivity's two injected fields: Picasso through BaseActivity's injector, wrapped
 * lazily, and the search presenter taken from its provider and written into the activity's
 * protected field.
 */
package fr.cybefen.www.ui.activity.search;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import fr.cybefen.www.contract.search.SearchContract;
import fr.cybefen.www.ui.activity.BaseActivity_MembersInjector;

import javax.inject.Provider;

public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
  private final Provider<Picasso> mPicassoProvider;

  private final Provider<SearchContract.Presenter<SearchContract.View>> mPresenterProvider;

  public SearchActivity_MembersInjector(
      Provider<Picasso> mPicassoProvider,
      Provider<SearchContract.Presenter<SearchContract.View>> mPresenterProvider) {
    this.mPicassoProvider = mPicassoProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchActivity> create(
      Provider<Picasso> mPicassoProvider,
      Provider<SearchContract.Presenter<SearchContract.View>> mPresenterProvider) {
    return new SearchActivity_MembersInjector(mPicassoProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchActivity instance) {
    // DoubleCheck.lazy defers the Picasso provider to the first get and reuses that result
    // afterwards, while the presenter provider is called here on every injection.
    BaseActivity_MembersInjector.injectMPicasso(instance, DoubleCheck.lazy(mPicassoProvider));
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static, so it can set the presenter on an instance without an injector object; it reaches the
   * protected field because it sits in the activity's package.
   */
  public static void injectMPresenter(
      SearchActivity instance, SearchContract.Presenter<SearchContract.View> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
