/*
 * Implements ApplicationComponent by wiring a chain of providers once, in the constructor, and
 * serving every getter and injection from them. Each provider is wrapped in DoubleCheck, so a
 * binding is built on its first get and the same instance is returned for the life of this
 * component. Two separate HTTP clients come out of the graph: one carries the endpoint interceptor
 * and feeds Retrofit and the API client, the other carries a file cache and feeds the Picasso
 * downloader. The nested Builder gathers the modules; only ContextModule is required, and the rest
 * fall back to fresh default instances.
 */
package fr.cybefen.www.dagger2.component;

import android.content.Context;

import com.google.gson.Gson;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import fr.cybefen.www.adapter.viewholder.BaseHolder;
import fr.cybefen.www.adapter.viewholder.BaseHolder_MembersInjector;
import fr.cybefen.www.dagger2.module.APIClientModule;
import fr.cybefen.www.dagger2.module.APIClientModule_ApiClientFactory;
import fr.cybefen.www.dagger2.module.APIClientModule_RetrofitFactory;
import fr.cybefen.www.dagger2.module.ContextModule;
import fr.cybefen.www.dagger2.module.ContextModule_ContextFactory;
import fr.cybefen.www.dagger2.module.GsonModule;
import fr.cybefen.www.dagger2.module.GsonModule_GsonFactory;
import fr.cybefen.www.dagger2.module.NetworkModule;
import fr.cybefen.www.dagger2.module.NetworkModule_CacheFactory;
import fr.cybefen.www.dagger2.module.NetworkModule_CacheFileFactory;
import fr.cybefen.www.dagger2.module.NetworkModule_EndpointInterceptorFactory;
import fr.cybefen.www.dagger2.module.NetworkModule_OkHttpClientFactory;
import fr.cybefen.www.dagger2.module.NetworkModule_OkHttpPicassoClientFactory;
import fr.cybefen.www.dagger2.module.PicassoModule;
import fr.cybefen.www.dagger2.module.PicassoModule_OkHttp3DownloaderFactory;
import fr.cybefen.www.dagger2.module.PicassoModule_PicassoFactory;
import fr.cybefen.www.dagger2.module.PreferencesModule;
import fr.cybefen.www.dagger2.module.PreferencesModule_SharedPreferencesFactory;
import fr.cybefen.www.data.repository.BaseRepository;
import fr.cybefen.www.data.repository.BaseRepository_MembersInjector;
import fr.cybefen.www.data.retrofit.APIClient;
import fr.cybefen.www.data.retrofit.EndpointInterceptor;
import fr.cybefen.www.global.SharedPreferences;
import fr.cybefen.www.ui.activity.BaseActivity;
import fr.cybefen.www.ui.activity.BaseActivity_MembersInjector;
import fr.cybefen.www.ui.fragment.BaseFragment;
import fr.cybefen.www.ui.fragment.BaseFragment_MembersInjector;

