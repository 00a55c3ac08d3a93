/*
 * Supplies a SubscriptionsContract.Presenter built from a SubscriptionsPresenter. Each get() asks
 * presenterProvider for a presenter, passes it to ActivityModule.provideSubscriptionPresenter and
 * throws NullPointerException on a null answer. The static proxy makes the same call for a module
 * and presenter supplied by the caller.
 */
package fr.cybefen.www.dagger2.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.cybefen.www.contract.tools.SubscriptionsContract;
import fr.cybefen.www.presenter.tools.SubscriptionsPresenter;

import javax.inject.Provider;

public final class ActivityModule_ProvideSubscriptionPresenterFactory implements Factory<SubscriptionsContract.Presenter<SubscriptionsContract.View>> {
  private final ActivityModule module;

  /**
   * This is typed on the concrete SubscriptionsPresenter, while get() returns the contract
   * interface. The module method is the step that turns one into the type callers see.
   */
  private final Provider<SubscriptionsPresenter<SubscriptionsContract.View>> presenterProvider;

  public ActivityModule_ProvideSubscriptionPresenterFactory(ActivityModule module,
      Provider<SubscriptionsPresenter<SubscriptionsContract.View>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public SubscriptionsContract.Presenter<SubscriptionsContract.View> get() {
    return Preconditions.checkNotNull(module.provideSubscriptionPresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point, equivalent to calling the constructor with the same module and provider.
   */
  public static ActivityModule_ProvideSubscriptionPresenterFactory create(ActivityModule module,
      Provider<SubscriptionsPresenter<SubscriptionsContract.View>> presenterProvider) {
    return new ActivityModule_ProvideSubscriptionPresenterFactory(module, presenterProvider);
  }

  public static SubscriptionsContract.Presenter<SubscriptionsContract.View> proxyProvideSubscriptionPresenter(
      ActivityModule instance, SubscriptionsPresenter<SubscriptionsContract.View> presenter) {
    return Preconditions.checkNotNull(instance.provideSubscriptionPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
