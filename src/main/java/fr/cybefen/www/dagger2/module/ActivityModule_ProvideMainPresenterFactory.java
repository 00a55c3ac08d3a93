/*
 * Supplies the MainContract presenter. get() pulls a MainPresenter from presenterProvider and
 * passes it through ActivityModule.provideMainPresenter, and the module returns it unchanged.
 */
package fr.cybefen.www.dagger2.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.cybefen.www.contract.MainContract;
import fr.cybefen.www.presenter.MainPresenter;

import javax.inject.Provider;

public final class ActivityModule_ProvideMainPresenterFactory implements Factory<MainContract.Presenter<MainContract.View>> {
  private final ActivityModule module;

  private final Provider<MainPresenter<MainContract.View>> presenterProvider;

  public ActivityModule_ProvideMainPresenterFactory(ActivityModule module,
      Provider<MainPresenter<MainContract.View>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public MainContract.Presenter<MainContract.View> get() {
    // If provideMainPresenter returns null, this throws NullPointerException with the message, so
    // no null reaches the consumer.
    return Preconditions.checkNotNull(
        module.provideMainPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ActivityModule_ProvideMainPresenterFactory create(ActivityModule module,
      Provider<MainPresenter<MainContract.View>> presenterProvider) {
    return new ActivityModule_ProvideMainPresenterFactory(module, presenterProvider);
  }

  /**
   * Works like get() but takes the module instance and presenter directly, without any provider.
   */
  public static MainContract.Presenter<MainContract.View> proxyProvideMainPresenter(
      ActivityModule instance, MainPresenter<MainContract.View> presenter) {
    return Preconditions.checkNotNull(
        instance.provideMainPresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
