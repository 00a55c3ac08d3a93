/*
 * Gives the graph a ThemaContract.Presenter backed by a ThemaPresenter. get() obtains the
 * presenter from presenterProvider, passes it through ActivityModule.provideThemaPresenter and
 * throws if the module method returns null.
 */
package fr.cybefen.www.dagger2.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.cybefen.www.contract.home.ThemaContract;
import fr.cybefen.www.presenter.home.ThemaPresenter;

import javax.inject.Provider;

public final class ActivityModule_ProvideThemaPresenterFactory implements Factory<ThemaContract.Presenter<ThemaContract.View>> {
  /**
   * Module instance whose provideThemaPresenter performs the actual binding. The factory only
   * supplies that method's argument and checks its result.
   */
  private final ActivityModule module;

  private final Provider<ThemaPresenter<ThemaContract.View>> presenterProvider;

  public ActivityModule_ProvideThemaPresenterFactory(ActivityModule module,
      Provider<ThemaPresenter<ThemaContract.View>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ThemaContract.Presenter<ThemaContract.View> get() {
    return Preconditions.checkNotNull(module.provideThemaPresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ActivityModule_ProvideThemaPresenterFactory create(ActivityModule module,
      Provider<ThemaPresenter<ThemaContract.View>> presenterProvider) {
    return new ActivityModule_ProvideThemaPresenterFactory(module, presenterProvider);
  }

  /**
   * Same binding and null check as get(), with the module and the presenter passed in directly
   * instead of through a provider.
   */
  public static ThemaContract.Presenter<ThemaContract.View> proxyProvideThemaPresenter(
      ActivityModule instance, ThemaPresenter<ThemaContract.View> presenter) {
    return Preconditions.checkNotNull(instance.provideThemaPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
