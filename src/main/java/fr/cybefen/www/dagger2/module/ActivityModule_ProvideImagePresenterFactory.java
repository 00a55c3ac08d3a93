/*
 * Supplies an ImageContract presenter. get() takes an ImagePresenter from presenterProvider and
 * returns it through ActivityModule.provideImagePresenter, with no caching between calls.
 */
package fr.cybefen.www.dagger2.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.cybefen.www.contract.image.ImageContract;
import fr.cybefen.www.presenter.details.ImagePresenter;

import javax.inject.Provider;

public final class ActivityModule_ProvideImagePresenterFactory implements Factory<ImageContract.Presenter<ImageContract.View>> {
  private final ActivityModule module;

  private final Provider<ImagePresenter<ImageContract.View>> presenterProvider;

  public ActivityModule_ProvideImagePresenterFactory(ActivityModule module,
      Provider<ImagePresenter<ImageContract.View>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ImageContract.Presenter<ImageContract.View> get() {
    // Both the provider result and the module result must be non-null. Only the module result is
    // checked here, and it raises NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideImagePresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ActivityModule_ProvideImagePresenterFactory create(ActivityModule module,
      Provider<ImagePresenter<ImageContract.View>> presenterProvider) {
    return new ActivityModule_ProvideImagePresenterFactory(module, presenterProvider);
  }

  /**
   * Static entry point that runs the same module call and null check on a supplied ImagePresenter
   * and instance.
   */
  public static ImageContract.Presenter<ImageContract.View> proxyProvideImagePresenter(
      ActivityModule instance, ImagePresenter<ImageContract.View> presenter) {
    return Preconditions.checkNotNull(
        instance.provideImagePresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
