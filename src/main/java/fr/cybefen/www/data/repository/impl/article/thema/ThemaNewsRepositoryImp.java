/*
 * Fetches one page of articles for a theme through the API client and reports the result to a
 * RepositoryListener asynchronously. The repository is its own Retrofit callback. fetchNewsThemas
 * stores the listener and enqueues the call, then onResponse or onFailure routes the outcome.
 * onDestroy cancels the pending call and drops the listener.
 */
package fr.cybefen.www.data.repository.impl.article.thema;

import fr.cybefen.www.data.model.articles.ArticlesResponse;
import fr.cybefen.www.data.repository.BaseRepository;
import fr.cybefen.www.data.repository.abs.article.thema.ThemaNewsRepository;
import fr.cybefen.www.data.retrofit.APIClient;
import fr.cybefen.www.global.SharedPreferences;
import fr.cybefen.www.listener.RepositoryListener;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ThemaNewsRepositoryImp extends BaseRepository implements
        Callback<ArticlesResponse>, ThemaNewsRepository {

    /**
     * The call most recently enqueued; it is kept so that onDestroy can cancel it.
     */
    private Call mCall;

    public ThemaNewsRepositoryImp() {
    }

    @Inject
    public ThemaNewsRepositoryImp(APIClient mAPIClient, SharedPreferences mSharedPreferences) {
        super(mAPIClient, mSharedPreferences);
    }

    @Override
    public void fetchNewsThemas(RepositoryListener mRepositoryListener, String page, String thema) {
        this.mRepositoryListener = mRepositoryListener;
        // The API method takes the theme first and the page second, the reverse of this method's
        // parameter order.
        mCall = getAPIClient().getThemas(thema,page);
        mCall.enqueue(this);
    }

    @Override
    public void onResponse(Call<ArticlesResponse> call, Response<ArticlesResponse> response) {
        // A success status with an empty body counts as a failure and goes to
        // handleFailStatusResponse.
        if (response.isSuccessful() && response.body() != null) {
            mRepositoryListener.onFetchComplete(response.body());
        } else {
            handleFailStatusResponse(response);
        }
    }

    @Override
    public void onFailure(Call<ArticlesResponse> call, Throwable throwable) {
        // A call cancelled by onDestroy is dropped silently, not passed to handleThrowable.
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
