/*
 * Serves the ToSubscribeContract presenter to injection sites. Control runs from get() to
 * presenterProvider for a ToSubscribePresenter, then to
 * ActivityModule.provideToSubscribePresenter. A null result becomes a NullPointerException with a
 * fixed message, so consumers never receive null.
 */
package fr.cybefen.www.dagger2.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.cybefen.www.contract.subscribe.ToSubscribeContract;
import fr.cybefen.www.presenter.subscribe.ToSubscribePresenter;

import javax.inject.Provider;

public final class ActivityModule_ProvideToSubscribePresenterFactory implements Factory<ToSubscribeContract.Presenter<ToSubscribeContract.View>> {
  private final ActivityModule module;

  private final Provider<ToSubscribePresenter<ToSubscribeContract.View>> presenterProvider;

  /**
   * Only stores references; nothing is resolved until get() is called. Building the factory
   * therefore never touches the presenter.
   */
  public ActivityModule_ProvideToSubscribePresenterFactory(ActivityModule module,
      Provider<ToSubscribePresenter<ToSubscribeContract.View>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ToSubscribeContract.Presenter<ToSubscribeContract.View> get() {
    return Preconditions.checkNotNull(module.provideToSubscribePresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ActivityModule_ProvideToSubscribePresenterFactory create(ActivityModule module,
      Provider<ToSubscribePresenter<ToSubscribeContract.View>> presenterProvider) {
    return new ActivityModule_ProvideToSubscribePresenterFactory(module, presenterProvider);
  }

  /**
   * Static variant that needs no provider, for a presenter that is already built. Null is rejected
   * the same way as in get().
   */
  public static ToSubscribeContract.Presenter<ToSubscribeContract.View> proxyProvideToSubscribePresenter(
      ActivityModule instance, ToSubscribePresenter<ToSubscribeContract.View> presenter) {
    return Preconditions.checkNotNull(instance.provideToSubscribePresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
