/*
 * Declares how the app-wide SharedPreferences wrapper is built from a Context and a Gson.
 */
package fr.cybefen.www.dagger2.module;

import android.content.Context;

import com.google.gson.Gson;

import dagger.Module;
import dagger.Provides;

import fr.cybefen.www.dagger2.ApplicationScope;
import fr.cybefen.www.global.SharedPreferences;

@Module(includes = {ContextModule.class, GsonModule.class})
public class PreferencesModule {
    // ApplicationScope keeps one instance per component of that scope. The included ContextModule
    // and GsonModule supply the two parameters.
    @Provides
    @ApplicationScope
    public SharedPreferences sharedPreferences(Context context, Gson gson){
       return new SharedPreferences(context,gson);
    }
}
