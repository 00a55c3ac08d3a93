/*
 * Sets the injected fields of DetailsFragment. injectMembers fills the Picasso field declared in
 * BaseFragment with a DoubleCheck lazy wrapper, so the image loader is created on first use and
 * then reused. It sets mPresenter to a presenter taken from its provider straight away.
 */
package fr.cybefen.www.ui.fragment.article;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import fr.cybefen.www.contract.details.DetailsContract;
import fr.cybefen.www.ui.fragment.BaseFragment_MembersInjector;

import javax.inject.Provider;

public final class DetailsFragment_MembersInjector implements
        MembersInjector<DetailsFragment> {
  private final Provider<Picasso> mPicassoProvider;

  private final Provider<DetailsContract.Presenter<DetailsContract.View>> mPresenterProvider;

  public DetailsFragment_MembersInjector(
      Provider<Picasso> mPicassoProvider,
      Provider<DetailsContract.Presenter<DetailsContract.View>> mPresenterProvider) {
    this.mPicassoProvider = mPicassoProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DetailsFragment> create(
      Provider<Picasso> mPicassoProvider,
      Provider<DetailsContract.Presenter<DetailsContract.View>> mPresenterProvider) {
    return new DetailsFragment_MembersInjector(mPicassoProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(DetailsFragment instance) {
    // The base-class field is set first, through the base injector, and then the fragment's own
    // presenter field.
    BaseFragment_MembersInjector.injectMPicasso(instance, DoubleCheck.lazy(mPicassoProvider));
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      DetailsFragment instance, DetailsContract.Presenter<DetailsContract.View> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
