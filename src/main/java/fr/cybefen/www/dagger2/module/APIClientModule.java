/*
 * Dagger module giving one Retrofit and one APIClient per application scope, built from the
 * graph's OkHttpClient and Gson.
 */
package fr.cybefen.www.dagger2.module;

import com.google.gson.Gson;

import dagger.Module;
import dagger.Provides;

import fr.cybefen.www.MeltyApplication;
import fr.cybefen.www.R;
import fr.cybefen.www.dagger2.ApplicationScope;
import fr.cybefen.www.data.retrofit.APIClient;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module(includes = NetworkModule.class)
public class APIClientModule {

    /**
     * The base URL is the api_base_url setting; the API paths are relative to it.
     */
    @Provides
    @ApplicationScope
    public Retrofit retrofit(OkHttpClient okHttpClient, Gson gson) {
        // Bodies are converted with the injected Gson, and API methods may return RxJava 2 types.
        return new Retrofit.Builder()
                .baseUrl(MeltyApplication.getContext().getString(R.string.api_base_url))
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @Provides
    @ApplicationScope
    public APIClient apiClient(Retrofit retrofit) {
        // Retrofit builds the APIClient implementation from the interface's annotations, with
        // paths taken relative to the base URL.
        return retrofit.create(APIClient.class);
    }
}
