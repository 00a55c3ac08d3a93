/*
 * Wires presenters for the app's activities from an ActivityModule and three objects supplied by
 * an ApplicationComponent: an API client, preferences and a Picasso instance. The Builder collects
 * both inputs, and the constructor runs initialize once. initialize chains repository factories
 * into presenter factories and wraps each module-provided presenter in DoubleCheck, so each
 * presenter is created at most once per component instance. Each public inject overload forwards
 * to a private helper. The helper gives the activity a lazily fetched Picasso first and then its
 * memoized presenter. The three nested provider classes call the application component on every
 * get() and reject null results.
 */
package fr.cybefen.www.dagger2.component;

import com.squareup.picasso.Picasso;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import fr.cybefen.www.contract.MainContract;
import fr.cybefen.www.contract.SplashContract;
import fr.cybefen.www.contract.ToolsContract;
import fr.cybefen.www.contract.comment.CommentContract;
import fr.cybefen.www.contract.details.DetailsContainerContract;
import fr.cybefen.www.contract.home.ThemaContract;
import fr.cybefen.www.contract.image.ImageContract;
import fr.cybefen.www.contract.quiz.QuizContract;
import fr.cybefen.www.contract.search.SearchContract;
import fr.cybefen.www.contract.subscribe.SubscribeContract;
import fr.cybefen.www.contract.subscribe.ToSubscribeContract;
import fr.cybefen.www.contract.tools.SubscriptionsContract;
import fr.cybefen.www.contract.user.LoginContract;
import fr.cybefen.www.contract.user.RegisterContract;
import fr.cybefen.www.contract.user.RestPwdContract;
import fr.cybefen.www.contract.user.UserInfoContract;
import fr.cybefen.www.dagger2.module.ActivityModule;
import fr.cybefen.www.dagger2.module.ActivityModule_ProvideCommentPresenterFactory;
import fr.cybefen.www.dagger2.module.ActivityModule_ProvideDetailsPresenterFactory;
import fr.cybefen.www.dagger2.module.ActivityModule_ProvideImagePresenterFactory;
import fr.cybefen.www.dagger2.module.ActivityModule_ProvideLoginPresenterFactory;
import fr.cybefen.www.dagger2.module.ActivityModule_ProvideMainPresenterFactory;
import fr.cybefen.www.dagger2.module.ActivityModule_ProvideQuizPresenterFactory;
import fr.cybefen.www.dagger2.module.ActivityModule_ProvideRegisterPresenterFactory;
import fr.cybefen.www.dagger2.module.ActivityModule_ProvideRestPwdPresenterFactory;
import fr.cybefen.www.dagger2.module.ActivityModule_ProvideSearchPresenterFactory;
import fr.cybefen.www.dagger2.module.ActivityModule_ProvideSplashPresenterFactory;
import fr.cybefen.www.dagger2.module.ActivityModule_ProvideSubscribePresenterFactory;
import fr.cybefen.www.dagger2.module.ActivityModule_ProvideSubscriptionPresenterFactory;
import fr.cybefen.www.dagger2.module.ActivityModule_ProvideThemaPresenterFactory;
import fr.cybefen.www.dagger2.module.ActivityModule_ProvideToSubscribePresenterFactory;
import fr.cybefen.www.dagger2.module.ActivityModule_ProvideToolsPresenterFactory;
import fr.cybefen.www.dagger2.module.ActivityModule_ProvideUserInfoPresenterFactory;
import fr.cybefen.www.data.repository.abs.ToolsRepository;
import fr.cybefen.www.data.repository.abs.article.SearchRepository;
import fr.cybefen.www.data.repository.abs.comment.CommentAddRepository;
import fr.cybefen.www.data.repository.abs.comment.CommentRepository;
import fr.cybefen.www.data.repository.abs.user.UserInfoRepository;
import fr.cybefen.www.data.repository.impl.ToolsRepositoryImp_Factory;
import fr.cybefen.www.data.repository.impl.article.FolderNewsRepositoryImp_Factory;
import fr.cybefen.www.data.repository.impl.article.SearchRepositoryImp_Factory;
import fr.cybefen.www.data.repository.impl.article.thema.ThemaNewsRepositoryImp_Factory;
import fr.cybefen.www.data.repository.impl.comment.CommentAddRepositoryImp_Factory;
import fr.cybefen.www.data.repository.impl.comment.CommentRepositoryImp_Factory;
import fr.cybefen.www.data.repository.impl.quiz.QuizRepositoryImp_Factory;
import fr.cybefen.www.data.repository.impl.user.LoginRepositoryImp_Factory;
import fr.cybefen.www.data.repository.impl.user.RegisterRepositoryImp_Factory;
import fr.cybefen.www.data.repository.impl.user.RestPwdRepositoryImp_Factory;
import fr.cybefen.www.data.repository.impl.user.SplashRepositoryImp_Factory;
import fr.cybefen.www.data.repository.impl.user.UserInfoRepositoryImp_Factory;
import fr.cybefen.www.data.retrofit.APIClient;
import fr.cybefen.www.global.SharedPreferences;
import fr.cybefen.www.presenter.MainPresenter_Factory;
import fr.cybefen.www.presenter.SplashPresenter_Factory;
import fr.cybefen.www.presenter.comment.CommentPresenter_Factory;
import fr.cybefen.www.presenter.details.DetailsContainerPresenter_Factory;
import fr.cybefen.www.presenter.details.ImagePresenter_Factory;
import fr.cybefen.www.presenter.home.ThemaPresenter_Factory;
import fr.cybefen.www.presenter.quiz.QuizPresenter_Factory;
import fr.cybefen.www.presenter.search.SearchPresenter_Factory;
import fr.cybefen.www.presenter.subscribe.SubscribePresenter_Factory;
import fr.cybefen.www.presenter.subscribe.ToSubscribePresenter_Factory;
import fr.cybefen.www.presenter.tools.SubscriptionsPresenter_Factory;
import fr.cybefen.www.presenter.tools.ToolsPresenter_Factory;
import fr.cybefen.www.presenter.user.LoginPresenter_Factory;
import fr.cybefen.www.presenter.user.RegisterPresenter_Factory;
import fr.cybefen.www.presenter.user.RestPwdPresenter_Factory;
import fr.cybefen.www.presenter.user.UserInfoPresenter_Factory;
import fr.cybefen.www.ui.activity.BaseActivity_MembersInjector;
import fr.cybefen.www.ui.activity.MainActivity;
import fr.cybefen.www.ui.activity.MainActivity_MembersInjector;
import fr.cybefen.www.ui.activity.SplashActivity;
import fr.cybefen.www.ui.activity.SplashActivity_MembersInjector;
import fr.cybefen.www.ui.activity.articles.DetailsActivity;
import fr.cybefen.www.ui.activity.articles.DetailsActivity_MembersInjector;
import fr.cybefen.www.ui.activity.articles.ImagesActivity;
import fr.cybefen.www.ui.activity.articles.ImagesActivity_MembersInjector;
import fr.cybefen.www.ui.activity.articles.QuizActivity;
import fr.cybefen.www.ui.activity.articles.QuizActivity_MembersInjector;
import fr.cybefen.www.ui.activity.comment.CommentActivity;
import fr.cybefen.www.ui.activity.comment.CommentActivity_MembersInjector;
import fr.cybefen.www.ui.activity.home.ThemaActivity;
import fr.cybefen.www.ui.activity.home.ThemaActivity_MembersInjector;
import fr.cybefen.www.ui.activity.search.SearchActivity;
import fr.cybefen.www.ui.activity.search.SearchActivity_MembersInjector;
import fr.cybefen.www.ui.activity.subscribe.SubscribeActivity;
import fr.cybefen.www.ui.activity.subscribe.SubscribeActivity_MembersInjector;
import fr.cybefen.www.ui.activity.subscribe.ToSubscribeActivity;
import fr.cybefen.www.ui.activity.subscribe.ToSubscribeActivity_MembersInjector;
import fr.cybefen.www.ui.activity.tools.SubscriptionsActivity;
import fr.cybefen.www.ui.activity.tools.SubscriptionsActivity_MembersInjector;
import fr.cybefen.www.ui.activity.tools.ToolsActivity;
import fr.cybefen.www.ui.activity.tools.ToolsActivity_MembersInjector;
import fr.cybefen.www.ui.activity.tools.UserInfoActivity;
import fr.cybefen.www.ui.activity.tools.UserInfoActivity_MembersInjector;
import fr.cybefen.www.ui.activity.user.LoginActivity;
import fr.cybefen.www.ui.activity.user.LoginActivity_MembersInjector;
import fr.cybefen.www.ui.activity.user.RegisterActivity;
import fr.cybefen.www.ui.activity.user.RegisterActivity_MembersInjector;
import fr.cybefen.www.ui.activity.user.ResetPasswordActivity;
import fr.cybefen.www.ui.activity.user.ResetPasswordActivity_MembersInjector;

