/*
 * Backs a searchable list of folders in which each row can be subscribed or unsubscribed, and
 * which loads further result pages on demand. A search or the unfiltered initial list goes through
 * mSearchRepository, and the view receives each response with a page number. The next URL of every
 * response is parsed into the page, q and sites fields. onLoadMore sends those fields to a fresh
 * SearchRepositoryImp. The view's paging reads mLoading and mHasLoadedAllItems through isLoading
 * and hasLoadedAllItems. Typed text is debounced on a Handler, and subscription changes go through
 * mToolsRepository with the row position echoed back to the view.
 */
package fr.cybefen.www.presenter.subscribe;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import fr.cybefen.www.contract.subscribe.SubscribeContract;
import fr.cybefen.www.data.model.search.SearchItem;
import fr.cybefen.www.data.model.search.SearchResponse;
import fr.cybefen.www.data.repository.abs.ToolsRepository;
import fr.cybefen.www.data.repository.abs.article.SearchRepository;
import fr.cybefen.www.data.repository.impl.article.SearchRepositoryImp;
import fr.cybefen.www.global.Constants;
import fr.cybefen.www.listener.RepositoryListener;
import fr.cybefen.www.presenter.BasePresenter;
import fr.cybefen.www.ui.fragment.article.DetailsFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SubscribePresenter<V extends SubscribeContract.View>
        extends BasePresenter<V>
        implements SubscribeContract.Presenter<V> {

    private SearchRepository mSearchRepository;
    private SearchRepository mLoadMoreRepository;
    private ToolsRepository mToolsRepository;

    /**
     * Created without a Looper argument, so it posts to the looper of the thread that builds the
     * presenter; it only delays searches typed in onTextChanged.
     */
    private Handler mHandler;
    private boolean mLoading = false;
    /**
     * Starts true so no page is requested before a response with a next URL has been parsed by
     * checkNextFolders.
     */
    private boolean mHasLoadedAllItems = true;
    /**
     * Reset to 1 for every fresh search and set to the fetched page by the load-more callback; it
     * is handed to updateUi with each response.
     */
    private int mPage = 1;
    private List<SearchItem> mSearchItemsList;
    /**
     * Filled only from a non-empty next URL; onLoadMore parses this with Integer.valueOf, so it
     * must hold digits when paging is allowed.
     */
    private String mNextPage = null;
    private String mQuery, mSites;

    /**
     * Both SearchRepository arguments come from the same provider in SubscribePresenter_Factory;
     * the second is destroyed and dropped by the first successful search.
     */
    @Inject
    public SubscribePresenter(SearchRepository searchRepository, SearchRepository loadMoreRepository,
                              ToolsRepository toolsRepository) {
        mSearchRepository = searchRepository;
        mLoadMoreRepository = loadMoreRepository;
        mToolsRepository = toolsRepository;

        mHandler = new Handler();
    }

    @Override
    public void search(String query) {
        mPage = 1;
        mSearchRepository.searchFolders(query, getSearchListener());
    }

    @Override
    public void init() {
        mPage = 1;
        // An empty query asks the repository for the unfiltered folder list.
        mSearchRepository.searchFolders("", getSearchListener());
    }

    @Override
    public void onCreate(Bundle extras) {
        if (extras != null) {
            // Expects a SearchResponse parcelable stored under "initResponse". It also sets the
            // paging state from that response's next URL.
            SearchResponse searchResponse = extras.getParcelable("initResponse");
            getMVPView().initAdapter(searchResponse.getItems());
            checkNextFolders(searchResponse);
        } else {
            getMVPView().initAdapter(new ArrayList<>());
            init();
        }
    }

    @Override
    public void onDestroy() {
        // Stops every repository's pending work; only the load-more field is also set to null.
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
    public void updateSubscribed(SearchItem searchItem, boolean isSubscribe, int pos) {
        if (isSubscribe) {
            mToolsRepository.subscribe(searchItem, getSubscribeListener(pos));
        } else {
            mToolsRepository.unsubscribe(searchItem.getId(), getUnsubscribeListener(pos));
        }
    }

    @Override
    public void cancel() {
        // Paging stays off until the reloaded first page reports a next URL again.
        mHasLoadedAllItems = true;
        getMVPView().clearData();
        init();
    }

    @Override
    public void cancelFromText() {
        // Only stops paging and empties the field; the current list is left as is and nothing is
        // reloaded.
        mHasLoadedAllItems = true;
        getMVPView().clearEditText();
    }

    @Override
    public void onTextChanged(CharSequence s) {
        // Drops both the running search and any search still waiting on the Handler, so only the
        // latest text is searched, SEARCH_DELAY after the last change.
        cancelSearch();
        mHandler.removeCallbacksAndMessages(null);
        // Text must be strictly longer than SEARCH_MIN_LENGTH to search; shorter non-empty text
        // keeps the shown list, while empty text reloads the full list.
        if (s.toString().length() > Constants.SEARCH_MIN_LENGTH) {
            mHandler.postDelayed(() -> search(s.toString()),
                    Constants.SEARCH_DELAY);
        } else {
            cancelFromText();
            if (s.toString().length() == 0) {
                init();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles the result built by ToSubscribePresenter.backPressed: when TAG_UPDATE is true,
        // the row at the string position TAG_FOLDER_POS is redrawn with the current membership
        // from the tools repository.
        if (requestCode == DetailsFragment.ADD_FOLDER) {
            if (resultCode == Activity.RESULT_OK) {
                if (data.getBooleanExtra(DetailsFragment.TAG_UPDATE, false)) {
                    getMVPView().updateValue(data.getStringExtra(DetailsFragment.TAG_FOLDER_POS),
                            mToolsRepository.isUserInFolder(data.getStringExtra(DetailsFragment.TAG_FOLDER_ID)));
                }
            }
        }
    }

    private RepositoryListener<Void> getSubscribeListener(int pos) {
        return new RepositoryListener<Void>() {
            @Override
            public void onFetchComplete(Void data) {
                if (getMVPView() != null) {
                    // Negative positions are skipped, so the view is only told about a real row.
                    if (pos > -1) {
                        getMVPView().subscribed(pos);
                    }
                }
            }

            @Override
            public void onFetchFail(FailType failType, String message) {
                getMVPView().showDefaultFailDialog(failType, message);
                // On UNAUTHORIZED the view also drops its subscription marks after the dialog.
                if (FailType.UNAUTHORIZED == failType) {
                    getMVPView().clearSubscriptions();
                }
            }
        };
    }

    private RepositoryListener<Void> getUnsubscribeListener(int pos) {
        return new RepositoryListener<Void>() {
            @Override
            public void onFetchComplete(Void data) {
                getMVPView().unSubscribed(pos);
            }

            @Override
            public void onFetchFail(FailType failType, String message) {
                getMVPView().showDefaultFailDialog(failType, message);
                if (FailType.UNAUTHORIZED == failType) {
                    getMVPView().clearSubscriptions();
                }
            }
        };
    }

    private RepositoryListener<SearchResponse> getSearchListener() {
        return new RepositoryListener<SearchResponse>() {
            @Override
            public void onFetchComplete(SearchResponse response) {
                // A new first page discards any page still loading, so an older page can't be
                // appended to the new list.
                cancelLoadMore();

                // Paging state is updated before updateUi, so the view sees the correct
                // hasLoadedAllItems when it redraws.
                checkNextFolders(response);

                mLoading = false;

                getMVPView().updateUi(response, mPage);
                getMVPView().hideProgressBar();
            }

            @Override
            public void onFetchFail(FailType failType, String message) {
                mLoading = false;
                mHasLoadedAllItems = true;
                // The view may already be detached; paging flags are still reset first so a later
                // attach starts from a stopped state.
                if (getMVPView() == null) {
                    return;
                }
                getMVPView().showDefaultFailDialog(failType, message);
                getMVPView().hideProgressBar();
                getMVPView().clearSubscriptions();
            }
        };
    }

    private void cancelLoadMore() {
        if (mLoadMoreRepository != null) {
            mLoadMoreRepository.onDestroy();
            mLoadMoreRepository = null;
        }
    }

    /**
     * Example: a next URL of "…?page=3&q=abc&sites=x" sets mNextPage "3", mQuery "abc" and mSites
     * "x", and paging stays on. A null or empty next URL turns paging off and keeps the old
     * fields, and a missing parameter becomes null.
     */
    private void checkNextFolders(SearchResponse response) {
        if (response.getNext() != null) {
            if (!response.getNext().isEmpty()) {
                Uri query = Uri.parse(response.getNext());
                mNextPage = query.getQueryParameter("page");
                mQuery = query.getQueryParameter("q");
                mSites = query.getQueryParameter("sites");
            }
            mHasLoadedAllItems = TextUtils.isEmpty(response.getNext());
        } else {
            mHasLoadedAllItems = true;
        }
    }

    @Override
    public void onLoadMore() {
        // Marked as loading before the request so the view does not fire a second load. A new
        // repository is made per call because cancelLoadMore sets the field to null.
        this.mLoading = true;
        mLoadMoreRepository = new SearchRepositoryImp();
        mLoadMoreRepository.loadMoreFolders(mQuery, mSites, Integer.valueOf(mNextPage),
                getLoadMoreCallback(Integer.valueOf(mNextPage)));
    }

    private RepositoryListener<SearchResponse> getLoadMoreCallback(Integer page) {
        return new RepositoryListener<SearchResponse>() {
            @Override
            public void onFetchComplete(SearchResponse response) {
                // The page number captured at request time becomes the current page only once that
                // page has arrived.
                mPage = page;
                checkNextFolders(response);

                mLoading = false;

                getMVPView().updateUi(response, mPage);
            }

            @Override
            public void onFetchFail(FailType failType, String message) {
                mLoading = false;
                mHasLoadedAllItems = true;
                if (getMVPView() == null) {
                    return;
                }
                // Only UNAUTHORIZED raises a dialog and clears subscriptions; every failure ends
                // with paginateFail so the view can stop its footer.
                if (FailType.UNAUTHORIZED == failType) {
                    getMVPView().showDefaultFailDialog(failType, message);
                    getMVPView().clearSubscriptions();
                }
                getMVPView().paginateFail();
            }
        };
    }

    @Override
    public boolean isLoading() {
        return mLoading;
    }

    @Override
    public boolean hasLoadedAllItems() {
        return mHasLoadedAllItems;
    }
}
