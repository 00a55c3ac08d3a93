/*
 * Drives a search screen: typed text is debounced, then sent to the folder or article search
 * depending on mIsFolders, and each response's next URL is parsed into the page, query and sites
 * that onLoadMore uses. First pages go through mSearchRepository and later pages through
 * mLoadMoreRepository, which onLoadMore recreates and every new first-page result destroys.
 * mLoading and mHasLoadedAllItems are the paging state the view reads through isLoading and
 * hasLoadedAllItems. Separately, onCreate fetches the empty-query folder list into mDataFirst for
 * getIndex, and subscribe actions go through mToolsRepository.
 */
package fr.cybefen.www.presenter.search;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;

import fr.cybefen.www.contract.search.SearchContract;
import fr.cybefen.www.data.model.articles.ArticlesResponse;
import fr.cybefen.www.data.model.search.SearchItem;
import fr.cybefen.www.data.model.search.SearchResponse;
import fr.cybefen.www.data.repository.abs.ToolsRepository;
import fr.cybefen.www.data.repository.abs.article.SearchRepository;
import fr.cybefen.www.data.repository.impl.article.SearchRepositoryImp;
import fr.cybefen.www.global.Constants;
import fr.cybefen.www.listener.RepositoryListener;
import fr.cybefen.www.presenter.BasePresenter;
import fr.cybefen.www.ui.fragment.article.DetailsFragment;

import javax.inject.Inject;

public class SearchPresenter<V extends SearchContract.View> extends BasePresenter<V> implements SearchContract.Presenter<V> {


  private ToolsRepository mToolsRepository;
  private SearchRepository mSearchRepository;
  /**
   * Replaced by a fresh SearchRepositoryImp on each onLoadMore and set to null once destroyed, so
   * it can be null between pages.
   */
  private SearchRepository mLoadMoreRepository;
  private Handler mHandler;
  /**
   * Result of the empty-query folder fetch started in onCreate; it stays null until that response
   * arrives, and getIndex depends on it.
   */
  private SearchResponse mDataFirst;
  private boolean mLoading = false;
  /**
   * Starts true so no page is requested before a search has reported a next URL.
   */
  private boolean mHasLoadedAllItems = true;
  private boolean mIsFolders = true;
  /**
   * Page last shown; first-page searches reset it to 1 and load-more callbacks set it to the page
   * they requested.
   */
  private int mPage = 1;
  /**
   * Holds the "page" parameter of the last non-empty next URL as text; onLoadMore converts it to a
   * number.
   */
  private String mNextPage = null;
  private String mQuery;
  private String mSites;
  /**
   * When true, the empty-query folder result is stored but not shown.
   */
  private boolean mCancelShowFolderData = false;

  @Inject
  public SearchPresenter(SearchRepository searchRepository, SearchRepository searchRepositoryLoadMore, ToolsRepository toolsRepository) {
    mSearchRepository = searchRepository;
    mLoadMoreRepository = searchRepositoryLoadMore;
    mToolsRepository = toolsRepository;
    // A Handler built with no arguments binds to the constructing thread's looper, so the
    // debounced search runs on that thread.
    mHandler = new Handler();
  }

  @Override
  public void searchFolders(String query) {
    // Cancels any first-page search still running so an older response does not overwrite this
    // one.
    cancelSearch();
    getMVPView().showProgressBar();
    mPage = 1;
    mSearchRepository.searchFolders(query, getSearchListener());
  }

  @Override
  public void onDestroy() {
    // A search still waiting for typing to pause is dropped.
    mHandler.removeCallbacksAndMessages(null);
    cancelSearch();
    cancelTools();
    cancelLoadMore();
  }

  private void cancelTools() {
    if (mToolsRepository != null) {
      mToolsRepository.onDestroy();
    }
  }

  private void cancelSearch() {
    if (mSearchRepository != null) {
      mSearchRepository.onDestroy();
    }
  }

  @Override
  public void searchArticles(String query) {
    cancelSearch();
    getMVPView().showProgressBar();
    mPage = 1;
    mSearchRepository.searchArticles(query, getSearchArticlesListener());
  }

  @Override
  public void setIsFolders(boolean isFolders) {
    mIsFolders = isFolders;
  }

  @Override
  public void cancel() {
    // Resets the flag so a later first-page result is shown again.
    cancelShowFolderData(false);
    cancelSearch();
    // Marks paging finished so the cleared list requests no further page.
    mHasLoadedAllItems = true;
    getMVPView().clearData();
  }

  @Override
  public void cancelFromText() {
    cancelSearch();
    mHasLoadedAllItems = true;
    getMVPView().clearEditText();
  }

