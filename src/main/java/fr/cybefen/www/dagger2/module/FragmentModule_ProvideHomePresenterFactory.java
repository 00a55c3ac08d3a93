/*
 * Binds HomeContract.Presenter for fragment injection. get() asks presenterProvider for a
 * HomePresenter and runs it through FragmentModule.provideHomePresenter, which returns its
 * argument as is. It throws NullPointerException when the value is null.
 */
package fr.cybefen.www.dagger2.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.cybefen.www.contract.home.HomeContract;
import fr.cybefen.www.presenter.home.HomePresenter;

import javax.inject.Provider;

public final class FragmentModule_ProvideHomePresenterFactory implements Factory<HomeContract.Presenter<HomeContract.View>> {
  private final FragmentModule module;

  private final Provider<HomePresenter<HomeContract.View>> presenterProvider;

  public FragmentModule_ProvideHomePresenterFactory(FragmentModule module,
      Provider<HomePresenter<HomeContract.View>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public HomeContract.Presenter<HomeContract.View> get() {
    // Example: if the provider hands back presenter H, get() returns H itself typed as
    // HomeContract.Presenter. If H is null, this throws with the message below.
    return Preconditions.checkNotNull(module.provideHomePresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to calling the constructor with the same module and provider.
   */
  public static FragmentModule_ProvideHomePresenterFactory create(FragmentModule module,
      Provider<HomePresenter<HomeContract.View>> presenterProvider) {
    return new FragmentModule_ProvideHomePresenterFactory(module, presenterProvider);
  }

  public static HomeContract.Presenter<HomeContract.View> proxyProvideHomePresenter(
      FragmentModule instance, HomePresenter<HomeContract.View> presenter) {
    return Preconditions.checkNotNull(instance.provideHomePresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