import javax.inject.Provider;

/**
 * Holds one provider per dependency. All fields are assigned only by initialize, which the
 * constructor runs before the instance is returned. Fields named provide...PresenterProvider are
 * the memoized presenter sources read by the inject helpers. The other fields are intermediate
 * factories, kept so that several presenter factories can share them.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Each presenter provider below is a DoubleCheck wrapper. The first get() builds the presenter,
   * and every later get() on the same component returns that same object. For example, two
   * SplashActivity instances injected by one component receive one shared presenter.
   */
  private Provider<SplashContract.Presenter<SplashContract.View>> provideSplashPresenterProvider;

  private Provider<RestPwdContract.Presenter<RestPwdContract.View>>
      provideRestPwdPresenterProvider;

  private Provider<RegisterContract.Presenter<RegisterContract.View>>
      provideRegisterPresenterProvider;

  private Provider<LoginContract.Presenter<LoginContract.View>> provideLoginPresenterProvider;

  private Provider<ThemaContract.Presenter<ThemaContract.View>> provideThemaPresenterProvider;

  private Provider<ToolsContract.Presenter<ToolsContract.View>> provideToolsPresenterProvider;

  private Provider<DetailsContainerContract.Presenter<DetailsContainerContract.View>>
      provideDetailsPresenterProvider;

  private Provider<CommentContract.Presenter<CommentContract.View>>
      provideCommentPresenterProvider;

  private Provider<QuizContract.Presenter<QuizContract.View>> provideQuizPresenterProvider;

  private Provider<MainContract.Presenter<MainContract.View>> provideMainPresenterProvider;

  private Provider<UserInfoContract.Presenter<UserInfoContract.View>>
      provideUserInfoPresenterProvider;

  private Provider<SubscriptionsContract.Presenter<SubscriptionsContract.View>>
      provideSubscriptionPresenterProvider;

  private Provider<SearchContract.Presenter<SearchContract.View>> provideSearchPresenterProvider;

  private Provider<SubscribeContract.Presenter<SubscribeContract.View>>
      provideSubscribePresenterProvider;

  private Provider<
          ToSubscribeContract.Presenter<
              ToSubscribeContract.View>> provideToSubscribePresenterProvider;

  private Provider<ImageContract.Presenter<ImageContract.View>> provideImagePresenterProvider;

  /**
   * Factories for concrete presenters and repositories, none wrapped in DoubleCheck here. They are
   * stored only so initialize can pass them on; the inject helpers never read them directly and
   * reach them only through the memoized providers above.
   */
  private SplashPresenter_Factory splashPresenterProvider;

  private SplashRepositoryImp_Factory splashRepositoryImpProvider;

  /**
   * Bridge to the application component's API client. Every repository factory in initialize
   * receives it.
   */
  private ApplicationApiClientProvider getAPIClientProvider;

  /**
   * Bridge to the application component's preferences. It is passed to every repository factory
   * alongside the API client bridge.
   */
  private ApplicationPreferencesProvider getPreferencesProvider;

  private RestPwdPresenter_Factory restPwdPresenterProvider;

  private RestPwdRepositoryImp_Factory restPwdRepositoryImpProvider;

  private RegisterPresenter_Factory registerPresenterProvider;

  private RegisterRepositoryImp_Factory registerRepositoryImpProvider;

  private LoginPresenter_Factory loginPresenterProvider;

  private LoginRepositoryImp_Factory loginRepositoryImpProvider;

  private ThemaPresenter_Factory themaPresenterProvider;

  private ThemaNewsRepositoryImp_Factory themaNewsRepositoryImpProvider;

  private ToolsPresenter_Factory toolsPresenterProvider;

  private ToolsRepositoryImp_Factory toolsRepositoryImpProvider;

  /**
   * Passed to the Tools, Comment, Main, UserInfo and Subscriptions presenter factories. It must
   * therefore be assigned before any of them is created.
   */
  private UserInfoRepositoryImp_Factory userInfoRepositoryImpProvider;

  private CommentPresenter_Factory commentPresenterProvider;

  private CommentRepositoryImp_Factory commentRepositoryImpProvider;

  private CommentAddRepositoryImp_Factory commentAddRepositoryImpProvider;

  private QuizPresenter_Factory quizPresenterProvider;

  private QuizRepositoryImp_Factory quizRepositoryImpProvider;

  private MainPresenter_Factory mainPresenterProvider;

  private UserInfoPresenter_Factory userInfoPresenterProvider;

  private SubscriptionsPresenter_Factory subscriptionsPresenterProvider;

  private SearchPresenter_Factory searchPresenterProvider;

  private SearchRepositoryImp_Factory searchRepositoryImpProvider;

  private SubscribePresenter_Factory subscribePresenterProvider;

  private ToSubscribePresenter_Factory toSubscribePresenterProvider;

  private FolderNewsRepositoryImp_Factory folderNewsRepositoryImpProvider;

  /**
   * Read only by the inject helpers. Each helper wraps it in a fresh DoubleCheck.lazy, so it is
   * not memoized for the component as a whole.
   */
  private ApplicationPicassoProvider getPicassoProvider;

  /**
   * Private, so a component can only come from Builder.build(), which has already checked both
   * inputs. The whole provider graph is wired before the instance is returned to the caller.
   */
  private DaggerActivityComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Callers set activityModule and applicationComponent on the returned Builder, then call
   * build(). Omitting either makes build() throw.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The raw Provider casts below retype factories of concrete repositories as providers of the
   * abstract repository types the presenter factories take. Those casts are unchecked, hence the
   * suppression. Statement order matters: each create call reads fields assigned earlier. Moving
   * one above the assignment of a field it reads would pass null instead of a provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The three bridges are built first because every repository factory below takes the API
    // client and preferences providers. The Picasso bridge is only read later, by the inject
    // helpers.
    this.getPicassoProvider = new ApplicationPicassoProvider(builder.applicationComponent);
    this.getAPIClientProvider = new ApplicationApiClientProvider(builder.applicationComponent);
    this.getPreferencesProvider = new ApplicationPreferencesProvider(builder.applicationComponent);
    // The assignment inside the argument stores the repository factory in its field and passes the
    // same object to the presenter factory in one expression. RestPwd, Register, Login, Thema and
    // Quiz use the same pattern.
    this.splashPresenterProvider =
        SplashPresenter_Factory.create(
            (Provider) (splashRepositoryImpProvider =
                SplashRepositoryImp_Factory.create(getAPIClientProvider, getPreferencesProvider)));
    // DoubleCheck.provider memoizes the module factory's result, so the first get() creates the
    // splash presenter and later calls reuse it. The module factory receives the ActivityModule
    // held by the builder together with the concrete presenter factory.
    this.provideSplashPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideSplashPresenterFactory.create(
                builder.activityModule, splashPresenterProvider));
    this.restPwdPresenterProvider =
        RestPwdPresenter_Factory.create(
            (Provider) (restPwdRepositoryImpProvider =
                RestPwdRepositoryImp_Factory.create(getAPIClientProvider, getPreferencesProvider)));
    this.provideRestPwdPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideRestPwdPresenterFactory.create(
                builder.activityModule, restPwdPresenterProvider));
    // Same inline pattern as above. The register repository factory is used only by the register
    // presenter factory.
    this.registerPresenterProvider =
        RegisterPresenter_Factory.create(
            (Provider) (registerRepositoryImpProvider =
                RegisterRepositoryImp_Factory.create(getAPIClientProvider, getPreferencesProvider)));
    this.provideRegisterPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideRegisterPresenterFactory.create(
                builder.activityModule, registerPresenterProvider));
    this.loginPresenterProvider =
        LoginPresenter_Factory.create(
            (Provider) (loginRepositoryImpProvider =
                LoginRepositoryImp_Factory.create(getAPIClientProvider, getPreferencesProvider)));
    this.provideLoginPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideLoginPresenterFactory.create(
                builder.activityModule, loginPresenterProvider));
    this.themaPresenterProvider =
        ThemaPresenter_Factory.create(
            (Provider) (themaNewsRepositoryImpProvider =
                ThemaNewsRepositoryImp_Factory.create(getAPIClientProvider, getPreferencesProvider)));
    this.provideThemaPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideThemaPresenterFactory.create(
                builder.activityModule, themaPresenterProvider));
    // The tools and user-info repository factories are created on their own, not inline, because
    // several presenter factories below share them. toolsRepositoryImpProvider is later read by
    // the Tools, Main, Subscriptions, Search, Subscribe and ToSubscribe presenter factories.
    this.toolsRepositoryImpProvider =
        ToolsRepositoryImp_Factory.create(getAPIClientProvider, getPreferencesProvider);
    this.userInfoRepositoryImpProvider =
        UserInfoRepositoryImp_Factory.create(getAPIClientProvider, getPreferencesProvider);
    // Each argument is first cast to a raw Provider and then to the typed provider of the abstract
    // repository. This lets a factory of the concrete repository stand where the presenter factory
    // expects the abstract repository type.
    this.toolsPresenterProvider =
        ToolsPresenter_Factory.create(
            (Provider<ToolsRepository>) (Provider) toolsRepositoryImpProvider,
            (Provider<UserInfoRepository>) (Provider) userInfoRepositoryImpProvider);
    this.provideToolsPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideToolsPresenterFactory.create(
                builder.activityModule, toolsPresenterProvider));
    // The details presenter factory takes no arguments. It is created inline and not kept in a
    // field; only its memoized wrapper is stored.
    this.provideDetailsPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideDetailsPresenterFactory.create(
                builder.activityModule, DetailsContainerPresenter_Factory.create()));
    // The comment and comment-add repository factories are used only by the comment presenter
    // factory. That factory also receives the user-info factory shared with other presenters.
    this.commentRepositoryImpProvider =
        CommentRepositoryImp_Factory.create(getAPIClientProvider, getPreferencesProvider);
    this.commentAddRepositoryImpProvider =
        CommentAddRepositoryImp_Factory.create(getAPIClientProvider, getPreferencesProvider);
    this.commentPresenterProvider =
        CommentPresenter_Factory.create(
            (Provider<CommentRepository>) (Provider) commentRepositoryImpProvider,
            (Provider<CommentAddRepository>) (Provider) commentAddRepositoryImpProvider,
            (Provider<UserInfoRepository>) (Provider) userInfoRepositoryImpProvider);
    this.provideCommentPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideCommentPresenterFactory.create(
                builder.activityModule, commentPresenterProvider));
    // Inline pattern again. Both the quiz repository factory and its presenter factory are stored,
    // but only the memoized wrapper below is read by an inject helper.
    this.quizPresenterProvider =
        QuizPresenter_Factory.create(
            (Provider) (quizRepositoryImpProvider =
                QuizRepositoryImp_Factory.create(getAPIClientProvider, getPreferencesProvider)));
    this.provideQuizPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideQuizPresenterFactory.create(
                builder.activityModule, quizPresenterProvider));
    // Must be assigned before the Main presenter factory on the next statement. The Search and
    // Subscribe presenter factories also share it.
    this.searchRepositoryImpProvider =
        SearchRepositoryImp_Factory.create(getAPIClientProvider, getPreferencesProvider);
    // The Main presenter factory receives the user-info, tools and search repository sources in
    // the order its create method takes them. All three were assigned by the statements above.
    this.mainPresenterProvider =
        MainPresenter_Factory.create(
            (Provider<UserInfoRepository>) (Provider) userInfoRepositoryImpProvider,
            (Provider<ToolsRepository>) (Provider) toolsRepositoryImpProvider,
            (Provider<SearchRepository>) (Provider) searchRepositoryImpProvider);
    this.provideMainPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideMainPresenterFactory.create(
                builder.activityModule, mainPresenterProvider));
    // The UserInfo presenter factory depends only on the shared user-info repository factory.
    this.userInfoPresenterProvider =
        UserInfoPresenter_Factory.create(
            (Provider<UserInfoRepository>) (Provider) userInfoRepositoryImpProvider);
    this.provideUserInfoPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideUserInfoPresenterFactory.create(
                builder.activityModule, userInfoPresenterProvider));
    // Its memoized wrapper is stored as provideSubscriptionPresenterProvider, the field that
    // injectSubscriptionsActivity reads.
    this.subscriptionsPresenterProvider =
        SubscriptionsPresenter_Factory.create(
            (Provider<UserInfoRepository>) (Provider) userInfoRepositoryImpProvider,
            (Provider<ToolsRepository>) (Provider) toolsRepositoryImpProvider);
    this.provideSubscriptionPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideSubscriptionPresenterFactory.create(
                builder.activityModule, subscriptionsPresenterProvider));
    this.searchPresenterProvider =
        SearchPresenter_Factory.create(
            (Provider<SearchRepository>) (Provider) searchRepositoryImpProvider,
            (Provider<ToolsRepository>) (Provider) toolsRepositoryImpProvider);
    this.provideSearchPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideSearchPresenterFactory.create(
                builder.activityModule, searchPresenterProvider));
    // Takes the same two repository sources, in the same order, as the Search presenter factory.
    // It still gets its own factory and its own memoized wrapper, so the two presenters are
    // distinct objects.
    this.subscribePresenterProvider =
        SubscribePresenter_Factory.create(
            (Provider<SearchRepository>) (Provider) searchRepositoryImpProvider,
            (Provider<ToolsRepository>) (Provider) toolsRepositoryImpProvider);
    this.provideSubscribePresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideSubscribePresenterFactory.create(
                builder.activityModule, subscribePresenterProvider));
    // Like the details presenter, the image presenter factory has no inputs and is created inline.
    this.provideImagePresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideImagePresenterFactory.create(
                builder.activityModule, ImagePresenter_Factory.create()));
    // The folder news repository factory is used only by the ToSubscribe presenter factory. It is
    // passed through a single raw cast as that factory's first argument.
    this.folderNewsRepositoryImpProvider =
        FolderNewsRepositoryImp_Factory.create(getAPIClientProvider, getPreferencesProvider);
    this.toSubscribePresenterProvider =
        ToSubscribePresenter_Factory.create(
            (Provider) folderNewsRepositoryImpProvider,
            (Provider<ToolsRepository>) (Provider) toolsRepositoryImpProvider);
    // The last memoized provider. After this statement every field read by the inject helpers has
    // been assigned.
    this.provideToSubscribePresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideToSubscribePresenterFactory.create(
                builder.activityModule, toSubscribePresenterProvider));
  }

  /**
   * Public injection entry points, one overload per activity type. Each forwards to the private
   * helper for the same type. The overload is chosen by the argument's compile-time type, so
   * callers must pass the concrete activity class.
   */
  @Override
  public void inject(SplashActivity splashActivity) {
    injectSplashActivity(splashActivity);
  }

  @Override
  public void inject(ResetPasswordActivity resetPasswordActivity) {
    injectResetPasswordActivity(resetPasswordActivity);
  }

  @Override
  public void inject(RegisterActivity registerActivity) {
    injectRegisterActivity(registerActivity);
  }

  @Override
  public void inject(LoginActivity loginActivity) {
    injectLoginActivity(loginActivity);
  }

  @Override
  public void inject(ThemaActivity themaActivity) {
    injectThemaActivity(themaActivity);
  }

  @Override
  public void inject(ToolsActivity toolsActivity) {
    injectToolsActivity(toolsActivity);
  }

  @Override
  public void inject(DetailsActivity detailsActivity) {
    injectDetailsActivity(detailsActivity);
  }

  @Override
  public void inject(CommentActivity commentActivity) {
    injectCommentActivity(commentActivity);
  }

  @Override
  public void inject(QuizActivity quizActivity) {
    injectQuizActivity(quizActivity);
  }

  @Override
  public void inject(MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  @Override
  public void inject(UserInfoActivity userInfoActivity) {
    injectUserInfoActivity(userInfoActivity);
  }

  @Override
  public void inject(SubscriptionsActivity subscriptionsActivity) {
    injectSubscriptionsActivity(subscriptionsActivity);
  }

  @Override
  public void inject(SearchActivity searchActivity) {
    injectSearchActivity(searchActivity);
  }

  @Override
  public void inject(SubscribeActivity subscribeActivity) {
    injectSubscribeActivity(subscribeActivity);
  }

  @Override
  public void inject(ImagesActivity imagesActivity) {
    injectImagesActivity(imagesActivity);
  }

  @Override
  public void inject(ToSubscribeActivity toSubscribeActivity) {
    injectToSubscribeActivity(toSubscribeActivity);
  }

  /**
   * Fills the base-class Picasso field first, then the presenter. DoubleCheck.lazy yields a Lazy
   * whose first get() calls the Picasso bridge and caches the result for this activity only. The
   * presenter get() goes through the memoized provider, so the first injection builds the
   * presenter and later ones reuse it. The returned instance is ignored by inject.
   */
  private SplashActivity injectSplashActivity(SplashActivity instance) {
    BaseActivity_MembersInjector.injectMPicasso(instance, DoubleCheck.lazy(getPicassoProvider));
    SplashActivity_MembersInjector.injectMPresenter(
        instance, provideSplashPresenterProvider.get());
    return instance;
  }

  /**
   * Pairs ResetPasswordActivity with the RestPwd presenter provider assigned in initialize.
   */
  private ResetPasswordActivity injectResetPasswordActivity(ResetPasswordActivity instance) {
    BaseActivity_MembersInjector.injectMPicasso(instance, DoubleCheck.lazy(getPicassoProvider));
    ResetPasswordActivity_MembersInjector.injectMPresenter(
        instance, provideRestPwdPresenterProvider.get());
    return instance;
  }

  private RegisterActivity injectRegisterActivity(RegisterActivity instance) {
    BaseActivity_MembersInjector.injectMPicasso(instance, DoubleCheck.lazy(getPicassoProvider));
    RegisterActivity_MembersInjector.injectMPresenter(
        instance, provideRegisterPresenterProvider.get());
    return instance;
  }

  private LoginActivity injectLoginActivity(LoginActivity instance) {
    BaseActivity_MembersInjector.injectMPicasso(instance, DoubleCheck.lazy(getPicassoProvider));
    LoginActivity_MembersInjector.injectMPresenter(instance, provideLoginPresenterProvider.get());
    return instance;
  }

  /**
   * The Thema presenter handed over here is the one wired from the Thema news repository factory.
   */
  private ThemaActivity injectThemaActivity(ThemaActivity instance) {
    BaseActivity_MembersInjector.injectMPicasso(instance, DoubleCheck.lazy(getPicassoProvider));
    ThemaActivity_MembersInjector.injectMPresenter(instance, provideThemaPresenterProvider.get());
    return instance;
  }

  /**
   * The Tools presenter handed over here is the one wired from both the tools and user-info
   * repository factories.
   */
  private ToolsActivity injectToolsActivity(ToolsActivity instance) {
    BaseActivity_MembersInjector.injectMPicasso(instance, DoubleCheck.lazy(getPicassoProvider));
    ToolsActivity_MembersInjector.injectMPresenter(instance, provideToolsPresenterProvider.get());
    return instance;
  }

  /**
   * The details presenter has no repository dependencies. Its memoized provider needs only the
   * module and the no-argument presenter factory.
   */
  private DetailsActivity injectDetailsActivity(DetailsActivity instance) {
    BaseActivity_MembersInjector.injectMPicasso(instance, DoubleCheck.lazy(getPicassoProvider));
    DetailsActivity_MembersInjector.injectMPresenter(
        instance, provideDetailsPresenterProvider.get());
    return instance;
  }

  /**
   * The comment presenter handed over here is the one wired from the comment, comment-add and
   * user-info repository factories.
   */
  private CommentActivity injectCommentActivity(CommentActivity instance) {
    BaseActivity_MembersInjector.injectMPicasso(instance, DoubleCheck.lazy(getPicassoProvider));
    CommentActivity_MembersInjector.injectMPresenter(
        instance, provideCommentPresenterProvider.get());
    return instance;
  }

  private QuizActivity injectQuizActivity(QuizActivity instance) {
    BaseActivity_MembersInjector.injectMPicasso(instance, DoubleCheck.lazy(getPicassoProvider));
    QuizActivity_MembersInjector.injectMPresenter(instance, provideQuizPresenterProvider.get());
    return instance;
  }

  /**
   * The Main presenter wired from the user-info, tools and search repository factories is shared
   * by every MainActivity this component injects.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    BaseActivity_MembersInjector.injectMPicasso(instance, DoubleCheck.lazy(getPicassoProvider));
    MainActivity_MembersInjector.injectMPresenter(instance, provideMainPresenterProvider.get());
    return instance;
  }

  private UserInfoActivity injectUserInfoActivity(UserInfoActivity instance) {
    BaseActivity_MembersInjector.injectMPicasso(instance, DoubleCheck.lazy(getPicassoProvider));
    UserInfoActivity_MembersInjector.injectMPresenter(
        instance, provideUserInfoPresenterProvider.get());
    return instance;
  }

  /**
   * Reads provideSubscriptionPresenterProvider. That field, not subscriptionsPresenterProvider,
   * holds the memoized presenter.
   */
  private SubscriptionsActivity injectSubscriptionsActivity(SubscriptionsActivity instance) {
    BaseActivity_MembersInjector.injectMPicasso(instance, DoubleCheck.lazy(getPicassoProvider));
    SubscriptionsActivity_MembersInjector.injectMPresenter(
        instance, provideSubscriptionPresenterProvider.get());
    return instance;
  }

  private SearchActivity injectSearchActivity(SearchActivity instance) {
    BaseActivity_MembersInjector.injectMPicasso(instance, DoubleCheck.lazy(getPicassoProvider));
    SearchActivity_MembersInjector.injectMPresenter(instance, provideSearchPresenterProvider.get());
    return instance;
  }

  private SubscribeActivity injectSubscribeActivity(SubscribeActivity instance) {
    BaseActivity_MembersInjector.injectMPicasso(instance, DoubleCheck.lazy(getPicassoProvider));
    SubscribeActivity_MembersInjector.injectMPresenter(
        instance, provideSubscribePresenterProvider.get());
    return instance;
  }

  /**
   * The image presenter, like the details one, comes from a factory with no inputs.
   */
  private ImagesActivity injectImagesActivity(ImagesActivity instance) {
    BaseActivity_MembersInjector.injectMPicasso(instance, DoubleCheck.lazy(getPicassoProvider));
    ImagesActivity_MembersInjector.injectMPresenter(instance, provideImagePresenterProvider.get());
    return instance;
  }

  /**
   * The ToSubscribe presenter handed over here is the one wired from the folder news and tools
   * repository factories.
   */
  private ToSubscribeActivity injectToSubscribeActivity(ToSubscribeActivity instance) {
    BaseActivity_MembersInjector.injectMPicasso(instance, DoubleCheck.lazy(getPicassoProvider));
    ToSubscribeActivity_MembersInjector.injectMPresenter(
        instance, provideToSubscribePresenterProvider.get());
    return instance;
  }

  /**
   * Collects the two required inputs. The setters return the builder for chaining and can be
   * called in any order. Calling a setter again replaces the earlier value.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private ApplicationComponent applicationComponent;

    /**
     * Private, so builders come only from DaggerActivityComponent.builder().
     */
    private Builder() {}

    public ActivityComponent build() {
      // Both checks run before construction. A missing input therefore fails with an
      // IllegalStateException naming the missing type, instead of reaching initialize as null.
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      // Each build() creates a new component with new memoized providers. Presenters are not
      // shared between two components, even when both were built from the same inputs.
      return new DaggerActivityComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // checkNotNull throws on a null argument, so a null module is rejected here rather than at
      // build().
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Same null rejection for the application component, which all three bridges capture.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Adapts the application component's preferences getter to a Provider so repository factories
   * can take it. It caches nothing, so each get() calls getPreferences() again.
   */
  private static class ApplicationPreferencesProvider implements Provider<SharedPreferences> {
    private final ApplicationComponent applicationComponent;

    ApplicationPreferencesProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SharedPreferences get() {
      // A null from the component becomes a NullPointerException carrying this message, rather
      // than being handed to a repository.
      return Preconditions.checkNotNull(
          applicationComponent.getPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter for the API client. It is also uncached and is shared by every repository
   * factory.
   */
  private static class ApplicationApiClientProvider implements Provider<APIClient> {
    private final ApplicationComponent applicationComponent;

    ApplicationApiClientProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public APIClient get() {
      // A null API client is rejected here in the same way, with the same message.
      return Preconditions.checkNotNull(
          applicationComponent.getAPIClient(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only through DoubleCheck.lazy in the inject helpers. getPicasso() is therefore called at
   * most once per injected activity, on that activity's first Lazy.get(), and never during
   * injection itself.
   */
  private static class ApplicationPicassoProvider implements Provider<Picasso> {
    private final ApplicationComponent applicationComponent;

    ApplicationPicassoProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Picasso get() {
      // A null Picasso is rejected at that first Lazy.get(), not when the activity is injected.
      return Preconditions.checkNotNull(
          applicationComponent.getPicasso(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
