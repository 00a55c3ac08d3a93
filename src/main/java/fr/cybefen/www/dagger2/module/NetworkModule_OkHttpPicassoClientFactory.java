/*
 * Builds a second OkHttpClient from an okhttp3 Cache by passing the cache provider's value to
 * NetworkModule.okHttpPicassoClient. proxyOkHttpPicassoClient does the same for a cache already in
 * hand.
 */
package fr.cybefen.www.dagger2.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public final class NetworkModule_OkHttpPicassoClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<Cache> cacheProvider;

  public NetworkModule_OkHttpPicassoClientFactory(NetworkModule module,
      Provider<Cache> cacheProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public OkHttpClient get() {
    // The cache is requested from its provider on every get(). A null client from the module
    // method is rejected with NullPointerException rather than injected.
    return Preconditions.checkNotNull(
        module.okHttpPicassoClient(cacheProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_OkHttpPicassoClientFactory create(NetworkModule module,
      Provider<Cache> cacheProvider) {
    return new NetworkModule_OkHttpPicassoClientFactory(module, cacheProvider);
  }

  public static OkHttpClient proxyOkHttpPicassoClient(NetworkModule instance, Cache cache) {
    return Preconditions.checkNotNull(
        instance.okHttpPicassoClient(cache), "Cannot return null from a non-@Nullable @Provides method");
  }
}
