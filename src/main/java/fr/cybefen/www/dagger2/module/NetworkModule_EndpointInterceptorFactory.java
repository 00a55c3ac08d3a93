/*
 * Supplies an EndpointInterceptor to the dependency graph by taking a SharedPreferences and a
 * Context from its two providers and handing them to NetworkModule.endpointInterceptor. The graph
 * calls get(), create builds the factory from the module and providers, and
 * proxyEndpointInterceptor runs the same null-checked call for callers that already hold the
 * arguments.
 */
package fr.cybefen.www.dagger2.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.cybefen.www.data.retrofit.EndpointInterceptor;
import fr.cybefen.www.global.SharedPreferences;

import javax.inject.Provider;

public final class NetworkModule_EndpointInterceptorFactory implements Factory<EndpointInterceptor> {
  private final NetworkModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<Context> contextProvider;

  public NetworkModule_EndpointInterceptorFactory(NetworkModule module,
      Provider<SharedPreferences> preferencesProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public EndpointInterceptor get() {
    // Java evaluates arguments left to right, so the preferences are fetched before the context.
    // Nothing is cached here: every get() queries both providers and calls the module method
    // again. A null result throws NullPointerException with the message below instead of being
    // injected.
    return Preconditions.checkNotNull(
        module.endpointInterceptor(preferencesProvider.get(), contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_EndpointInterceptorFactory create(NetworkModule module,
      Provider<SharedPreferences> preferencesProvider, Provider<Context> contextProvider) {
    return new NetworkModule_EndpointInterceptorFactory(module, preferencesProvider, contextProvider);
  }

  public static EndpointInterceptor proxyEndpointInterceptor(NetworkModule instance,
      SharedPreferences preferences, Context context) {
    return Preconditions.checkNotNull(
        instance.endpointInterceptor(preferences, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
