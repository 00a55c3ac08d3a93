/*
 * Supplies DetailsContract.Presenter to fragments. get() fetches a DetailsPresenter from
 * presenterProvider and hands it to FragmentModule.provideDetailsPresenter, which returns that
 * very object. The injected contract presenter is therefore the provider's own presenter, and null
 * is rejected with NullPointerException.
 */
package fr.cybefen.www.dagger2.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.cybefen.www.contract.details.DetailsContract;
import fr.cybefen.www.presenter.details.DetailsPresenter;

import javax.inject.Provider;

public final class FragmentModule_ProvideDetailsPresenterFactory implements Factory<DetailsContract.Presenter<DetailsContract.View>> {
  private final FragmentModule module;

  /**
   * Any scoping the provider applies carries through unchanged, since the module method creates no
   * instance of its own.
   */
  private final Provider<DetailsPresenter<DetailsContract.View>> presenterProvider;

  public FragmentModule_ProvideDetailsPresenterFactory(FragmentModule module,
      Provider<DetailsPresenter<DetailsContract.View>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public DetailsContract.Presenter<DetailsContract.View> get() {
    return Preconditions.checkNotNull(module.provideDetailsPresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FragmentModule_ProvideDetailsPresenterFactory create(FragmentModule module,
      Provider<DetailsPresenter<DetailsContract.View>> presenterProvider) {
    return new FragmentModule_ProvideDetailsPresenterFactory(module, presenterProvider);
  }

  /**
   * Static form for a known module and presenter. The result is the presenter argument itself
   * whenever that argument is non-null.
   */
  public static DetailsContract.Presenter<DetailsContract.View> proxyProvideDetailsPresenter(
      FragmentModule instance, DetailsPresenter<DetailsContract.View> presenter) {
    return Preconditions.checkNotNull(instance.provideDetailsPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
