/*
 * Gives the app one Picasso image loader that fetches through the cached OkHttp client. The client
 * marked @PicassoClientScope feeds an OkHttp3Downloader, and that downloader feeds Picasso.
 */
package fr.cybefen.www.dagger2.module;

import android.content.Context;

import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import dagger.Module;
import dagger.Provides;

import fr.cybefen.www.dagger2.ApplicationScope;
import fr.cybefen.www.dagger2.PicassoClientScope;

import okhttp3.OkHttpClient;

@Module(includes = {ContextModule.class, NetworkModule.class})
public class PicassoModule {

    @Provides
    @ApplicationScope
    public OkHttp3Downloader okHttp3Downloader(@PicassoClientScope OkHttpClient client) {
        // The downloader uses the image client, so its disk cache applies to every Picasso fetch.
        return new OkHttp3Downloader(client);
    }

    @Provides
    @ApplicationScope
    public Picasso picasso(Context context, OkHttp3Downloader downloader) {
        return new Picasso.Builder(context).downloader(downloader).build();
    }
}
