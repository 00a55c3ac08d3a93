/*
 * Binds the password-reset presenter to its contract type in the dependency graph. Each get()
 * fetches a RestPwdPresenter from the stored provider, passes it through
 * ActivityModule.provideRestPwdPresenter and fails fast on null. create() builds the factory, and
 * the static proxy runs the same call on an explicit module instance.
 */
package fr.cybefen.www.dagger2.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.cybefen.www.contract.user.RestPwdContract;
import fr.cybefen.www.presenter.user.RestPwdPresenter;

import javax.inject.Provider;

public final class ActivityModule_ProvideRestPwdPresenterFactory implements Factory<RestPwdContract.Presenter<RestPwdContract.View>> {
  private final ActivityModule module;

  private final Provider<RestPwdPresenter<RestPwdContract.View>> presenterProvider;

  public ActivityModule_ProvideRestPwdPresenterFactory(ActivityModule module,
      Provider<RestPwdPresenter<RestPwdContract.View>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public RestPwdContract.Presenter<RestPwdContract.View> get() {
    // The provider is queried before the module method runs, so any failure while building the
    // presenter surfaces here first.
    return Preconditions.checkNotNull(module.provideRestPwdPresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ActivityModule_ProvideRestPwdPresenterFactory create(ActivityModule module,
      Provider<RestPwdPresenter<RestPwdContract.View>> presenterProvider) {
    return new ActivityModule_ProvideRestPwdPresenterFactory(module, presenterProvider);
  }

  public static RestPwdContract.Presenter<RestPwdContract.View> proxyProvideRestPwdPresenter(
      ActivityModule instance, RestPwdPresenter<RestPwdContract.View> presenter) {
    return Preconditions.checkNotNull(instance.provideRestPwdPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
