/*
 * Sets a CustomMenu's presenter field, taking a value from the provider on each injectMembers
 * call; the static setter makes the same assignment with a presenter the caller already holds.
 */
package fr.cybefen.www.ui.view;

import dagger.MembersInjector;

import fr.cybefen.www.contract.MenuContract;

import javax.inject.Provider;

public final class CustomMenu_MembersInjector implements MembersInjector<CustomMenu> {
  private final Provider<MenuContract.Presenter<MenuContract.View>> mPresenterProvider;

  public CustomMenu_MembersInjector(
      Provider<MenuContract.Presenter<MenuContract.View>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CustomMenu> create(
      Provider<MenuContract.Presenter<MenuContract.View>> mPresenterProvider) {
    return new CustomMenu_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CustomMenu instance) {
    // Whether menus share one presenter or each get a new one depends on the provider's scope, not
    // on this injector.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(CustomMenu instance,
      MenuContract.Presenter<MenuContract.View> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