  @Override
  public void onTextChanged(CharSequence text) {
    // Each keystroke drops the previously scheduled search, so only text left unchanged for
    // SEARCH_DELAY triggers one.
    mHandler.removeCallbacksAndMessages(null);
    cancelSearch();
    // Text must be strictly longer than SEARCH_MIN_LENGTH; shorter text clears the field instead
    // of searching.
    if (text.toString().length() > Constants.SEARCH_MIN_LENGTH) {
      getMVPView().showTabSearch();
      // Debounce typing before launching the search
      mHandler.postDelayed(() -> search(text), Constants.SEARCH_DELAY);
    } else {
      cancelFromText();
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only a successful ADD_FOLDER result with TAG_UPDATE set refreshes the item at the returned
    // position, using the current membership from mToolsRepository.
    if (requestCode == DetailsFragment.ADD_FOLDER) {
      if (resultCode == Activity.RESULT_OK) {
        boolean update = data.getBooleanExtra(DetailsFragment.TAG_UPDATE, false);
        if (update) {
          getMVPView().updateValue(data.getStringExtra(DetailsFragment.TAG_FOLDER_POS), mToolsRepository.isUserInFolder(data.getStringExtra(DetailsFragment.TAG_FOLDER_ID)));
        }
      }
    }
  }

  @Override
  public void onCreate() {
    // The empty query fetches the default folder list, handled by the first-page listener rather
    // than the search listener.
    mSearchRepository.searchFolders("", getSearchListenerFirstPage());
  }

  @Override
  public SearchItem getIndex(int index) {
    // Requires onCreate's response to have arrived, and index must lie within that list.
    return mDataFirst.getItems().get(index);
  }

  @Override
  public void cancelShowFolderData(boolean showFolderData) {
    mCancelShowFolderData = showFolderData;
  }

  private void search(CharSequence charSequence) {
    // mIsFolders is read when the delayed search fires, not when the text was typed.
    if (mIsFolders) {
      searchFolders(charSequence.toString());
    } else {
      searchArticles(charSequence.toString());
    }
  }

  private RepositoryListener<ArticlesResponse> getSearchArticlesListener() {
    return new RepositoryListener<ArticlesResponse>() {
      @Override
      public void onFetchComplete(ArticlesResponse response) {
        getMVPView().hideProgressBar();
        // A fresh first page makes any load-more in progress obsolete.
        cancelLoadMore();
        checkNextArticles(response);
        mLoading = false;
        getMVPView().updateArticlesUi(response, 1);
      }

      @Override
      public void onFetchFail(FailType type, String message) {
        mLoading = false;
        mHasLoadedAllItems = true;
        // The view may be detached when a failure arrives; paging state is reset before this check
        // so it holds either way.
        if (getMVPView() == null) {
          return;
        }
        getMVPView().hideProgressBar();
        getMVPView().showDefaultFailDialog(type, message);
      }
    };
  }

  /**
   * Example: next "...?q=cat&page=2&sites=x" sets mNextPage "2", mQuery "cat", mSites "x" and
   * mHasLoadedAllItems false; an empty or null next leaves those three fields unchanged and marks
   * paging finished.
   */
  private void checkNextArticles(ArticlesResponse response) {
    if (response.getNext() != null) {
      if (!response.getNext().isEmpty()) {
        Uri uri = Uri.parse(response.getNext());
        mNextPage = uri.getQueryParameter("page");
        mQuery = uri.getQueryParameter("q");
        mSites = uri.getQueryParameter("sites");
      }
      mHasLoadedAllItems = TextUtils.isEmpty(response.getNext());
    } else {
      mHasLoadedAllItems = true;
    }
  }

  private RepositoryListener<SearchResponse> getSearchListener() {
    return new RepositoryListener<SearchResponse>() {
      @Override
      public void onFetchComplete(SearchResponse response) {
        getMVPView().hideProgressBar();
        // Releases the first-page repository once its result is in.
        cancelSearch();
        cancelLoadMore();
        checkNextFolders(response);
        mLoading = false;
        getMVPView().updateUi(response, 1);
      }

      @Override
      public void onFetchFail(FailType type, String message) {
        mLoading = false;
        mHasLoadedAllItems = true;
        if (getMVPView() == null) {
          return;
        }
        getMVPView().hideProgressBar();
        getMVPView().showDefaultFailDialog(type, message);
      }
    };
  }

  private RepositoryListener<SearchResponse> getSearchListenerFirstPage() {
    return new RepositoryListener<SearchResponse>() {
      @Override
      public void onFetchComplete(SearchResponse response) {
        mDataFirst = response;
        if (!mCancelShowFolderData)
          getMVPView().updateUiFirstPage(response);
      }

      // Failures of the default folder fetch are ignored, leaving mDataFirst null.
      @Override
      public void onFetchFail(FailType type, String message) {
      }
    };
  }

  private void cancelLoadMore() {
    if (mLoadMoreRepository != null) {
      mLoadMoreRepository.onDestroy();
      // Nulling it lets a later call skip the destroy.
      mLoadMoreRepository = null;
    }
  }

  /**
   * Same parsing as checkNextArticles, applied to folder responses.
   */
  private void checkNextFolders(SearchResponse response) {
    if (response.getNext() != null) {
      if (!response.getNext().isEmpty()) {
        Uri uri = Uri.parse(response.getNext());
        mNextPage = uri.getQueryParameter("page");
        mQuery = uri.getQueryParameter("q");
        mSites = uri.getQueryParameter("sites");
      }
      mHasLoadedAllItems = TextUtils.isEmpty(response.getNext());
    } else {
      mHasLoadedAllItems = true;
    }
  }

  @Override
  public void onLoadMore() {
    // A new repository per request lets cancelLoadMore destroy exactly the one in flight.
    mLoadMoreRepository = new SearchRepositoryImp();
    mLoading = true;
    if (mIsFolders) {
      // Relies on mNextPage holding a numeric page; hasLoadedAllItems is false only after a
      // non-empty next URL set it.
      mLoadMoreRepository.loadMoreFolders(mQuery, mSites, Integer.valueOf(mNextPage), getLoadMoreCallback(Integer.valueOf(mNextPage)));
    } else {
      mLoadMoreRepository.loadMoreArticles(mQuery, mSites, Integer.valueOf(mNextPage), getLoadMoreArticlesCallback(Integer.valueOf(mNextPage)));
    }
  }

  private RepositoryListener<SearchResponse> getLoadMoreCallback(Integer page) {
    return new RepositoryListener<SearchResponse>() {
      @Override
      public void onFetchComplete(SearchResponse response) {
        // The page captured when the request was made, so mPage matches the page actually
        // received.
        mPage = page;
        checkNextFolders(response);
        mLoading = false;
        getMVPView().updateUi(response, mPage);
      }

      @Override
      public void onFetchFail(FailType type, String message) {
        mLoading = false;
        mHasLoadedAllItems = true;
        // A failed page stops further paging until a new search, and the view hears of it through
        // paginateFail rather than a dialog.
        if (getMVPView() == null) {
          return;
        }
        getMVPView().paginateFail();
      }
    };
  }

  private RepositoryListener<ArticlesResponse> getLoadMoreArticlesCallback(Integer page) {
    return new RepositoryListener<ArticlesResponse>() {
      @Override
      public void onFetchComplete(ArticlesResponse response) {
        mPage = page;
        checkNextArticles(response);
        mLoading = false;
        getMVPView().updateArticlesUi(response, mPage);
      }

      @Override
      public void onFetchFail(FailType type, String message) {
        mLoading = false;
        mHasLoadedAllItems = true;
        if (getMVPView() == null) {
          return;
        }
        getMVPView().paginateFail();
      }
    };
  }

  @Override
  public void updateSubscribed(SearchItem searchItem, boolean subscribe, int position) {
    // Logged-out users are sent to login and no repository call is made.
    if (!mToolsRepository.isLoggedIn()) {
      getMVPView().clearSubscriptions();
      getMVPView().moveToLogin();
    } else if (subscribe) {
      mToolsRepository.subscribe(searchItem, getSubscribeListener(position));
    } else {
      mToolsRepository.unsubscribe(searchItem.getId(), getUnsubscribeListener(position));
    }
  }

  private RepositoryListener<Void> getSubscribeListener(int adapterPosition) {
    return new RepositoryListener<Void>() {
      @Override
      public void onFetchComplete(Void response) {
        getMVPView().subscribed(adapterPosition);
      }

      @Override
      public void onFetchFail(FailType type, String message) {
        getMVPView().showDefaultFailDialog(type, message);
        // An UNAUTHORIZED failure also clears the view's subscriptions after the dialog is shown.
        if (FailType.UNAUTHORIZED.equals(type)) {
          getMVPView().clearSubscriptions();
        }
      }
    };
  }

  private RepositoryListener<Void> getUnsubscribeListener(int adapterPosition) {
    return new RepositoryListener<Void>() {
      @Override
      public void onFetchComplete(Void response) {
        getMVPView().unSubscribed(adapterPosition);
      }

      @Override
      public void onFetchFail(FailType type, String message) {
        getMVPView().showDefaultFailDialog(type, message);
        if (FailType.UNAUTHORIZED.equals(type)) {
          getMVPView().clearSubscriptions();
        }
      }
    };
  }

  @Override
  public boolean isLoading() {
    // Set true only by onLoadMore, and cleared by every search and load-more callback.
    return mLoading;
  }

  @Override
  public boolean hasLoadedAllItems() {
    return mHasLoadedAllItems;
  }


}
