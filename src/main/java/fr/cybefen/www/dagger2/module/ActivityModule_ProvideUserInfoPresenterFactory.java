/*
 * Exposes the user-info presenter through UserInfoContract for injection. get() draws a
 * UserInfoPresenter from presenterProvider and lets ActivityModule.provideUserInfoPresenter
 * produce the contract-typed presenter, throwing NullPointerException on null. create() builds the
 * factory from a module and a provider, and the static proxy performs one binding without a
 * factory.
 */
package fr.cybefen.www.dagger2.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.cybefen.www.contract.user.UserInfoContract;
import fr.cybefen.www.presenter.user.UserInfoPresenter;

import javax.inject.Provider;

public final class ActivityModule_ProvideUserInfoPresenterFactory implements Factory<UserInfoContract.Presenter<UserInfoContract.View>> {
  private final ActivityModule module;

  /**
   * Parameterised on UserInfoContract.View, matching the View parameter of the presenter type that
   * get() returns.
   */
  private final Provider<UserInfoPresenter<UserInfoContract.View>> presenterProvider;

  public ActivityModule_ProvideUserInfoPresenterFactory(ActivityModule module,
      Provider<UserInfoPresenter<UserInfoContract.View>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public UserInfoContract.Presenter<UserInfoContract.View> get() {
    // No caching happens here. The result is whatever non-null value the module method gives back
    // on this call.
    return Preconditions.checkNotNull(module.provideUserInfoPresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ActivityModule_ProvideUserInfoPresenterFactory create(ActivityModule module,
      Provider<UserInfoPresenter<UserInfoContract.View>> presenterProvider) {
    return new ActivityModule_ProvideUserInfoPresenterFactory(module, presenterProvider);
  }

  public static UserInfoContract.Presenter<UserInfoContract.View> proxyProvideUserInfoPresenter(
      ActivityModule instance, UserInfoPresenter<UserInfoContract.View> presenter) {
    return Preconditions.checkNotNull(instance.provideUserInfoPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
