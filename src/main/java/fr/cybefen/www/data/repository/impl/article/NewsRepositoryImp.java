/*
 * Fetches the user's news page over Retrofit and sends HTTP Basic credentials when the stored
 * preferences say the user is logged in. The body, a failed status or an error goes to the
 * RepositoryListener, and failures pass through BaseRepository helpers. onDestroy cancels the call
 * and drops the listener.
 */
package fr.cybefen.www.data.repository.impl.article;

import fr.cybefen.www.data.model.articles.ArticlesResponse;
import fr.cybefen.www.data.repository.BaseRepository;
import fr.cybefen.www.data.repository.abs.article.NewsRepository;
import fr.cybefen.www.data.retrofit.APIClient;
import fr.cybefen.www.global.SharedPreferences;
import fr.cybefen.www.listener.RepositoryListener;

import javax.inject.Inject;

import okhttp3.Credentials;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewsRepositoryImp extends BaseRepository
    implements Callback<ArticlesResponse>, NewsRepository {

  private Call mCall;

  public NewsRepositoryImp() {}

  @Inject
  public NewsRepositoryImp(APIClient apiClient, SharedPreferences sharedPreferences) {
    super(apiClient, sharedPreferences);
  }

  @Override
  public void fetchNews(RepositoryListener<ArticlesResponse> listener, String page) {
    mRepositoryListener = listener;

    if (getPreferences().isLoggedIn()) {
      // Credentials.basic joins login and password with a colon and Base64-encodes them. For
      // example, login "user" and password "pass" give "Basic dXNlcjpwYXNz".
      String authorization =
          Credentials.basic(getPreferences().getUser().getLogin(), getPreferences().getPassword());
      mCall = getAPIClient().getMyNews(authorization, page);
    } else {
      // A logged-out user reaches the same endpoint without any credentials being built.
      mCall = getAPIClient().getMyNews("", page);
    }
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
