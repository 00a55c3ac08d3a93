/*
 * Runs as an OkHttp interceptor on every request, failing at once with an IOException when the
 * device has no network. Otherwise it forwards the request, rebuilding it with the same method and
 * body when a user is stored.
 */
package fr.cybefen.www.data.retrofit;

import android.content.Context;

import fr.cybefen.www.global.SharedPreferences;
import fr.cybefen.www.tools.AppUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class EndpointInterceptor implements Interceptor {
    private final SharedPreferences mPreferences;
    private Context mContext;

    public EndpointInterceptor(SharedPreferences preferences, Context context) {
        this.mPreferences = preferences;
        this.mContext = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request .Builder request = chain.request().newBuilder();
        Request requestAdding;

        // Throwing here stops the request before it reaches the network, and Retrofit reports it
        // as a failure.
        if (!AppUtils.isNetworkAvailable(mContext)){
            throw new IOException("No network available");
        }
        // getUser parses the stored JSON on every request.
        if (mPreferences.getUser() != null) {
            requestAdding = request.method(chain.request().method(), chain.request().body()).build();
        } else {
            requestAdding = chain.request();
        }

        return chain.proceed(requestAdding);
    }
}
