/*
 * Loads an article's comments from a given offset and passes the CommentResponse to a
 * RepositoryListener asynchronously. When preferences report a logged-in user, the request carries
 * HTTP Basic credentials from the stored login and password. Otherwise the variant of the API
 * method without credentials is used. onResponse and onFailure route the outcome, and onDestroy
 * cancels the pending call and clears the listener.
 */
package fr.cybefen.www.data.repository.impl.comment;

import fr.cybefen.www.data.model.comment.CommentResponse;
import fr.cybefen.www.data.repository.BaseRepository;
import fr.cybefen.www.data.repository.abs.comment.CommentRepository;
import fr.cybefen.www.data.retrofit.APIClient;
import fr.cybefen.www.global.SharedPreferences;
import fr.cybefen.www.listener.RepositoryListener;

import javax.inject.Inject;

import okhttp3.Credentials;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommentRepositoryImp extends BaseRepository implements
        Callback<CommentResponse>, CommentRepository {

    /**
     * Whichever of the two request variants was enqueued last; onDestroy cancels it.
     */
    private Call mCall;

    public CommentRepositoryImp() {
    }

    @Inject
    public CommentRepositoryImp(APIClient mAPIClient, SharedPreferences mSharedPreferences) {
        super(mAPIClient, mSharedPreferences);
    }

    @Override
    public void getComments(RepositoryListener<CommentResponse> mRepositoryListener, int articleid, String offset) {
        this.mRepositoryListener = mRepositoryListener;
        // Here isLoggedIn is taken to mean that a user is stored, because getUser().getLogin() is
        // called with no null check.
        if(getPreferences().isLoggedIn()){
            String credentials = Credentials.basic(getPreferences().getUser().getLogin(),
                    getPreferences().getPassword());
            mCall = getAPIClient().getComments(articleid,offset,credentials);
            mCall.enqueue(this);
        }else{
            mCall = getAPIClient().getComments(articleid,offset);
            mCall.enqueue(this);
        }
    }


    @Override
    public void onResponse(Call<CommentResponse> call, Response<CommentResponse> response) {
        // A successful status with a null body is treated as a failure.
        if(response.isSuccessful() && response.body()!= null){
            mRepositoryListener.onFetchComplete(response.body());
        }else{
            handleFailStatusResponse(response);
        }
    }

    @Override
    public void onFailure(Call<CommentResponse> call, Throwable throwable) {
        // A cancellation from onDestroy is ignored rather than reported.
        if(call.isCanceled()) return;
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
