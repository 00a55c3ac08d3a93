/*
 * Registers a new account by sending one User body through an asynchronous Retrofit call. On
 * success it stores the returned user and the plain password in preferences, then notifies the
 * listener. register must run first, because it keeps the listener and password the callbacks read
 * and the call that onDestroy cancels. A failure status goes to the base class's status handling.
 * A cancelled call reports nothing, so onDestroy ends all reporting.
 */
package fr.cybefen.www.data.repository.impl.user;

import fr.cybefen.www.data.model.retrofitParameter.User;
import fr.cybefen.www.data.model.retrofitParameter.UserDate;
import fr.cybefen.www.data.model.user.UserInfo;
import fr.cybefen.www.data.repository.BaseRepository;
import fr.cybefen.www.data.repository.abs.user.RegisterRepository;
import fr.cybefen.www.data.retrofit.APIClient;
import fr.cybefen.www.global.SharedPreferences;
import fr.cybefen.www.listener.RepositoryListener;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterRepositoryImp extends BaseRepository implements Callback<UserInfo>, RegisterRepository {

    /**
     * Takes no dependencies. The client and preferences fields are left unset by this constructor.
     */
    public RegisterRepositoryImp() {
    }

    @Inject()
    public RegisterRepositoryImp(APIClient client, SharedPreferences prefs) {
        super(client, prefs);
    }

    private Call mCall;

    private String mPassword;

    @Override
    public void register(String email, String password, String sex, String login, String kind, String birthday, RepositoryListener<UserInfo> repositoryListener) {
        this.mRepositoryListener = repositoryListener;
        mPassword = password;
        // The birthday string is wrapped in UserDate as given, with no parsing here. The argument
        // order of the User constructor differs from the order of register's parameters.
        User user = new User(kind, login, sex, email, password, new UserDate(birthday));
        mCall = getAPIClient().register(user);
        mCall.enqueue(this);
    }

    @Override
    public void onResponse(Call<UserInfo> call, Response<UserInfo> response) {
        if (response.isSuccessful() && response.body() != null) {
            getPreferences().setUser(response.body());
            // mPassword is shared instance state. A second register call before this response
            // arrives replaces it, and the later password is what gets stored.
            getPreferences().setPassword(mPassword);
            mRepositoryListener.onFetchComplete(response.body());
        } else {
            handleFailStatusResponse(response);
        }
    }

    @Override
    public void onFailure(Call<UserInfo> call, Throwable t) {
        // A call cancelled by onDestroy arrives here. Returning early keeps the nulled listener
        // from being used.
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
