/*
 * Fetches folder news in two ways and reports both to one shared RepositoryListener.
 * fetchNewsFolders makes one Retrofit call by folder ID, and its result arrives in onResponse or
 * onFailure. fetchFolderDataThenFolderNews chains two RxJava requests: it looks up folder data by
 * slug, takes the first folder, fetches that folder's articles and attaches the folder data before
 * calling the listener. onDestroy cancels the call, disposes the Rx subscriptions and drops the
 * listener.
 */
package fr.cybefen.www.data.repository.impl.article;

import fr.cybefen.www.data.model.articles.ArticleFolderData;
import fr.cybefen.www.data.model.articles.ArticlesResponse;
import fr.cybefen.www.data.model.articles.FolderResponse;
import fr.cybefen.www.data.repository.BaseRepository;
import fr.cybefen.www.data.repository.abs.article.FolderNewsRepository;
import fr.cybefen.www.data.retrofit.APIClient;
import fr.cybefen.www.global.SharedPreferences;
import fr.cybefen.www.listener.RepositoryListener;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FolderNewsRepositoryImp extends BaseRepository
    implements Callback<ArticlesResponse>, FolderNewsRepository {

  private Call mCall;
  /**
   * Holds every Rx subscription started by fetchFolderDataThenFolderNews so that onDestroy can
   * dispose them together.
   */
  private CompositeDisposable mDisposable = new CompositeDisposable();

  /**
   * This no-arg constructor leaves the base-class dependencies to member injection.
   */
  public FolderNewsRepositoryImp() {}

  @Inject
  public FolderNewsRepositoryImp(APIClient apiClient, SharedPreferences sharedPreferences) {
    super(apiClient, sharedPreferences);
  }

  @Override
  public void fetchNewsFolders(RepositoryListener listener, String page, String folderID) {
    // Both fetch paths share this listener, so the fetch started last receives every later result.
    // An earlier mCall is replaced without being cancelled.
    mRepositoryListener = listener;
    mCall = getAPIClient().getFolders(folderID, page);
    mCall.enqueue(this);
  }

  @Override
  public void fetchFolderDataThenFolderNews(RepositoryListener listener, String page, String slug) {
    mRepositoryListener = listener;
    // This must run before onDestroy, because onDestroy sets mDisposable to null.
    mDisposable.add(
        mAPIClient
            .getFolderDataFromSlug(slug)
            .flatMap(response -> getFolderNewsData(response, page))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onGetFolderDataSuccess, this::onGetFolderDataFail));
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

    if (mDisposable != null) mDisposable.dispose();
    mDisposable = null;
  }

  private Single<ArticlesResponse> getFolderNewsData(
      Response<FolderResponse> response, String page) {
    // Only the first item is used. A failed response, null body or
    // empty list returns null, and flatMap turns that into an error delivered to
    // onGetFolderDataFail.
    if (response.isSuccessful()
        && response.body() != null
        && !response.body().getItems().isEmpty()) {
      return getArticleResponse(page, response.body().getItems().get(0));
    }
    return null;
  }

  private Single<ArticlesResponse> getArticleResponse(String page, ArticleFolderData folderData) {
    return mAPIClient
        .getFoldersRx(folderData.getId(), page)
        .map(
            foldersResponse -> {
              // In RxJava 2 a null returned from map becomes a NullPointerException error, so an
              // unsuccessful or empty response ends in onGetFolderDataFail.
              if (foldersResponse.isSuccessful() && foldersResponse.body() != null) {
                ArticlesResponse results = foldersResponse.body();
                // Attaches the folder found by slug, so the listener gets the folder's data
                // together with its articles.
                results.setFolderData(folderData);
                return results;
              } else return null;
            });
  }

  private void onGetFolderDataSuccess(ArticlesResponse folderNews) {
    if (folderNews != null) {
      mRepositoryListener.onFetchComplete(folderNews);
    } else {
      mRepositoryListener.onFetchFail(RepositoryListener.FailType.SERVER, null);
    }
  }

  private void onGetFolderDataFail(Throwable throwable) {
    handleThrowable(throwable);
  }
}
