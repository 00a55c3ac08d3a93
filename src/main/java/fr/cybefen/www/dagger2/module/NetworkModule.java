/*
 * Builds the app's two HTTP clients from one set of Dagger bindings. The API client gets the
 * endpoint interceptor, which is built from the stored preferences and the context. The image
 * client gets a disk cache instead, and that cache sits on a file in the app's cache directory.
 * Every binding carries @ApplicationScope, and the @PicassoClientScope mark keeps the image client
 * apart from the unmarked API client.
 */
package fr.cybefen.www.dagger2.module;

import android.content.Context;

import dagger.Provides;

import fr.cybefen.www.dagger2.ApplicationScope;
import fr.cybefen.www.dagger2.PicassoClientScope;
import fr.cybefen.www.data.retrofit.EndpointInterceptor;
import fr.cybefen.www.global.SharedPreferences;

import java.io.File;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

@dagger.Module(includes = PreferencesModule.class)
public class NetworkModule {
    /**
     * The largest size of the disk cache in bytes: 10 × 1024 × 1024 = 10,485,760, about 10 MiB.
     */
    private static final long CACHE_SIZE = 10 * 1024 * 1024;

    @Provides
    @ApplicationScope
    public EndpointInterceptor endpointInterceptor(SharedPreferences preferences, Context context) {
        return new EndpointInterceptor(preferences, context);
    }

    /**
     * The API client: the interceptor goes on this client only.
     */
    @Provides
    @ApplicationScope
    public OkHttpClient okHttpClient(EndpointInterceptor endpointInterceptor) {
        return new OkHttpClient.Builder().addInterceptor(endpointInterceptor).build();
    }

    /**
     * The images' client, with the disk cache.
     */
    @Provides
    @ApplicationScope
    @PicassoClientScope
    public OkHttpClient okHttpPicassoClient(Cache cache) {
        // PicassoModule asks for this client by the same @PicassoClientScope mark, so image
        // downloads never pass through the endpoint interceptor.
        return new OkHttpClient.Builder().cache(cache).build();
    }

    @Provides
    @ApplicationScope
    public File cacheFile(Context context) {
        // The cache directory lives inside the app's private storage, so the system may clear it
        // when space runs low.
        return new File(context.getCacheDir(), "okhttp_cache");
    }

    @Provides
    @ApplicationScope
    public Cache cache(File cacheFile) {
        // OkHttp evicts older entries once the stored responses pass CACHE_SIZE.
        return new Cache(cacheFile, CACHE_SIZE);
    }
}
