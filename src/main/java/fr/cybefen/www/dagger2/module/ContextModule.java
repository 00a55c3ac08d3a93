/*
 * Exposes the application-wide Context to the dependency graph under application scope.
 */
package fr.cybefen.www.dagger2.module;

import android.app.Application;
import android.content.Context;

import dagger.Provides;

import fr.cybefen.www.dagger2.ApplicationScope;

@dagger.Module
public class ContextModule {
    private final Context mContext;

    public ContextModule(Application application) {
        // Stores getApplicationContext() rather than the argument itself, so the bound Context is
        // the application-level one.
        mContext = application.getApplicationContext();
    }

    @Provides
    @ApplicationScope
    public Context context() {
        return mContext;
    }
}
