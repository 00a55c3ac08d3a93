/*
 * Posts a comment on an article for the signed-in user and reports the server's raw response body
 * to a RepositoryListener. addComment builds HTTP Basic credentials from the stored login and
 * password and enqueues the request with this object as the callback. onResponse or onFailure
 * forward the outcome, and onDestroy cancels the pending call and drops the listener.
 */
package fr.cybefen.www.data.repository.impl.comment;

import fr.cybefen.www.data.model.user.UserInfo;
import fr.cybefen.www.data.repository.BaseRepository;
import fr.cybefen.www.data.repository.abs.comment.CommentAddRepository;
import fr.cybefen.www.data.retrofit.APIClient;
import fr.cybefen.www.global.SharedPreferences;
import fr.cybefen.www.listener.RepositoryListener;

import javax.inject.Inject;

import okhttp3.Credentials;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommentAddRepositoryImp extends BaseRepository implements
        Callback<ResponseBody>, CommentAddRepository {

    /**
     * The last enqueued request, held so that onDestroy can cancel it.
     */
    private Call mCall;

    public CommentAddRepositoryImp() {
    }

    @Inject
    public CommentAddRepositoryImp(APIClient mAPIClient, SharedPreferences mSharedPreferences) {
        super(mAPIClient, mSharedPreferences);
    }

    @Override
    public UserInfo getUserInfo() {
        // Reads the stored user straight from preferences; the result can be null, as the null
        // check in MenuRepositoryImp shows.
        return getPreferences().getUser();
    }

    @Override
    public void addComment(RepositoryListener mRepositoryListener, String articleid, String text) {
        this.mRepositoryListener = mRepositoryListener;
        // Credentials.basic encodes login and password into a Basic authorization header value. A
        // stored user must exist here, because getLogin is called on it without a check.
        String credentials = Credentials.basic(getPreferences().getUser().getLogin(),
                getPreferences().getPassword());
        mCall = getAPIClient().addComment(articleid,text,credentials);
        mCall.enqueue(this);
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // A success status whose body is null goes to handleFailStatusResponse, not to the
        // listener.
        if (response.isSuccessful() && response.body() != null) {
            mRepositoryListener.onFetchComplete(response.body());
        } else {
            handleFailStatusResponse(response);
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable throwable) {
        // Cancellation triggered by onDestroy is not reported as an error.
        if (call.isCanceled()) return;
        handleThrowable(throwable);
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
