/*
 * Provides the splash screen's presenter as a SplashContract.Presenter. get() resolves a
 * SplashPresenter through presenterProvider and lets ActivityModule.provideSplashPresenter turn it
 * into the contract type. It throws NullPointerException if that yields null.
 */
package fr.cybefen.www.dagger2.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.cybefen.www.contract.SplashContract;
import fr.cybefen.www.presenter.SplashPresenter;

import javax.inject.Provider;

public final class ActivityModule_ProvideSplashPresenterFactory implements Factory<SplashContract.Presenter<SplashContract.View>> {
  private final ActivityModule module;

  private final Provider<SplashPresenter<SplashContract.View>> presenterProvider;

  /**
   * Both arguments are stored as given, without a null check. A null module or provider fails only
   * later, inside get().
   */
  public ActivityModule_ProvideSplashPresenterFactory(ActivityModule module,
      Provider<SplashPresenter<SplashContract.View>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public SplashContract.Presenter<SplashContract.View> get() {
    return Preconditions.checkNotNull(module.provideSplashPresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ActivityModule_ProvideSplashPresenterFactory create(ActivityModule module,
      Provider<SplashPresenter<SplashContract.View>> presenterProvider) {
    return new ActivityModule_ProvideSplashPresenterFactory(module, presenterProvider);
  }

  /**
   * Static route for code that already has the module and the presenter in hand. The null rule is
   * the same as in get().
   */
  public static SplashContract.Presenter<SplashContract.View> proxyProvideSplashPresenter(
      ActivityModule instance, SplashPresenter<SplashContract.View> presenter) {
    return Preconditions.checkNotNull(instance.provideSplashPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
