/*
 * Hands out Picasso's OkHttp downloader through Dagger's Factory interface. It passes the client
 * from its Provider to PicassoModule.okHttp3Downloader, and a null result throws. The static proxy
 * builds the downloader from a client the caller already holds.
 */
package fr.cybefen.www.dagger2.module;

import com.squareup.picasso.OkHttp3Downloader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class PicassoModule_OkHttp3DownloaderFactory implements Factory<OkHttp3Downloader> {
  private final PicassoModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public PicassoModule_OkHttp3DownloaderFactory(PicassoModule module, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public OkHttp3Downloader get() {
    // The client is fetched and the downloader built in one step on each get(); a null from the
    // module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.okHttp3Downloader(okHttpClientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PicassoModule_OkHttp3DownloaderFactory create(PicassoModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new PicassoModule_OkHttp3DownloaderFactory(module, okHttpClientProvider);
  }

  public static OkHttp3Downloader proxyOkHttp3Downloader(PicassoModule instance, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNull(
        instance.okHttp3Downloader(okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
