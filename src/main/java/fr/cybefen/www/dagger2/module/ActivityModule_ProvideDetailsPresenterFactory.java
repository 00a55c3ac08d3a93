/*
 * Supplies the DetailsContainer presenter under its contract interface. It takes a
 * DetailsContainerPresenter from presenterProvider and routes it through
 * ActivityModule.provideDetailsPresenter. create() and the constructor are equivalent, and get()
 * builds fresh on each call.
 */
package fr.cybefen.www.dagger2.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.cybefen.www.contract.details.DetailsContainerContract;
import fr.cybefen.www.presenter.details.DetailsContainerPresenter;

import javax.inject.Provider;

public final class ActivityModule_ProvideDetailsPresenterFactory implements Factory<DetailsContainerContract.Presenter<DetailsContainerContract.View>> {
  private final ActivityModule module;

  private final Provider<DetailsContainerPresenter<DetailsContainerContract.View>> presenterProvider;

  public ActivityModule_ProvideDetailsPresenterFactory(ActivityModule module,
      Provider<DetailsContainerPresenter<DetailsContainerContract.View>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public DetailsContainerContract.Presenter<DetailsContainerContract.View> get() {
    // Calls the provider before the module method, so a failure in building the presenter surfaces
    // here before the module is reached.
    return Preconditions.checkNotNull(
        module.provideDetailsPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ActivityModule_ProvideDetailsPresenterFactory create(ActivityModule module,
      Provider<DetailsContainerPresenter<DetailsContainerContract.View>> presenterProvider) {
    return new ActivityModule_ProvideDetailsPresenterFactory(module, presenterProvider);
  }

  /**
   * Same null rule as get(), but for a presenter the caller has already built.
   */
  public static DetailsContainerContract.Presenter<DetailsContainerContract.View> proxyProvideDetailsPresenter(
      ActivityModule instance, DetailsContainerPresenter<DetailsContainerContract.View> presenter) {
    return Preconditions.checkNotNull(
        instance.provideDetailsPresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
