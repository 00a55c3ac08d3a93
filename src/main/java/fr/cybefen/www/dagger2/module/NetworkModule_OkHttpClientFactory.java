/*
 * Produces the OkHttpClient that carries the endpoint interceptor. get() obtains an
 * EndpointInterceptor from its provider and passes it to NetworkModule.okHttpClient, and
 * proxyOkHttpClient runs the same call with an interceptor supplied directly.
 */
package fr.cybefen.www.dagger2.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.cybefen.www.data.retrofit.EndpointInterceptor;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_OkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<EndpointInterceptor> endpointInterceptorProvider;

  public NetworkModule_OkHttpClientFactory(NetworkModule module,
      Provider<EndpointInterceptor> endpointInterceptorProvider) {
    this.module = module;
    this.endpointInterceptorProvider = endpointInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Each call takes a value from the interceptor provider and builds through the module again,
    // so reuse of one client depends on how this factory is held by its caller. A null client
    // throws NullPointerException.
    return Preconditions.checkNotNull(
        module.okHttpClient(endpointInterceptorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_OkHttpClientFactory create(NetworkModule module,
      Provider<EndpointInterceptor> endpointInterceptorProvider) {
    return new NetworkModule_OkHttpClientFactory(module, endpointInterceptorProvider);
  }

  public static OkHttpClient proxyOkHttpClient(NetworkModule instance,
      EndpointInterceptor endpointInterceptor) {
    return Preconditions.checkNotNull(
        instance.okHttpClient(endpointInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
