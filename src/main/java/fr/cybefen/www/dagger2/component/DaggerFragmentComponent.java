/*
 * Implements FragmentComponent on top of an existing ApplicationComponent. Three small adapter
 * providers forward Picasso, the API client and the preferences from that component; initialize
 * feeds the last two into repository factories, those into presenter factories, and each presenter
 * factory through FragmentModule into a DoubleCheck provider. The inject methods then hand each
 * fragment a lazy Picasso and its presenter. Both FragmentModule and the application component
 * must be given to the Builder before build.
 */
package fr.cybefen.www.dagger2.component;

import com.squareup.picasso.Picasso;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import fr.cybefen.www.contract.details.DetailsContract;
import fr.cybefen.www.contract.home.HomeContract;
import fr.cybefen.www.dagger2.module.FragmentModule;
import fr.cybefen.www.dagger2.module.FragmentModule_ProvideDetailsPresenterFactory;
import fr.cybefen.www.dagger2.module.FragmentModule_ProvideHomePresenterFactory;
import fr.cybefen.www.data.repository.abs.ToolsRepository;
import fr.cybefen.www.data.repository.abs.article.DetailsRepository;
import fr.cybefen.www.data.repository.abs.article.FreshRepository;
import fr.cybefen.www.data.repository.abs.article.NewsRepository;
import fr.cybefen.www.data.repository.abs.article.NextArticleRepository;
import fr.cybefen.www.data.repository.abs.article.PopularRepository;
import fr.cybefen.www.data.repository.abs.user.UserInfoRepository;
import fr.cybefen.www.data.repository.impl.ToolsRepositoryImp_Factory;
import fr.cybefen.www.data.repository.impl.article.DetailsArticleRepositoryImp_Factory;
import fr.cybefen.www.data.repository.impl.article.FreshRepositoryImp_Factory;
import fr.cybefen.www.data.repository.impl.article.NewsRepositoryImp_Factory;
import fr.cybefen.www.data.repository.impl.article.NextArticleRepositoryImp_Factory;
import fr.cybefen.www.data.repository.impl.article.PopularRepositoryImp_Factory;
import fr.cybefen.www.data.repository.impl.user.UserInfoRepositoryImp_Factory;
import fr.cybefen.www.data.retrofit.APIClient;
import fr.cybefen.www.global.SharedPreferences;
import fr.cybefen.www.presenter.details.DetailsPresenter_Factory;
import fr.cybefen.www.presenter.home.HomePresenter_Factory;
import fr.cybefen.www.ui.fragment.BaseFragment_MembersInjector;
import fr.cybefen.www.ui.fragment.article.DetailsFragment;
import fr.cybefen.www.ui.fragment.article.DetailsFragment_MembersInjector;
import fr.cybefen.www.ui.fragment.home.HomeFragment;
import fr.cybefen.www.ui.fragment.home.HomeFragment_MembersInjector;

import javax.inject.Provider;

