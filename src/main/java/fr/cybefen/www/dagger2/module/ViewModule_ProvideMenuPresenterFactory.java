/*
 * Supplies the menu presenter under its contract type by taking a MenuPresenter from its provider
 * and passing it through ViewModule.provideMenuPresenter, which returns it unchanged. create wires
 * the factory, and proxyProvideMenuPresenter makes the same checked call with a presenter already
 * built.
 */
package fr.cybefen.www.dagger2.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.cybefen.www.contract.MenuContract;
import fr.cybefen.www.presenter.MenuPresenter;

import javax.inject.Provider;

public final class ViewModule_ProvideMenuPresenterFactory implements Factory<MenuContract.Presenter<MenuContract.View>> {
  private final ViewModule module;

  private final Provider<MenuPresenter<MenuContract.View>> presenterProvider;

  public ViewModule_ProvideMenuPresenterFactory(ViewModule module,
      Provider<MenuPresenter<MenuContract.View>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public MenuContract.Presenter<MenuContract.View> get() {
    // A presenter is requested from the provider on every get(), because the PerView single
    // instance is not kept in this factory. A null from the provider reaches checkNotNull and
    // throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideMenuPresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ViewModule_ProvideMenuPresenterFactory create(ViewModule module,
      Provider<MenuPresenter<MenuContract.View>> presenterProvider) {
    return new ViewModule_ProvideMenuPresenterFactory(module, presenterProvider);
  }

  public static MenuContract.Presenter<MenuContract.View> proxyProvideMenuPresenter(
      ViewModule instance, MenuPresenter<MenuContract.View> presenter) {
    return Preconditions.checkNotNull(
        instance.provideMenuPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
