/*
 * Yields the search presenter under its SearchContract interface for injection. get() chains three
 * steps: it takes a SearchPresenter from presenterProvider, routes it through
 * ActivityModule.provideSearchPresenter, then null-checks the outcome.
 */
package fr.cybefen.www.dagger2.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.cybefen.www.contract.search.SearchContract;
import fr.cybefen.www.presenter.search.SearchPresenter;

import javax.inject.Provider;

public final class ActivityModule_ProvideSearchPresenterFactory implements Factory<SearchContract.Presenter<SearchContract.View>> {
  private final ActivityModule module;

  /**
   * Only the provider is kept, never a presenter, so the factory holds no instance between calls.
   */
  private final Provider<SearchPresenter<SearchContract.View>> presenterProvider;

  public ActivityModule_ProvideSearchPresenterFactory(ActivityModule module,
      Provider<SearchPresenter<SearchContract.View>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public SearchContract.Presenter<SearchContract.View> get() {
    return Preconditions.checkNotNull(module.provideSearchPresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ActivityModule_ProvideSearchPresenterFactory create(ActivityModule module,
      Provider<SearchPresenter<SearchContract.View>> presenterProvider) {
    return new ActivityModule_ProvideSearchPresenterFactory(module, presenterProvider);
  }

  /**
   * Bypasses the provider because the caller supplies both the module and the presenter. It keeps
   * the same null check as get().
   */
  public static SearchContract.Presenter<SearchContract.View> proxyProvideSearchPresenter(
      ActivityModule instance, SearchPresenter<SearchContract.View> presenter) {
    return Preconditions.checkNotNull(instance.provideSearchPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
