/*
 * Hands out the Picasso instance through Dagger's Factory interface. It takes one value from each
 * of its two Providers, the Context and the downloader, and passes both to PicassoModule.picasso.
 * A null result throws. The static proxyPicasso does the same with values the caller passes in.
 */
package fr.cybefen.www.dagger2.module;

import android.content.Context;

import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PicassoModule_PicassoFactory implements Factory<Picasso> {
  private final PicassoModule module;

  private final Provider<Context> contextProvider;

  private final Provider<OkHttp3Downloader> okHttp3DownloaderProvider;

  public PicassoModule_PicassoFactory(PicassoModule module, Provider<Context> contextProvider, Provider<OkHttp3Downloader> okHttp3DownloaderProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.okHttp3DownloaderProvider = okHttp3DownloaderProvider;
  }

  @Override
  public Picasso get() {
    // The context is read before the downloader, and both come fresh from their providers on each
    // get(); a null Picasso throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.picasso(contextProvider.get(), okHttp3DownloaderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PicassoModule_PicassoFactory create(PicassoModule module, Provider<Context> contextProvider, Provider<OkHttp3Downloader> okHttp3DownloaderProvider) {
    return new PicassoModule_PicassoFactory(module, contextProvider, okHttp3DownloaderProvider);
  }

  public static Picasso proxyPicasso(PicassoModule instance, Context context, OkHttp3Downloader okHttp3Downloader) {
    return Preconditions.checkNotNull(
        instance.picasso(context, okHttp3Downloader), "Cannot return null from a non-@Nullable @Provides method");
  }
}
