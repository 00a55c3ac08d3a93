/*
 * Binds a Gson instance with default settings under application scope, so the scoped component
 * reuses one instance instead of calling gson() again.
 */
package fr.cybefen.www.dagger2.module;

import com.google.gson.Gson;

import dagger.Provides;

import fr.cybefen.www.dagger2.ApplicationScope;

@dagger.Module
public class GsonModule {

    @Provides
    @ApplicationScope
    public Gson gson() {
        return new Gson();
    }
}
