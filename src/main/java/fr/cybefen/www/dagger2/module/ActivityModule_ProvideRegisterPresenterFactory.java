/*
 * Supplies the register screen's presenter to the dependency graph, typed by its contract
 * interface. get() pulls a RegisterPresenter from the injected provider, hands it to
 * ActivityModule.provideRegisterPresenter and rejects a null result. The static proxy does the
 * same for a presenter the caller already holds.
 */
package fr.cybefen.www.dagger2.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.cybefen.www.contract.user.RegisterContract;
import fr.cybefen.www.presenter.user.RegisterPresenter;

import javax.inject.Provider;

public final class ActivityModule_ProvideRegisterPresenterFactory implements Factory<RegisterContract.Presenter<RegisterContract.View>> {
  private final ActivityModule module;

  /**
   * The provider is asked once per get() call. Whether that yields a fresh or a shared presenter
   * is decided by the provider, not by this factory.
   */
  private final Provider<RegisterPresenter<RegisterContract.View>> presenterProvider;

  public ActivityModule_ProvideRegisterPresenterFactory(ActivityModule module,
      Provider<RegisterPresenter<RegisterContract.View>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public RegisterContract.Presenter<RegisterContract.View> get() {
    // If the module method returns null, this throws NullPointerException with the message below,
    // so null never reaches an injection site.
    return Preconditions.checkNotNull(module.provideRegisterPresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ActivityModule_ProvideRegisterPresenterFactory create(ActivityModule module,
      Provider<RegisterPresenter<RegisterContract.View>> presenterProvider) {
    return new ActivityModule_ProvideRegisterPresenterFactory(module, presenterProvider);
  }

  public static RegisterContract.Presenter<RegisterContract.View> proxyProvideRegisterPresenter(ActivityModule instance,
      RegisterPresenter<RegisterContract.View> presenter) {
    return Preconditions.checkNotNull(instance.provideRegisterPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
