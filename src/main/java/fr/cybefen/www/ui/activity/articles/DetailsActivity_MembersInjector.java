/*
 * Fills the injected fields of a DetailsActivity. The constructor and create only store the two
 * providers, and nothing is resolved until injectMembers runs. At that point the inherited Picasso
 * field receives a lazy wrapper and the presenter field receives an instance fetched at once.
 */
package fr.cybefen.www.ui.activity.articles;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import fr.cybefen.www.contract.details.DetailsContainerContract;
import fr.cybefen.www.ui.activity.BaseActivity_MembersInjector;

import javax.inject.Provider;

public final class DetailsActivity_MembersInjector implements MembersInjector<DetailsActivity> {
  private final Provider<Picasso> mPicassoProvider;

  private final Provider<DetailsContainerContract.Presenter<DetailsContainerContract.View>> mPresenterProvider;

  public DetailsActivity_MembersInjector(Provider<Picasso> mPicassoProvider,
      Provider<DetailsContainerContract.Presenter<DetailsContainerContract.View>> mPresenterProvider) {
    this.mPicassoProvider = mPicassoProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DetailsActivity> create(Provider<Picasso> mPicassoProvider,
      Provider<DetailsContainerContract.Presenter<DetailsContainerContract.View>> mPresenterProvider) {
    return new DetailsActivity_MembersInjector(mPicassoProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(DetailsActivity instance) {
    // DoubleCheck.lazy puts off building Picasso until its first get() and then reuses that one
    // instance, so a screen that never loads an image never creates it.
    BaseActivity_MembersInjector.injectMPicasso(instance, DoubleCheck.lazy(mPicassoProvider));
    // The presenter is resolved eagerly with a single get() per injection; whether instances are
    // shared depends on how the provider is scoped.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(DetailsActivity instance,
      DetailsContainerContract.Presenter<DetailsContainerContract.View> mPresenter) {
    // Plain assignment works because the field is protected and this class is in the same package.
    instance.mPresenter = mPresenter;
  }
}
