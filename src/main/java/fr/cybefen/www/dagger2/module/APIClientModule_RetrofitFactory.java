/*
 * Dagger factory for Retrofit: each get pulls an OkHttpClient and a Gson from their providers and
 * passes them to APIClientModule.retrofit. get caches nothing itself; create only stores the
 * providers, and proxyRetrofit calls the module with arguments already in hand.
 */
package fr.cybefen.www.dagger2.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class APIClientModule_RetrofitFactory implements Factory<Retrofit> {
  private final APIClientModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public APIClientModule_RetrofitFactory(APIClientModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.retrofit(okHttpClientProvider.get(), gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static APIClientModule_RetrofitFactory create(APIClientModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    return new APIClientModule_RetrofitFactory(module, okHttpClientProvider, gsonProvider);
  }

  /**
   * Skips the providers and calls the module with the given arguments.
   */
  public static Retrofit proxyRetrofit(APIClientModule instance, OkHttpClient okHttpClient, Gson gson) {
    return Preconditions.checkNotNull(
        instance.retrofit(okHttpClient, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
