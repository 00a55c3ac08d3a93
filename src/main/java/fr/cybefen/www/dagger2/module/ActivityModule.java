/*
 * Binds activity-level objects for injection: the activity itself, the same object as a Context
 * under @ActivityContext, and one presenter per screen contract. Each presenter method takes the
 * concrete presenter class and returns it unchanged as its contract interface, so consumers depend
 * only on the interface. The concrete instance comes from the graph's own binding for that class.
 * @PerActivity on these methods keeps one presenter per scoped component.
 */
package fr.cybefen.www.dagger2.module;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import dagger.Provides;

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
import fr.cybefen.www.dagger2.ActivityContext;
import fr.cybefen.www.dagger2.PerActivity;
import fr.cybefen.www.presenter.MainPresenter;
import fr.cybefen.www.presenter.SplashPresenter;
import fr.cybefen.www.presenter.comment.CommentPresenter;
import fr.cybefen.www.presenter.details.DetailsContainerPresenter;
import fr.cybefen.www.presenter.details.ImagePresenter;
import fr.cybefen.www.presenter.home.ThemaPresenter;
import fr.cybefen.www.presenter.quiz.QuizPresenter;
import fr.cybefen.www.presenter.search.SearchPresenter;
import fr.cybefen.www.presenter.subscribe.SubscribePresenter;
import fr.cybefen.www.presenter.subscribe.ToSubscribePresenter;
import fr.cybefen.www.presenter.tools.SubscriptionsPresenter;
import fr.cybefen.www.presenter.tools.ToolsPresenter;
import fr.cybefen.www.presenter.user.LoginPresenter;
import fr.cybefen.www.presenter.user.RegisterPresenter;
import fr.cybefen.www.presenter.user.RestPwdPresenter;
import fr.cybefen.www.presenter.user.UserInfoPresenter;

/**
 * The Class <code>ActivityModule</code> allows to provide objects requests with
 * Dagger 2. This classe is identified as a module with the presence of
 * the @Module annotation.
 */
@dagger.Module
public class ActivityModule {

    /**
     * The single activity behind both provideContext and provideActivity; nothing else writes it
     * after the constructor.
     */
    private AppCompatActivity mActivity;

    /**
     * Instantiates a new activity module.
     *
     * @param activity
     *            The activity.
     */
    public ActivityModule(AppCompatActivity activity) {

        // Stored without a null check, so a null activity would only show up when a consumer
        // receives it.
        mActivity = activity;
    }

    /**
     * Provide context.
     *
     * @return the context
     */
    @Provides
    @ActivityContext
    public Context provideContext() {

        // Only injection points marked with the @ActivityContext qualifier receive this Context;
        // an unqualified Context request does not match this method.
        return mActivity;
    }

    /**
     * Provide activity.
     *
     * @return the appCompatActivity
     */
    @Provides
    public AppCompatActivity provideActivity() {

        // Returns the same object as provideContext, typed as AppCompatActivity for code that
        // needs activity APIs.
        return mActivity;
    }

    /**
     * Provide splash presenter.
     *
     * @param presenter
     *            the presenter
     * @return the splash contract. presenter
     */
    @Provides
    @PerActivity
    public SplashContract.Presenter<SplashContract.View> provideSplashPresenter(
            SplashPresenter<SplashContract.View> presenter) {

        // Returned as is. The method only changes the declared type from SplashPresenter to the
        // contract's Presenter interface.
        return presenter;
    }

    /**
     * Provide login presenter.
     *
     * @param presenter
     *            the presenter
     * @return the LoginContract. presenter
     */
    @Provides
    @PerActivity
    public LoginContract.Presenter<LoginContract.View> provideLoginPresenter(
            LoginPresenter<LoginContract.View> presenter) {
        // Same pattern as the splash binding: the concrete LoginPresenter is exposed only through
        // LoginContract.Presenter.
        return presenter;
    }

    @Provides
    @PerActivity
    public UserInfoContract.Presenter<UserInfoContract.View> provideUserInfoPresenter(
            UserInfoPresenter<UserInfoContract.View> presenter) {
        return presenter;
    }

