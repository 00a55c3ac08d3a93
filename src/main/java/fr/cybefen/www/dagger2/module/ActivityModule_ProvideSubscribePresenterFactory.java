/*
 * Hands out the subscribe presenter, exposed through SubscribeContract, to classes that inject it.
 * get() goes from the provider to ActivityModule.provideSubscribePresenter and then to a non-null
 * check. create() and the constructor are interchangeable ways to build the factory.
 */
package fr.cybefen.www.dagger2.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.cybefen.www.contract.subscribe.SubscribeContract;
import fr.cybefen.www.presenter.subscribe.SubscribePresenter;

import javax.inject.Provider;

public final class ActivityModule_ProvideSubscribePresenterFactory implements Factory<SubscribeContract.Presenter<SubscribeContract.View>> {
  private final ActivityModule module;

  private final Provider<SubscribePresenter<SubscribeContract.View>> presenterProvider;

  public ActivityModule_ProvideSubscribePresenterFactory(ActivityModule module,
      Provider<SubscribePresenter<SubscribeContract.View>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public SubscribeContract.Presenter<SubscribeContract.View> get() {
    // Order of evaluation for tracing errors: presenterProvider.get() runs first, then the module
    // method, then the null check with its fixed message.
    return Preconditions.checkNotNull(module.provideSubscribePresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ActivityModule_ProvideSubscribePresenterFactory create(ActivityModule module,
      Provider<SubscribePresenter<SubscribeContract.View>> presenterProvider) {
    return new ActivityModule_ProvideSubscribePresenterFactory(module, presenterProvider);
  }

  /**
   * Lets callers skip both the provider and the factory object while keeping the same null guard.
   */
  public static SubscribeContract.Presenter<SubscribeContract.View> proxyProvideSubscribePresenter(
      ActivityModule instance, SubscribePresenter<SubscribeContract.View> presenter) {
    return Preconditions.checkNotNull(instance.provideSubscribePresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
