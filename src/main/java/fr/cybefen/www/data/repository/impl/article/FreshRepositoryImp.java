/*
 * Fetches one page of fresh articles over Retrofit and forwards the body, a failed status or a
 * network error to the RepositoryListener set by fetchFresh. onDestroy cancels the pending call
 * and drops the listener. onFailure ignores cancelled calls, so that cancellation reports no
 * error.
 */
package fr.cybefen.www.data.repository.impl.article;

import fr.cybefen.www.data.model.articles.ArticlesResponse;
import fr.cybefen.www.data.repository.BaseRepository;
import fr.cybefen.www.data.repository.abs.article.FreshRepository;
import fr.cybefen.www.data.retrofit.APIClient;
import fr.cybefen.www.global.SharedPreferences;
import fr.cybefen.www.listener.RepositoryListener;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FreshRepositoryImp extends BaseRepository
    implements Callback<ArticlesResponse>, FreshRepository {

  private Call mCall;

  public FreshRepositoryImp() {}

  @Inject
  public FreshRepositoryImp(APIClient apiClient, SharedPreferences sharedPreferences) {
    super(apiClient, sharedPreferences);
  }

  @Override
  public void fetchFresh(RepositoryListener<ArticlesResponse> listener, String page) {
    // A second fetchFresh replaces mCall and the listener without cancelling the earlier call, and
    // that call's response then goes to the new listener.
    mRepositoryListener = listener;
    mCall = getAPIClient().getFresh(page);
    mCall.enqueue(this);
  }

  @Override
  public void onResponse(Call<ArticlesResponse> call, Response<ArticlesResponse> response) {

    if (response.isSuccessful() && response.body() != null) {
      mRepositoryListener.onFetchComplete(response.body());
    } else {
      handleFailStatusResponse(response);
    }
  }

  @Override
  public void onFailure(Call<ArticlesResponse> call, Throwable t) {
    if (call.isCanceled()) return;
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