import java.io.File;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Client behind Retrofit; it is built from the endpoint interceptor and has no cache passed to
   * it here.
   */
  private Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Second client reserved for Picasso, built from the disk cache instead of the interceptor.
   */
  private Provider<OkHttpClient> okHttpPicassoClientProvider;

  private Provider<Cache> cacheProvider;

  private Provider<Context> contextProvider;

  private Provider<File> cacheFileProvider;

  private Provider<EndpointInterceptor> endpointInterceptorProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<APIClient> apiClientProvider;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<OkHttp3Downloader> okHttp3DownloaderProvider;

  private Provider<Picasso> picassoProvider;

  private Provider<Gson> gsonProvider;

  /**
   * Reached only through Builder.build, which makes every module field non-null before initialize
   * reads them.
   */
  private DaggerApplicationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory captures the provider fields it is handed at create time, so a
   * field must be assigned before any line that passes it. Moving a line above its dependency
   * would hand a null provider to the factory and fail only on the first get. The API chain runs
   * context, Gson, preferences (context and Gson), endpoint interceptor (preferences and context),
   * HTTP client, Retrofit (client and Gson), then API client.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.contextProvider = DoubleCheck.provider(ContextModule_ContextFactory.create(builder.contextModule));

    this.gsonProvider = DoubleCheck.provider(GsonModule_GsonFactory.create(builder.gsonModule));

    this.sharedPreferencesProvider = DoubleCheck.provider(PreferencesModule_SharedPreferencesFactory.create(builder.preferencesModule, contextProvider, gsonProvider));

    this.endpointInterceptorProvider = DoubleCheck.provider(NetworkModule_EndpointInterceptorFactory.create(builder.networkModule, sharedPreferencesProvider, contextProvider));

    this.okHttpClientProvider =
        DoubleCheck.provider(
            NetworkModule_OkHttpClientFactory.create(
                builder.networkModule, endpointInterceptorProvider));

    this.retrofitProvider = DoubleCheck.provider(APIClientModule_RetrofitFactory.create(builder.aPIClientModule, okHttpClientProvider, gsonProvider));

    this.apiClientProvider = DoubleCheck.provider(APIClientModule_ApiClientFactory.create(builder.aPIClientModule, retrofitProvider));

    // Picasso chain: cache file from the context, cache from that file, the Picasso client from
    // the cache, the downloader from that client, then Picasso from context and downloader.
    this.cacheFileProvider = DoubleCheck.provider(NetworkModule_CacheFileFactory.create(builder.networkModule, contextProvider));

    this.cacheProvider = DoubleCheck.provider(NetworkModule_CacheFactory.create(builder.networkModule, cacheFileProvider));

    this.okHttpPicassoClientProvider = DoubleCheck.provider(NetworkModule_OkHttpPicassoClientFactory.create(builder.networkModule, cacheProvider));

    this.okHttp3DownloaderProvider =
        DoubleCheck.provider(
            PicassoModule_OkHttp3DownloaderFactory.create(
                builder.picassoModule,
                okHttpPicassoClientProvider));

    this.picassoProvider = DoubleCheck.provider(PicassoModule_PicassoFactory.create(builder.picassoModule, contextProvider, okHttp3DownloaderProvider));
  }

  @Override
  public APIClient getAPIClient() {
    // The first call builds the whole API chain; for example, a cold getAPIClient ends up creating
    // the context, Gson, preferences, interceptor, HTTP client, Retrofit and API client, and later
    // calls return the cached instance.
    return apiClientProvider.get();
  }

  @Override
  public SharedPreferences getPreferences() {
    return sharedPreferencesProvider.get();
  }

  @Override
  public Picasso getPicasso() {
    // Builds the cache file, cache, Picasso client and downloader on first call; only the context
    // is shared with the API chain.
    return picassoProvider.get();
  }

  @Override
  public Gson getGson() {
    return gsonProvider.get();
  }

  @Override
  public void inject(BaseHolder baseHolder) {
    injectBaseHolder(baseHolder);
  }

  @Override
  public void inject(BaseRepository baseRepository) {
    injectBaseRepository(baseRepository);
  }

  @Override
  public void inject(BaseActivity baseActivity) {
    injectBaseActivity(baseActivity);
  }

  @Override
  public void inject(BaseFragment baseFragment) {
    injectBaseFragment(baseFragment);
  }

  private BaseHolder injectBaseHolder(BaseHolder instance) {
    // Passes a Lazy rather than the instance, so Picasso and its client are built only when the
    // holder first asks; the Lazy wraps the cached provider, so every holder and screen shares one
    // Picasso.
    BaseHolder_MembersInjector.injectMPicasso(instance, DoubleCheck.lazy(picassoProvider));
    return instance;
  }

  private BaseRepository injectBaseRepository(BaseRepository instance) {
    // Unlike the Picasso fields, these are fetched eagerly, so injecting the first repository
    // builds the whole API chain and the preferences.
    BaseRepository_MembersInjector.injectMAPIClient(instance, apiClientProvider.get());
    BaseRepository_MembersInjector.injectMSharedPreferences(instance, sharedPreferencesProvider.get());
    return instance;
  }

  private BaseActivity injectBaseActivity(BaseActivity instance) {
    BaseActivity_MembersInjector.injectMPicasso(instance, DoubleCheck.lazy(picassoProvider));
    return instance;
  }

  private BaseFragment injectBaseFragment(BaseFragment instance) {
    BaseFragment_MembersInjector.injectMPicasso(instance, DoubleCheck.lazy(picassoProvider));
    return instance;
  }

  public static final class Builder {
    private APIClientModule aPIClientModule;

    private NetworkModule networkModule;

    private ContextModule contextModule;

    private PreferencesModule preferencesModule;

    private GsonModule gsonModule;

    private PicassoModule picassoModule;

    private Builder() {}

    /**
     * Any module left unset gets a new default instance here, but ContextModule has none, so
     * omitting it throws IllegalStateException.
     */
    public ApplicationComponent build() {
      if (contextModule == null) {
        throw new IllegalStateException(ContextModule.class.getCanonicalName() + " must be set");
      }
      if (gsonModule == null) {
        this.gsonModule = new GsonModule();
      }
      if (preferencesModule == null) {
        this.preferencesModule = new PreferencesModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (aPIClientModule == null) {
        this.aPIClientModule = new APIClientModule();
      }
      if (picassoModule == null) {
        this.picassoModule = new PicassoModule();
      }
      return new DaggerApplicationComponent(this);
    }

    /**
     * Setters reject null through checkNotNull, so a module can be replaced but never cleared back
     * to the default.
     */
    public Builder aPIClientModule(APIClientModule aPIClientModule) {
      this.aPIClientModule = Preconditions.checkNotNull(aPIClientModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder contextModule(ContextModule contextModule) {
      this.contextModule = Preconditions.checkNotNull(contextModule);
      return this;
    }

    public Builder preferencesModule(PreferencesModule preferencesModule) {
      this.preferencesModule = Preconditions.checkNotNull(preferencesModule);
      return this;
    }

    public Builder gsonModule(GsonModule gsonModule) {
      this.gsonModule = Preconditions.checkNotNull(gsonModule);
      return this;
    }

    public Builder picassoModule(PicassoModule picassoModule) {
      this.picassoModule = Preconditions.checkNotNull(picassoModule);
      return this;
    }
  }
}