    @Provides
    @PerActivity
    public SubscribeContract.Presenter<SubscribeContract.View> provideSubscribePresenter(
            SubscribePresenter<SubscribeContract.View> presenter) {
        return presenter;
    }

    @Provides
    @PerActivity
    public RegisterContract.Presenter<RegisterContract.View> provideRegisterPresenter(
            RegisterPresenter<RegisterContract.View> presenter) {
        return presenter;
    }

    @Provides
    @PerActivity
    public RestPwdContract.Presenter<RestPwdContract.View> provideRestPwdPresenter(
            RestPwdPresenter<RestPwdContract.View> presenter) {
        // The method name is shortened to RestPwd to match the contract and presenter names as
        // they stand.
        return presenter;
    }

    /**
     * Provide details container presenter.
     *
     * @param presenter
     *            the presenter
     * @return the DetailsContainerContract. presenter
     */
    @Provides
    @PerActivity
    public DetailsContainerContract.Presenter<DetailsContainerContract.View> provideDetailsPresenter(
            DetailsContainerPresenter<DetailsContainerContract.View> presenter) {

        // ActivityModule_ProvideDetailsPresenterFactory calls this method by name. The factory is
        // therefore tied to provideDetailsPresenter, not to the DetailsContainer contract name.
        return presenter;
    }

    /**
     * ImagePresenter is imported from the details presenter package but is bound here to
     * ImageContract.
     */
    @Provides
    @PerActivity
    public ImageContract.Presenter<ImageContract.View> provideImagePresenter(
            ImagePresenter<ImageContract.View> presenter) {

        return presenter;
    }

    @Provides
    @PerActivity
    public CommentContract.Presenter<CommentContract.View> provideCommentPresenter(
            CommentPresenter<CommentContract.View> presenter) {

        // CommentPresenter reaches consumers through
        // ActivityModule_ProvideCommentPresenterFactory, which wraps this call in a null check.
        return presenter;
    }

    /**
     * Provide main presenter.
     *
     * @param presenter
     *            the presenter
     * @return the MainContract. presenter
     */
    @Provides
    @PerActivity
    public MainContract.Presenter<MainContract.View> provideMainPresenter(
            MainPresenter<MainContract.View> presenter) {

        // MainContract.Presenter is built from MainPresenter through
        // ActivityModule_ProvideMainPresenterFactory, which calls this method.
        return presenter;
    }

    @Provides
    @PerActivity
    public QuizContract.Presenter<QuizContract.View> provideQuizPresenter(
            QuizPresenter<QuizContract.View> presenter) {
        return presenter;
    }

    @Provides
    @PerActivity
    public SearchContract.Presenter<SearchContract.View> provideSearchPresenter(
            SearchPresenter<SearchContract.View> presenter) {
        return presenter;
    }

    @Provides
    @PerActivity
    public ToolsContract.Presenter<ToolsContract.View> provideToolsPresenter(
            ToolsPresenter<ToolsContract.View> presenter) {
        // Besides the presenter, consumers in this scope can also request the activity and the
        // qualified Context from this module.
        return presenter;
    }

    @Provides
    @PerActivity
    public ToSubscribeContract.Presenter<ToSubscribeContract.View> provideToSubscribePresenter(
            ToSubscribePresenter<ToSubscribeContract.View> presenter) {
        return presenter;
    }

    @Provides
    @PerActivity
    public SubscriptionsContract.Presenter<SubscriptionsContract.View> provideSubscriptionPresenter(
            SubscriptionsPresenter<SubscriptionsContract.View> presenter) {
        // The method name is singular while the contract and presenter are plural; the name is
        // kept as it stands.
        return presenter;
    }

    @Provides
    @PerActivity
    public ThemaContract.Presenter<ThemaContract.View> provideThemaPresenter(
            ThemaPresenter<ThemaContract.View> presenter) {
        // Each presenter method here follows one rule: a non-null argument in, the same reference
        // out.
        return presenter;
    }
}
