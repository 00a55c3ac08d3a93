/*
 * Supplies the LoginContract presenter. presenterProvider yields a LoginPresenter,
 * ActivityModule.provideLoginPresenter returns it as the contract type, and get() repeats this on
 * every call.
 */
package fr.cybefen.www.dagger2.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.cybefen.www.contract.user.LoginContract;
import fr.cybefen.www.presenter.user.LoginPresenter;

import javax.inject.Provider;

public final class ActivityModule_ProvideLoginPresenterFactory implements Factory<LoginContract.Presenter<LoginContract.View>> {
  private final ActivityModule module;

  private final Provider<LoginPresenter<LoginContract.View>> presenterProvider;

  public ActivityModule_ProvideLoginPresenterFactory(ActivityModule module,
      Provider<LoginPresenter<LoginContract.View>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public LoginContract.Presenter<LoginContract.View> get() {
    // Any reuse across calls depends on presenterProvider or an outer wrapper. This method itself
    // keeps nothing.
    return Preconditions.checkNotNull(
        module.provideLoginPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ActivityModule_ProvideLoginPresenterFactory create(ActivityModule module,
      Provider<LoginPresenter<LoginContract.View>> presenterProvider) {
    return new ActivityModule_ProvideLoginPresenterFactory(module, presenterProvider);
  }

  /**
   * Used when a LoginPresenter already exists; it still enforces the non-null result rule.
   */
  public static LoginContract.Presenter<LoginContract.View> proxyProvideLoginPresenter(
      ActivityModule instance, LoginPresenter<LoginContract.View> presenter) {
    return Preconditions.checkNotNull(
        instance.provideLoginPresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
