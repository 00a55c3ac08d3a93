/*
 * Supplies an APIClient by taking a Retrofit from its provider and passing it to
 * APIClientModule.apiClient. get() repeats this on every call and keeps nothing. proxyApiClient
 * does the same with a Retrofit the caller already holds.
 */
package fr.cybefen.www.dagger2.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.cybefen.www.data.retrofit.APIClient;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class APIClientModule_ApiClientFactory implements Factory<APIClient> {
  private final APIClientModule module;

  private final Provider<Retrofit> retrofitProvider;

  public APIClientModule_ApiClientFactory(APIClientModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public APIClient get() {
    // A null from apiClient becomes a NullPointerException carrying this message, so a null client
    // is never handed on.
    return Preconditions.checkNotNull(
        module.apiClient(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static APIClientModule_ApiClientFactory create(APIClientModule module,
      Provider<Retrofit> retrofitProvider) {
    return new APIClientModule_ApiClientFactory(module, retrofitProvider);
  }

  public static APIClient proxyApiClient(APIClientModule module, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        module.apiClient(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
