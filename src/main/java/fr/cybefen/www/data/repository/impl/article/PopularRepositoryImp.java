/*
 * Loads one page of popular articles from the API and passes it to a RepositoryListener.
 * fetchPopular() saves the listener in the inherited field, stores the call and enqueues it with
 * this object as the callback. onResponse() forwards a successful, non-null body and sends any
 * other response to the base status handler. onFailure() sends errors to the base throwable
 * handler. onDestroy() cancels and forgets the call and clears the listener.
 */
package fr.cybefen.www.data.repository.impl.article;

import fr.cybefen.www.data.model.articles.ArticlesResponse;
import fr.cybefen.www.data.repository.BaseRepository;
import fr.cybefen.www.data.repository.abs.article.PopularRepository;
import fr.cybefen.www.data.retrofit.APIClient;
import fr.cybefen.www.global.SharedPreferences;
import fr.cybefen.www.listener.RepositoryListener;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressWarnings("unchecked")
public class PopularRepositoryImp extends BaseRepository
        implements Callback<ArticlesResponse>, PopularRepository {

    private Call mCall;

    public PopularRepositoryImp() {}

    @Inject
    public PopularRepositoryImp(APIClient apiClient, SharedPreferences sharedPreferences) {
        super(apiClient, sharedPreferences);
    }

    @Override
    public void fetchPopular(RepositoryListener<ArticlesResponse> mRepositoryListener, int page) {
        this.mRepositoryListener = mRepositoryListener;
        mCall = getAPIClient().getPopular(page);
        mCall.enqueue(this);
    }

    @Override
    public void onResponse(Call<ArticlesResponse> call, Response<ArticlesResponse> response) {
        if(response.isSuccessful() && response.body() != null) {
            mRepositoryListener.onFetchComplete(response.body());
        } else {
            handleFailStatusResponse(response);
        }
    }

    @Override
    public void onFailure(Call<ArticlesResponse> call, Throwable throwable) {
        // A call cancelled by onDestroy() lands here and is not reported.
        if (call.isCanceled()) return;
        handleThrowable(throwable);
    }

    @Override
    public void onDestroy() {
        if(mCall != null) {
            mCall.cancel();
        }
        mCall = null;
        mRepositoryListener = null;
    }
}
