/*
 * Supplies an ImagesActivity with its dependencies. The two providers are only stored until
 * injectMembers is called. That call then gives the base Picasso field a lazy, cached wrapper and
 * resolves the image presenter immediately.
 */
package fr.cybefen.www.ui.activity.articles;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import fr.cybefen.www.contract.image.ImageContract;
import fr.cybefen.www.ui.activity.BaseActivity_MembersInjector;

import javax.inject.Provider;

public final class ImagesActivity_MembersInjector implements MembersInjector<ImagesActivity> {
  private final Provider<Picasso> mPicassoProvider;

  private final Provider<ImageContract.Presenter<ImageContract.View>> mPresenterProvider;

  public ImagesActivity_MembersInjector(Provider<Picasso> mPicassoProvider,
      Provider<ImageContract.Presenter<ImageContract.View>> mPresenterProvider) {
    this.mPicassoProvider = mPicassoProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ImagesActivity> create(Provider<Picasso> mPicassoProvider,
      Provider<ImageContract.Presenter<ImageContract.View>> mPresenterProvider) {
    return new ImagesActivity_MembersInjector(mPicassoProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(ImagesActivity instance) {
    // Picasso is created on first use and then kept, so opening the gallery does not build it
    // until an image actually loads.
    BaseActivity_MembersInjector.injectMPicasso(instance, DoubleCheck.lazy(mPicassoProvider));
    // The presenter is fetched right away, one get() per injection; the provider's scope decides
    // whether that instance is shared.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ImagesActivity instance,
      ImageContract.Presenter<ImageContract.View> mPresenter) {
    // Same-package access to the protected field makes a direct write possible.
    instance.mPresenter = mPresenter;
  }
}
