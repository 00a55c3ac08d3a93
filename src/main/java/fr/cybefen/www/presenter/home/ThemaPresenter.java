package fr.cybefen.www.presenter.home;

import android.content.Intent;

import fr.cybefen.www.adapter.viewholder.thema.MenuThemaHolder;
import fr.cybefen.www.contract.home.ThemaContract;
import fr.cybefen.www.data.model.articles.ArticlesResponse;
import fr.cybefen.www.data.repository.abs.article.thema.ThemaNewsRepository;
import fr.cybefen.www.data.repository.impl.article.thema.ThemaNewsRepositoryImp;
import fr.cybefen.www.listener.RepositoryListener;
import fr.cybefen.www.presenter.BasePresenter;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import javax.inject.Inject;

/**
 * Contains information about the currently selected thema
 * ({@link fr.cybefen.www.contract.home.ThemaContract.View}, which is the
 * actual associated UI)
 *
 * @param <V> the thema view
 */
public class ThemaPresenter<V extends ThemaContract.View> extends BasePresenter<V>
		implements ThemaContract.Presenter<V> {

	private String mID; // Used to determine the current thema
    private ThemaNewsRepository mRefreshRepository; // Handles the webservice calls when refreshing data
    private ThemaNewsRepository mLoadMoreRepository; // Handles the webservice calls when loading more data
    private boolean mLoading = false;
    /**
     * Starts true so nothing is paged until a response carries a next URL; checkNext and the
     * failure handlers set it afterwards.
     */
    private boolean mHasLoadedAllItems = true;
    /**
     * Pagination tag taken from the last next URL; an empty tag requests the first page.
     */
    private String mTag = "";

    @Inject
    public ThemaPresenter(ThemaNewsRepository refreshRepository, ThemaNewsRepository loadMoreRepository) {
        mRefreshRepository = refreshRepository;
        mLoadMoreRepository = loadMoreRepository;
    }

    /**
     * Reads the thema id and name from the intent and loads the thema news.
     *
     * @param intent contains the thema id and name needed
     */
	@Override
	public void onCreate(Intent intent) {
        // Must be read before fetchDataNews, which sends mID to the webservice.
        mID = intent.getStringExtra(MenuThemaHolder.TAG_ID);
        getMVPView().showToolbarName(intent.getStringExtra(MenuThemaHolder.TAG_NAME));
        fetchDataNews();
	}

    @Override
    public void rFetchNews() {
        fetchDataNews();
    }

    /**
     * Uses fetchNewsThemas() from {@link ThemaNewsRepository} to fetch the news of the selected thema
     * View: getMVPView()
     */
    private void fetchDataNews() {
        getMVPView().showProgressBar();
        // An empty tag asks for the first page.
        mRefreshRepository.fetchNewsThemas(getRepositoryListenerNews(""), "", mID);
    }

    /**
	 * @return RepositoryListener implementation with all the needed callback handlers
	 */
    private RepositoryListener<ArticlesResponse> getRepositoryListenerNews(final String lTag) {
        return new RepositoryListener<ArticlesResponse>() {
            @Override
            public void onFetchComplete(ArticlesResponse data) {
                getMVPView().hideProgressBar();
                mLoading = false;
                checkNext(data);
                getMVPView().showData(data.getArticles(), lTag);
            }

            @Override
            public void onFetchFail(FailType failType, String msg) {
                getMVPView().hideProgressBar();
                mLoading = false;
                // Only a paged request (non-empty tag) closes pagination on failure; a first-page
                // failure leaves the flag unchanged.
                if (!lTag.equals(""))
                    mHasLoadedAllItems = true;
                getMVPView().showErrorMsg(failType);
            }
        };
    }

    /**
     * Each refresh builds its own repository, so a refresh still works after cancelRefresh has
     * nulled the field.
     */
    @Override
    public void onRefreshNews() {
        // Release the pending one, then create a new refresh repository before fetching the data
        // again
        cancelRefresh();
        mRefreshRepository = new ThemaNewsRepositoryImp();
        mRefreshRepository.fetchNewsThemas(getRefreshCallback(""), "", mID);
    }

    private RepositoryListener<ArticlesResponse> getRefreshCallback(final String lTag) {
        return new RepositoryListener<ArticlesResponse>() {
            @Override
            public void onFetchComplete(ArticlesResponse data) {
                // A refreshed first page replaces the list, so the load-more repository is
                // destroyed first.
                cancelLoadMore();
                mLoading = false;
                checkNext(data);
                // The view may be detached by the time the response arrives; the loading state
                // above is still updated.
                if (getMVPView() == null)
                    return;
                getMVPView().showData(data.getArticles(), lTag);
            }

            @Override
            public void onFetchFail(FailType failType, String msg) {
                mLoading = false;
                if (!lTag.equals(""))
                    mHasLoadedAllItems = true;
                if (getMVPView() == null)
                    return;
                getMVPView().showErrorMsg(failType);
            }
        };
    }

    /**
     * Updates {@link #mHasLoadedAllItems} from the next page URL, which may be null or empty,
     * and parses the pagination tag from it when present.
     */
    private void checkNext(ArticlesResponse data) {
        // A null or empty next URL means there is no further page.
        if (data.getNext() != null) {
            mHasLoadedAllItems = data.getNext().isEmpty();
            if (!data.getNext().isEmpty()) {
                setNext(data);
            }
        } else {
            mHasLoadedAllItems = true;
        }
    }

    /**
     * Parses the tag ("max_date"), if present.
     */
    private void setNext(ArticlesResponse data) {
        if (data.getNext().contains("max_date")) {
            getNextValue(data);
        } else {
            mHasLoadedAllItems = true;
        }
    }

    /**
     * URL-decodes (UTF-8) the tag required by the webservice,
     * taken after the third "=" of the next page URL
     */
    private void getNextValue(ArticlesResponse data) {
        // Example: "...?a=1&b=2&max_date=x%20y" keeps "x%20y" after the third "=" and decodes it
        // to "x y". If a "=" is missing, indexOf returns -1 and that substring keeps the whole
        // string.
        String url = data.getNext();
        String urlTemp = url.substring(url.indexOf("=") + 1);
        urlTemp = urlTemp.substring(urlTemp.indexOf("=") + 1);
        urlTemp = urlTemp.substring(urlTemp.indexOf("=") + 1);
        try {
            mTag = URLDecoder.decode(urlTemp, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            mHasLoadedAllItems = true;
        }
    }

    private RepositoryListener<ArticlesResponse> getLoadMoreCallback(final String tag) {
        return new RepositoryListener<ArticlesResponse>() {
            @Override
            public void onFetchComplete(ArticlesResponse data) {
                mLoading = false;
                checkNext(data);
                getMVPView().showData(data.getArticles(), tag);
            }

            @Override
            public void onFetchFail(FailType failType, String msg) {
                mLoading = false;
                // Any load-more failure closes pagination, and the view is told through
                // paginateFail rather than an error message.
                mHasLoadedAllItems = true;
                getMVPView().paginateFail();
            }
        };
    }

    @Override
    public void onDestroy() {
        // Both repositories are destroyed and nulled; the null checks make a second call a no-op.
        cancelLoadMore();
        cancelRefresh();
    }

    private void cancelRefresh() {
        if (mRefreshRepository != null) {
            mRefreshRepository.onDestroy();
            mRefreshRepository = null;
        }
    }

    private void cancelLoadMore() {
        if (mLoadMoreRepository != null) {
            mLoadMoreRepository.onDestroy();
            mLoadMoreRepository = null;
        }
    }

    @Override
    public void onLoadMore() {
        // Stays true until either load-more callback clears it.
        mLoading = true;
        mLoadMoreRepository = new ThemaNewsRepositoryImp();
        // The callback captures the tag at this moment, so showData gets the tag this request was
        // sent with even if mTag changes later.
        mLoadMoreRepository.fetchNewsThemas(getLoadMoreCallback(mTag), mTag, mID);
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
