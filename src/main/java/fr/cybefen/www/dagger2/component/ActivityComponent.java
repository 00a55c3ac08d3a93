/*
 * Declares a per-activity injector that fills the injected members of each listed screen. It
 * builds on ApplicationComponent, whose exposed getters supply the shared API client, preferences,
 * Picasso and Gson, and adds ActivityModule and RepositoryModule bindings on top. An
 * ApplicationComponent must exist before this component can be built, and an activity passes
 * itself to its matching inject overload.
 */
package fr.cybefen.www.dagger2.component;

import dagger.Component;

import fr.cybefen.www.dagger2.PerActivity;
import fr.cybefen.www.dagger2.module.ActivityModule;
import fr.cybefen.www.dagger2.module.RepositoryModule;
import fr.cybefen.www.ui.activity.MainActivity;
import fr.cybefen.www.ui.activity.SplashActivity;
import fr.cybefen.www.ui.activity.articles.DetailsActivity;
import fr.cybefen.www.ui.activity.articles.ImagesActivity;
import fr.cybefen.www.ui.activity.articles.QuizActivity;
import fr.cybefen.www.ui.activity.comment.CommentActivity;
import fr.cybefen.www.ui.activity.home.ThemaActivity;
import fr.cybefen.www.ui.activity.search.SearchActivity;
import fr.cybefen.www.ui.activity.subscribe.SubscribeActivity;
import fr.cybefen.www.ui.activity.subscribe.ToSubscribeActivity;
import fr.cybefen.www.ui.activity.tools.SubscriptionsActivity;
import fr.cybefen.www.ui.activity.tools.ToolsActivity;
import fr.cybefen.www.ui.activity.tools.UserInfoActivity;
import fr.cybefen.www.ui.activity.user.LoginActivity;
import fr.cybefen.www.ui.activity.user.RegisterActivity;
import fr.cybefen.www.ui.activity.user.ResetPasswordActivity;

/**
 * The scope must differ from the parent's ApplicationScope, and only bindings that
 * ApplicationComponent exposes through getters are visible here, not everything its modules
 * provide.
 */
@PerActivity
@Component(
        dependencies = ApplicationComponent.class,
        modules = {
                ActivityModule.class,
                RepositoryModule.class
        }
)
public interface ActivityComponent {

    /*
        Activities
     */
    void inject(MainActivity activity);
    // Overloads are chosen by the argument's compile-time type, so a new screen needs its own
    // entry here; only members of the listed class and its supertypes get filled.
    void inject(SplashActivity activity);
    void inject(DetailsActivity activity);
    void inject(ImagesActivity activity);
    void inject(QuizActivity activity);
    void inject(CommentActivity activity);
    void inject(ThemaActivity activity);
    void inject(SearchActivity activity);
    void inject(SubscribeActivity activity);
    void inject(ToSubscribeActivity activity);
    void inject(SubscriptionsActivity activity);
    void inject(ToolsActivity activity);
    void inject(UserInfoActivity activity);
    void inject(LoginActivity activity);
    void inject(RegisterActivity activity);
    void inject(ResetPasswordActivity activity);
}
