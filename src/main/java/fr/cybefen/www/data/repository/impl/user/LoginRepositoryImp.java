/*
 * Logs a user in with HTTP Basic credentials through an asynchronous Retrofit call. On success it
 * stores the returned user and the password in preferences, then notifies the listener. login must
 * run first, because it keeps the listener and password that onResponse reads and the call that
 * onDestroy cancels. onDestroy cancels that call and drops the listener. onFailure ignores a
 * cancelled call, so nothing is reported after onDestroy.
 */
package fr.cybefen.www.data.repository.impl.user;

import fr.cybefen.www.data.model.user.UserInfo;
import fr.cybefen.www.data.repository.BaseRepository;
import fr.cybefen.www.data.repository.abs.user.LoginRepository;
import fr.cybefen.www.data.retrofit.APIClient;
import fr.cybefen.www.global.SharedPreferences;
import fr.cybefen.www.listener.RepositoryListener;

import javax.inject.Inject;

import okhttp3.Credentials;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginRepositoryImp extends BaseRepository implements Callback<UserInfo>, LoginRepository {

    /**
     * Takes no dependencies. The client and preferences fields are not set by this constructor.
     */
    public LoginRepositoryImp() {

    }

    @Inject()
    public LoginRepositoryImp(APIClient client, SharedPreferences prefs) {
        super(client, prefs);
    }

    private Call mCall;

    private String mPassword;

    @Override
    public void login(String login, String password, RepositoryListener repositoryListener) {
        this.mRepositoryListener = repositoryListener;
        mPassword = password;
        // Credentials.basic builds the header value Basic followed by the base64 of
        // login:password.
        String base64ApiKey = Credentials.basic(login, password);
        mCall = getAPIClient().login(base64ApiKey);
        mCall.enqueue(this);
    }

    @Override
    public void onResponse(Call<UserInfo> call, Response<UserInfo> response) {
        if (response.isSuccessful() && response.body() != null) {
            // The password is written to preferences only after the server has accepted the
            // credentials and returned a user body.
            getPreferences().setUser(response.body());
            getPreferences().setPassword(mPassword);
            mRepositoryListener.onFetchComplete(response.body());
        } else {
            // An unsuccessful status or an empty body goes to the base class's status handling,
            // not straight to the listener.
            handleFailStatusResponse(response);
        }
    }

    @Override
    public void onFailure(Call<UserInfo> call, Throwable t) {
        // cancel in onDestroy ends in onFailure. Returning here keeps the listener, which
        // onDestroy sets to null, from being used.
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
