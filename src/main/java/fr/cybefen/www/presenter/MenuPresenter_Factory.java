/*
 * Dagger factory for MenuPresenter that takes a single MenuRepositoryImp provider and uses it to
 * fill both constructor arguments.
 */
package fr.cybefen.www.presenter;

import dagger.internal.Factory;

import fr.cybefen.www.contract.MenuContract;
import fr.cybefen.www.data.repository.impl.article.thema.MenuRepositoryImp;

import javax.inject.Provider;

public final class MenuPresenter_Factory<V extends MenuContract.View> implements Factory<MenuPresenter<V>> {
  private final Provider<MenuRepositoryImp> menuThemaRepositoryAndMenuUserInfoRepositoryProvider;

  public MenuPresenter_Factory(
      Provider<MenuRepositoryImp> menuThemaRepositoryAndMenuUserInfoRepositoryProvider) {
    this.menuThemaRepositoryAndMenuUserInfoRepositoryProvider = menuThemaRepositoryAndMenuUserInfoRepositoryProvider;
  }

  @Override
  public MenuPresenter<V> get() {
    // get is called twice on the same provider, so the theme and user-info repositories are the
    // same object only if that binding returns a shared instance; otherwise each presenter
    // receives two separate repositories.
    return new MenuPresenter<V>(menuThemaRepositoryAndMenuUserInfoRepositoryProvider.get(), menuThemaRepositoryAndMenuUserInfoRepositoryProvider.get());
  }

  public static <V extends MenuContract.View> MenuPresenter_Factory<V> create(
      Provider<MenuRepositoryImp> menuThemaRepositoryAndMenuUserInfoRepositoryProvider) {
    return new MenuPresenter_Factory<V>(menuThemaRepositoryAndMenuUserInfoRepositoryProvider);
  }
}
