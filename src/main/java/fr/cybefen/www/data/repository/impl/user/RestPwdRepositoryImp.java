/*
 * Asks the server to reset the password for an email address with an asynchronous Retrofit call,
 * and reports the outcome to one listener. restPwd must run first, because it stores the listener
 * and the call. Unlike login and register, nothing is written to preferences, and any unsuccessful
 * status or empty body is reported directly as a SERVER failure with an empty message. onDestroy
 * cancels the call, and the resulting onFailure is ignored.
 */
package fr.cybefen.www.data.repository.impl.user;

import fr.cybefen.www.data.model.user.UserInfo;
import fr.cybefen.www.data.repository.BaseRepository;
import fr.cybefen.www.data.repository.abs.user.RestPwdRepository;
import fr.cybefen.www.data.retrofit.APIClient;
import fr.cybefen.www.global.SharedPreferences;
import fr.cybefen.www.listener.RepositoryListener;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RestPwdRepositoryImp extends BaseRepository implements Callback<UserInfo>, RestPwdRepository {

    /**
     * Takes no dependencies. Neither base field is set here.
     */
    public RestPwdRepositoryImp(){

    }

    @Inject()
    public RestPwdRepositoryImp(APIClient client, SharedPreferences prefs) {
        super(client, prefs);
    }

    private Call mCall;

    @Override
    public void restPwd(String email, RepositoryListener repositoryListener) {
        this.mRepositoryListener = repositoryListener;
        // mCall is kept so onDestroy can cancel a request that is still pending. A second restPwd
        // call replaces it, so only the latest call can be cancelled.
        mCall = getAPIClient().passwordReset(email);
        mCall.enqueue(this);
    }

    @Override
    public void onResponse(Call<UserInfo> call, Response<UserInfo> response) {
        if (response.isSuccessful() && response.body() != null) {
            mRepositoryListener.onFetchComplete(response.body());
        } else {
            // The status code is not examined. Every non-success response gets the same SERVER
            // failure type.
            mRepositoryListener.onFetchFail(RepositoryListener.FailType.SERVER, "");
        }
    }

    @Override
    public void onFailure(Call<UserInfo> call, Throwable t) {
        // Cancellation from onDestroy lands here. Returning keeps the nulled listener from being
        // called.
        if (call.isCanceled()) {
            return;
        }
        handleThrowable(t);
    }

    @Override
    public void onDestroy() {
        if (mCall != null) {
            mCall.cancel();
            mCall = null;
        }
        mRepositoryListener = null;
    }
}
