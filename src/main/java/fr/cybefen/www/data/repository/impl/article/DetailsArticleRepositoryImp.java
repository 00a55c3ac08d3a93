/*
 * Loads one article's details over Retrofit and reports the outcome to a RepositoryListener.
 * getDetails stores the listener, starts an asynchronous call and registers this object as its
 * callback. onResponse and onFailure then forward the body, a failed status or an error, and the
 * last two go through BaseRepository helpers. onDestroy cancels the pending call and drops the
 * listener.
 */
package fr.cybefen.www.data.repository.impl.article;

import fr.cybefen.www.data.model.details.ArticleDetailsData;
import fr.cybefen.www.data.repository.BaseRepository;
import fr.cybefen.www.data.repository.abs.article.DetailsRepository;
import fr.cybefen.www.data.retrofit.APIClient;
import fr.cybefen.www.global.SharedPreferences;
import fr.cybefen.www.listener.RepositoryListener;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DetailsArticleRepositoryImp extends BaseRepository
    implements Callback<ArticleDetailsData>, DetailsRepository {

  /**
   * Raw-typed handle on the pending request, kept so that it can be cancelled.
   */
  private Call mCall;

  @Inject
  public DetailsArticleRepositoryImp(APIClient apiClient, SharedPreferences sharedPreferences) {
    mSharedPreferences = sharedPreferences;
    mAPIClient = apiClient;
  }

  @Override
  public void getDetails(RepositoryListener<ArticleDetailsData> listener, int articleId) {
    // Only the latest request is tracked: a second call cancels the first and replaces both mCall
    // and the listener.
    if (mCall != null) mCall.cancel();
    mRepositoryListener = listener;
    mCall = getAPIClient().getDetails(articleId);
    mCall.enqueue(this);
  }

  @Override
  public void onResponse(Call<ArticleDetailsData> call, Response<ArticleDetailsData> response) {

    // A successful status with a null body is handled like an error status and goes to
    // handleFailStatusResponse.
    if (response.isSuccessful() && response.body() != null) {
      mRepositoryListener.onFetchComplete(response.body());
    } else {
      handleFailStatusResponse(response);
    }
  }

  @Override
  public void onFailure(Call<ArticleDetailsData> call, Throwable t) {
    if (call.isCanceled()) return;
    handleThrowable(t);
  }

  @Override
  public void onDestroy() {
    if (mCall != null) mCall.cancel();
    mRepositoryListener = null;
  }
}
