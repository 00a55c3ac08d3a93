/*
 * Builds the graph that supplies a menu presenter to a CustomMenu view. The Builder must receive a
 * ViewModule and an ApplicationComponent before build() runs initialize, which chains providers in
 * order. Two adapters read the API client and preferences from the application component, and
 * those feed the repository factory. The repository factory feeds the presenter factory, and the
 * view module's provide method wraps that. The result is held in DoubleCheck, so inject gives
 * every CustomMenu passed to one component the same presenter.
 */
package fr.cybefen.www.dagger2.component;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import fr.cybefen.www.contract.MenuContract;
import fr.cybefen.www.dagger2.module.ViewModule;
import fr.cybefen.www.dagger2.module.ViewModule_ProvideMenuPresenterFactory;
import fr.cybefen.www.data.repository.impl.article.thema.MenuRepositoryImp_Factory;
import fr.cybefen.www.data.retrofit.APIClient;
import fr.cybefen.www.global.SharedPreferences;
import fr.cybefen.www.presenter.MenuPresenter_Factory;
import fr.cybefen.www.ui.view.CustomMenu;
import fr.cybefen.www.ui.view.CustomMenu_MembersInjector;

import javax.inject.Provider;

public final class DaggerViewComponent implements ViewComponent {
  /**
   * These provider fields are assigned once, in initialize. Each one is built from the one before
   * it, so reordering the assignments there would pass a null provider into a factory.
   */
  private APIClientProvider apiClientProvider;

  private PreferencesProvider preferencesProvider;

  private MenuRepositoryImp_Factory menuRepositoryImpProvider;

  private MenuPresenter_Factory menuPresenterProvider;

  private Provider<MenuContract.Presenter<MenuContract.View>> provideMenuPresenterProvider;

  private DaggerViewComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // The adapter keeps the application component and asks it for the client on each get(), not at
    // build time.
    this.apiClientProvider = new APIClientProvider(builder.applicationComponent);
    this.preferencesProvider = new PreferencesProvider(builder.applicationComponent);
    // The repository factory receives both adapters, so the API client and preferences are fetched
    // from the application component whenever a repository is created.
    this.menuRepositoryImpProvider = MenuRepositoryImp_Factory.create(apiClientProvider, preferencesProvider);
    this.menuPresenterProvider = MenuPresenter_Factory.create(menuRepositoryImpProvider);
    // DoubleCheck keeps the first presenter it creates. Later get() calls on this component return
    // that same instance.
    this.provideMenuPresenterProvider = DoubleCheck.provider(ViewModule_ProvideMenuPresenterFactory.create(builder.viewModule, menuPresenterProvider));
  }

  @Override
  public void inject(CustomMenu target) {
    injectCustomMenu(target);
  }

  private CustomMenu injectCustomMenu(CustomMenu instance) {
    // The first injection triggers the whole chain: API client, preferences, repository,
    // presenter, module method. Later injections reuse the cached presenter.
    CustomMenu_MembersInjector.injectMPresenter(instance, provideMenuPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private ViewModule viewModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Fails with IllegalStateException if either setter was never called. The setters themselves
     * reject null at once through checkNotNull, so a field can only be null here if it was never
     * set.
     */
    public ViewComponent build() {
      if (viewModule == null) {
        throw new IllegalStateException(ViewModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerViewComponent(this);
    }

    public Builder viewModule(ViewModule viewModule) {
      this.viewModule = Preconditions.checkNotNull(viewModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  private static class APIClientProvider implements Provider<APIClient> {
    private final ApplicationComponent applicationComponent;

    APIClientProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public APIClient get() {
      // If the application component returns null, the failure happens here with this message when
      // a repository is being built, not when the component is built.
      return Preconditions.checkNotNull(applicationComponent.getAPIClient(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PreferencesProvider implements Provider<SharedPreferences> {
    private final ApplicationComponent applicationComponent;

    PreferencesProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SharedPreferences get() {
      return Preconditions.checkNotNull(applicationComponent.getPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
