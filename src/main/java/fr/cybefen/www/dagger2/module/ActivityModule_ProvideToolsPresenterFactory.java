/*
 * Provides a ToolsContract.Presenter by mapping a ToolsPresenter through
 * ActivityModule.provideToolsPresenter. get() and the static proxy follow the same non-null rule.
 */
package fr.cybefen.www.dagger2.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.cybefen.www.contract.ToolsContract;
import fr.cybefen.www.presenter.tools.ToolsPresenter;

import javax.inject.Provider;

public final class ActivityModule_ProvideToolsPresenterFactory implements Factory<ToolsContract.Presenter<ToolsContract.View>> {
  private final ActivityModule module;

  /**
   * Resolved lazily on each get(), so the factory can exist before any presenter has been built.
   */
  private final Provider<ToolsPresenter<ToolsContract.View>> presenterProvider;

  public ActivityModule_ProvideToolsPresenterFactory(ActivityModule module,
      Provider<ToolsPresenter<ToolsContract.View>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ToolsContract.Presenter<ToolsContract.View> get() {
    // Whatever non-null value provideToolsPresenter returns is passed back as is. A null return
    // makes checkNotNull throw instead of returning.
    return Preconditions.checkNotNull(module.provideToolsPresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ActivityModule_ProvideToolsPresenterFactory create(ActivityModule module,
      Provider<ToolsPresenter<ToolsContract.View>> presenterProvider) {
    return new ActivityModule_ProvideToolsPresenterFactory(module, presenterProvider);
  }

  public static ToolsContract.Presenter<ToolsContract.View> proxyProvideToolsPresenter(
      ActivityModule instance, ToolsPresenter<ToolsContract.View> presenter) {
    return Preconditions.checkNotNull(instance.provideToolsPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