public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * Repository factories are not wrapped in DoubleCheck, so each get creates a new repository;
   * they are read only when a presenter is built, which the scoped providers below limit to once
   * each.
   */
  private PopularRepositoryImp_Factory popularRepositoryImpProvider;

  private FreshRepositoryImp_Factory freshRepositoryImpProvider;

  private NewsRepositoryImp_Factory newsRepositoryImpProvider;

  private UserInfoRepositoryImp_Factory userInfoRepositoryImpProvider;

  private HomePresenter_Factory homePresenterProvider;

  /**
   * Scoped with DoubleCheck, so every HomeFragment injected by this component receives the same
   * presenter instance.
   */
  private Provider<HomeContract.Presenter<HomeContract.View>>
      provideHomePresenterProvider;

  private DetailsArticleRepositoryImp_Factory detailsArticleRepositoryImpProvider;

  private NextArticleRepositoryImp_Factory nextArticleRepositoryImpProvider;

  private ToolsRepositoryImp_Factory toolsRepositoryImpProvider;

  private DetailsPresenter_Factory detailsPresenterProvider;

  private Provider<DetailsContract.Presenter<DetailsContract.View>>
      provideDetailsPresenterProvider;

  /**
   * Adapters over the application component; with DaggerApplicationComponent behind them, whose
   * getters are cached, they return the shared instances.
   */
  private PicassoProvider getPicassoProvider;

  private APIClientProvider getAPIClientProvider;

  private PreferencesProvider getPreferencesProvider;

  private DaggerFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The adapters come first because every repository factory below captures them when created;
    // assigning them later would hand those factories null.
    this.getPicassoProvider = new PicassoProvider(builder.applicationComponent);

    this.getAPIClientProvider = new APIClientProvider(builder.applicationComponent);

    this.getPreferencesProvider = new PreferencesProvider(builder.applicationComponent);

    this.popularRepositoryImpProvider = PopularRepositoryImp_Factory.create(getAPIClientProvider, getPreferencesProvider);

    this.freshRepositoryImpProvider = FreshRepositoryImp_Factory.create(getAPIClientProvider, getPreferencesProvider);

    this.newsRepositoryImpProvider = NewsRepositoryImp_Factory.create(getAPIClientProvider, getPreferencesProvider);

    this.userInfoRepositoryImpProvider = UserInfoRepositoryImp_Factory.create(getAPIClientProvider, getPreferencesProvider);

    // Provider is invariant in its type argument, so a factory typed for an implementation class
    // cannot be cast straight to a Provider of the repository interface; going through the raw
    // Provider compiles with the unchecked warning the method suppresses.
    this.homePresenterProvider =
        HomePresenter_Factory.create(
            (Provider<PopularRepository>) (Provider) popularRepositoryImpProvider,
            (Provider<FreshRepository>) (Provider) freshRepositoryImpProvider,
            (Provider<NewsRepository>) (Provider) newsRepositoryImpProvider,
            (Provider<UserInfoRepository>) (Provider) userInfoRepositoryImpProvider);

    // The module method receives the factory-built presenter, and DoubleCheck caches whatever it
    // returns after the first get.
    this.provideHomePresenterProvider =
        DoubleCheck.provider(
            FragmentModule_ProvideHomePresenterFactory.create(
                builder.fragmentModule, homePresenterProvider));

    // The details chain mirrors the home one: three fresh repositories feed one presenter, cached
    // per component.
    this.detailsArticleRepositoryImpProvider = DetailsArticleRepositoryImp_Factory.create(getAPIClientProvider, getPreferencesProvider);

    this.nextArticleRepositoryImpProvider = NextArticleRepositoryImp_Factory.create(getAPIClientProvider, getPreferencesProvider);

    this.toolsRepositoryImpProvider = ToolsRepositoryImp_Factory.create(getAPIClientProvider, getPreferencesProvider);

    this.detailsPresenterProvider =
        DetailsPresenter_Factory.create(
            (Provider<DetailsRepository>) (Provider) detailsArticleRepositoryImpProvider,
            (Provider<NextArticleRepository>) (Provider) nextArticleRepositoryImpProvider,
            (Provider<ToolsRepository>) (Provider) toolsRepositoryImpProvider);

    this.provideDetailsPresenterProvider =
        DoubleCheck.provider(
            FragmentModule_ProvideDetailsPresenterFactory.create(
                builder.fragmentModule, detailsPresenterProvider));
  }

  @Override
  public void inject(HomeFragment homeFragment) {
    injectHomeFragment(homeFragment);
  }

  @Override
  public void inject(DetailsFragment detailsFragment) {
    injectDetailsFragment(detailsFragment);
  }

  private HomeFragment injectHomeFragment(HomeFragment instance) {
    // Picasso arrives as a Lazy, so getPicasso on the application component runs only when the
    // fragment first uses it; the presenter is fetched eagerly.
    BaseFragment_MembersInjector.injectMPicasso(instance, DoubleCheck.lazy(getPicassoProvider));
    // The first injected HomeFragment triggers creation of the presenter with four new
    // repositories; later ones reuse that presenter.
    HomeFragment_MembersInjector.injectMPresenter(instance, provideHomePresenterProvider.get());
    return instance;
  }

  private DetailsFragment injectDetailsFragment(DetailsFragment instance) {
    BaseFragment_MembersInjector.injectMPicasso(instance, DoubleCheck.lazy(getPicassoProvider));
    // As with the home screen, only the first DetailsFragment pays for building the presenter and
    // its three repositories.
    DetailsFragment_MembersInjector.injectMPresenter(instance, provideDetailsPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private FragmentModule fragmentModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Neither dependency has a default here, so a missing one throws IllegalStateException at
     * build instead of failing later.
     */
    public FragmentComponent build() {
      if (fragmentModule == null) {
        throw new IllegalStateException(FragmentModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFragmentComponent(this);
    }

    public Builder fragmentModule(FragmentModule fragmentModule) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    /**
     * Null is rejected immediately with NullPointerException, so the build checks only catch
     * setters that were never called.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Each get asks the application component again; with DaggerApplicationComponent behind it,
   * repeated calls give the same Picasso.
   */
  private static class PicassoProvider implements Provider<Picasso> {
    private final ApplicationComponent applicationComponent;

    PicassoProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Picasso get() {
      // A null result throws NullPointerException with this message rather than injecting null.
      return Preconditions.checkNotNull(applicationComponent.getPicasso(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class APIClientProvider implements Provider<APIClient> {
    private final ApplicationComponent applicationComponent;

    APIClientProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public APIClient get() {
      // Each call forwards to getAPIClient; with DaggerApplicationComponent behind it, every
      // repository receives the same client.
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
      // Like the API client, preferences come back as the single application-wide instance when
      // DaggerApplicationComponent supplies them.
      return Preconditions.checkNotNull(applicationComponent.getPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
