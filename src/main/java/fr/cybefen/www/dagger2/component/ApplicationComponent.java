/*
 * Declares the application-wide injector built from the API client, Picasso, preferences and Gson
 * modules. Its getters are what dependent components such as ActivityComponent can draw on, and
 * its inject methods fill fields declared on the shared base classes.
 */
package fr.cybefen.www.dagger2.component;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import dagger.Component;

import fr.cybefen.www.adapter.viewholder.BaseHolder;
import fr.cybefen.www.dagger2.ApplicationScope;
import fr.cybefen.www.dagger2.module.APIClientModule;
import fr.cybefen.www.dagger2.module.GsonModule;
import fr.cybefen.www.dagger2.module.PicassoModule;
import fr.cybefen.www.dagger2.module.PreferencesModule;
import fr.cybefen.www.data.repository.BaseRepository;
import fr.cybefen.www.data.retrofit.APIClient;
import fr.cybefen.www.global.SharedPreferences;
import fr.cybefen.www.ui.activity.BaseActivity;
import fr.cybefen.www.ui.fragment.BaseFragment;

/**
 * A component whose lifetime is the life of the application.
 */
@ApplicationScope
@Component(
        modules = {
                APIClientModule.class,
                PicassoModule.class,
                PreferencesModule.class,
                GsonModule.class
        }
)
public interface ApplicationComponent {

    // Removing a getter hides that binding from every dependent component, even though this
    // component still builds it.
    APIClient getAPIClient();
    SharedPreferences getPreferences();
    Picasso getPicasso();
    Gson getGson();

    ///////////////////////////////////////////////////////////////////////////
    // Injection class                                                        //
    ///////////////////////////////////////////////////////////////////////////

    void inject(BaseHolder baseHolder);
    // Injecting through a base type fills only fields declared on that base class, never fields a
    // subclass adds.
    void inject(BaseRepository baseRepository);
    void inject(BaseActivity baseActivity);
    void inject(BaseFragment baseFragment);
}
