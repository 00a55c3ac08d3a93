/*
 * Drives a three-tab article list (popular, fresh, news). It asks repositories for articles,
 * passes the results or errors to the view, and keeps the paging state that the view reads through
 * isLoading and hasLoadedAllItems. Each list has an injected refresh repository, used for first
 * loads and pull-to-refresh, and a load-more repository that onLoadMore replaces with a new
 * instance for every further page. Popular pages by number in mPage, while fresh and news page by
 * a cursor string in mTag, parsed from the next link of each response. mType records which list
 * was fetched last, so onLoadMore continues that list and must follow a fetch or refresh of it.
 */
package fr.cybefen.www.presenter.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import fr.cybefen.www.adapter.viewholder.thema.MenuThemaHolder;
import fr.cybefen.www.contract.home.HomeContract;
import fr.cybefen.www.data.model.articles.ArticlesResponse;
import fr.cybefen.www.data.repository.abs.article.FreshRepository;
import fr.cybefen.www.data.repository.abs.article.NewsRepository;
import fr.cybefen.www.data.repository.abs.article.PopularRepository;
import fr.cybefen.www.data.repository.abs.user.UserInfoRepository;
import fr.cybefen.www.data.repository.impl.article.FreshRepositoryImp;
import fr.cybefen.www.data.repository.impl.article.NewsRepositoryImp;
import fr.cybefen.www.data.repository.impl.article.PopularRepositoryImp;
import fr.cybefen.www.global.Constants;
import fr.cybefen.www.listener.RepositoryListener;
import fr.cybefen.www.presenter.BasePresenter;
import fr.cybefen.www.ui.fragment.article.DetailsFragment;
import fr.cybefen.www.ui.fragment.home.HomeFragment;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import javax.inject.Inject;

public class HomePresenter<V extends HomeContract.View> extends BasePresenter<V> implements HomeContract.Presenter<V> {
    /**
     * When false, the next onResume skips its reload and sets this back to true; onActivityResult
     * clears it after an update result or an add-folder result that asks for no refresh.
     */
    public boolean mIsUpdate = true;
    // Variables
    private boolean mLoading = false;
    /**
     * Starts true and is recomputed from the next link of every response; a failed later page also
     * sets it, which ends pagination.
     */
    private boolean mHasLoadedAllItems = true;
    /**
     * Popular page last requested: reset to 1 by each popular fetch or refresh, and incremented
     * before each popular load-more.
     */
    private int mPage = 1;
    private int mType; // 1 = popular, 2 = fresh, 3 = news
    /**
     * Cursor for the next fresh or news page. Both lists share it, so it only applies to the list
     * recorded in mType.
     */
    private String mTag = "";
    private int mActiveTab = Constants.TYPE_POPULAR;
    /**
     * Holds the tab that was active before the last updateLastActiveTab call, so updateActiveTab
     * can go back one step.
     */
    private int mLastActiveTab;

    // Repositories
    private PopularRepository mRefreshPopularRepository;
    private PopularRepository mLoadMorePopularRepository;
    private FreshRepository mRefreshFreshRepository;
    private FreshRepository mLoadMoreFreshRepository;
    private NewsRepository mRefreshNewsRepository;
    private NewsRepository mLoadMoreNewsRepository;
    private UserInfoRepository mUserInfoRepository;

    /**
     * Takes a refresh and a load-more repository for each list, plus the user repository. The
     * load-more fields are replaced on each onLoadMore, and the cancel helpers set them to null.
     */
    @Inject
    public HomePresenter(PopularRepository popularRepository, PopularRepository loadMorePopularRepository, FreshRepository freshRepository, FreshRepository loadMoreFreshRepository, NewsRepository newsRepository, NewsRepository loadMoreNewsRepository, UserInfoRepository userInfoRepository) {
        this.mRefreshPopularRepository = popularRepository;
        this.mLoadMorePopularRepository = loadMorePopularRepository;
        this.mRefreshFreshRepository = freshRepository;
        this.mLoadMoreFreshRepository = loadMoreFreshRepository;
        this.mRefreshNewsRepository = newsRepository;
        this.mLoadMoreNewsRepository = loadMoreNewsRepository;
        this.mUserInfoRepository = userInfoRepository;
    }

    @Override
    public void rFetchDataPopular() {
        // Stops every pending request on all six repositories before the full reload starts.
        cancelAllRequest();
        fetchDataPopular();
    }

    @Override
    public void rFetchDataFresh() {
        cancelAllRequest();
        fetchDataFresh();
    }

    @Override
    public void rFetchNews() {
        // News needs a logged-in user; otherwise the view shows the login screen, and nothing is
        // cancelled or fetched.
        if (mUserInfoRepository.isLoggedIn()) {
            cancelAllRequest();
            fetchDataNews();
        } else {
            getMVPView().showLogin();
        }
    }

    @Override
    public void onResume(int position) {
        // Reloads the tab for position, where any value other than popular or fresh means news; a
        // flag cleared by an activity result skips this reload once.
        if (mIsUpdate) {
            if (position == Constants.TYPE_POPULAR) getMVPView().doPopular();
            else if (position == Constants.TYPE_FRESH) getMVPView().doFresh();
            else getMVPView().doMyNews();
        } else {
            mIsUpdate = true;
        }
    }

    /**
     * Unlike the cancel helpers further down, this keeps the references, so the fetch that follows
     * can reuse the same repositories.
     */
    private void cancelAllRequest() {
        if (mRefreshNewsRepository != null) mRefreshNewsRepository.onDestroy();
        if (mRefreshFreshRepository != null) mRefreshFreshRepository.onDestroy();
        if (mRefreshPopularRepository != null) mRefreshPopularRepository.onDestroy();
        if (mLoadMoreFreshRepository != null) mLoadMoreFreshRepository.onDestroy();
        if (mLoadMorePopularRepository != null) mLoadMorePopularRepository.onDestroy();
        if (mLoadMoreNewsRepository != null) mLoadMoreNewsRepository.onDestroy();
    }

    @Override
    public void onRefreshPopular() {
        // Pull-to-refresh path: it shows no progress bar, and its listener checks for a detached
        // view.
        mType = Constants.TYPE_POPULAR;
        mPage = 1;
        mRefreshPopularRepository.fetchPopular(getRefreshCallbackPopular(1), 1);
    }

    private RepositoryListener<ArticlesResponse> getRefreshCallbackPopular(final int page) {
        return new RepositoryListener<ArticlesResponse>() {
            @Override
            public void onFetchComplete(final ArticlesResponse data) {
                // Drops any pending load-more so that an older page is not appended after the
                // refreshed first page; the field stays null until the next onLoadMore.
                cancelLoadMorePopular();
                mLoading = false;
                checkNextPopular(data);
                // The view may have detached while the request ran.
                if (getMVPView() == null) return;
                getMVPView().showData(data.getArticles(), page);
            }

            @Override
            public void onFetchFail(FailType type, String errorMsg) {
                mLoading = false;
                if (page != 1) mHasLoadedAllItems = true;
                if (getMVPView() == null) return;
                getMVPView().showErrorMsg(type);
            }
        };
    }

    /**
     * Initial popular load with a progress bar. Its listener calls the view without a null check.
     */
    public void fetchDataPopular() {
        getMVPView().showProgressBar();
        mType = Constants.TYPE_POPULAR;
        mPage = 1;
        mRefreshPopularRepository.fetchPopular(getRepositoryListenerPopular(1), 1);
    }

    private RepositoryListener<ArticlesResponse> getRepositoryListenerPopular(final int page) {
        return new RepositoryListener<ArticlesResponse>() {
            @Override
            public void onFetchComplete(final ArticlesResponse data) {
                getMVPView().hideProgressBar();
                mLoading = false;
                checkNextPopular(data);
                getMVPView().showData(data.getArticles(), page);
            }

            @Override
            public void onFetchFail(FailType type, String errorMsg) {
                getMVPView().hideProgressBar();
                getMVPView().showErrorMsg(type);
                mLoading = false;
                if (page != 1) mHasLoadedAllItems = true;
            }
        };
    }

    /**
     * Fresh starts from an empty cursor; the listeners treat an empty cursor as the first page.
     */
    public void fetchDataFresh() {
        getMVPView().showProgressBar();
        mType = Constants.TYPE_FRESH;
        mRefreshFreshRepository.fetchFresh(getRepositoryListenerFresh(""), "");
    }

    private RepositoryListener<ArticlesResponse> getRepositoryListenerFresh(final String tag) {
        return new RepositoryListener<ArticlesResponse>() {
            @Override
            public void onFetchComplete(final ArticlesResponse data) {
                getMVPView().hideProgressBar();
                checkNextFresh(data);
                mLoading = false;
                // showData receives the cursor the page was requested with, and an empty cursor
                // means the first page.
                getMVPView().showData(data.getArticles(), tag);
            }

            @Override
            public void onFetchFail(FailType type, String errorMsg) {
                getMVPView().hideProgressBar();
                mLoading = false;
                // Only a failed later page, one with a non-empty cursor, ends pagination.
                if (!tag.equals("")) mHasLoadedAllItems = true;
                getMVPView().showErrorMsg(type);
            }
        };
    }

    @Override
    public void onRefreshFresh() {
        mType = Constants.TYPE_FRESH;
        mRefreshFreshRepository.fetchFresh(getRefreshCallbackFresh(""), "");
    }


    private RepositoryListener<ArticlesResponse> getRefreshCallbackFresh(final String tag) {
        return new RepositoryListener<ArticlesResponse>() {
            @Override
            public void onFetchComplete(final ArticlesResponse data) {
                cancelLoadMoreFresh();
                checkNextFresh(data);
                mLoading = false;
                if (getMVPView() == null) return;
                getMVPView().showData(data.getArticles(), tag);
            }

            @Override
            public void onFetchFail(FailType type, String errorMsg) {
                mLoading = false;
                if (!tag.equals("")) mHasLoadedAllItems = true;
                if (getMVPView() == null) return;
                getMVPView().showErrorMsg(type);
            }
        };
    }

    /**
     * Same flow as fetchDataFresh, but for news: an empty cursor, mType set to news and a progress
     * bar; rFetchNews checks the login first.
     */
    private void fetchDataNews() {
        getMVPView().showProgressBar();
        mType = Constants.TYPE_NEWS;
        mRefreshNewsRepository.fetchNews(getRepositoryListenerNews(""), "");
    }

    private RepositoryListener<ArticlesResponse> getRepositoryListenerNews(final String tag) {
        return new RepositoryListener<ArticlesResponse>() {
            @Override
            public void onFetchComplete(final ArticlesResponse data) {
                getMVPView().hideProgressBar();
                checkNextNews(data);
                mLoading = false;
                getMVPView().showData(data.getArticles(), tag);
            }

            @Override
            public void onFetchFail(FailType type, String errorMsg) {
                getMVPView().hideProgressBar();
                mLoading = false;
                if (!tag.equals("")) mHasLoadedAllItems = true;
                getMVPView().showErrorMsg(type);
            }
        };
    }

    @Override
    public void onRefreshNews() {
        mType = Constants.TYPE_NEWS;
        mRefreshNewsRepository.fetchNews(getRefreshCallbackNews(""), "");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // Only RESULT_OK results count. An add-folder result either refreshes news or skips the
        // next onResume reload, and an update result also skips that reload.
        if (requestCode == DetailsFragment.ADD_FOLDER) {
            if (resultCode == Activity.RESULT_OK) onRefreshNewsRequest(data);
        } else if (requestCode == HomeFragment.UPDATE_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK && mIsUpdate) mIsUpdate = false;
        }
    }

    private void onRefreshNewsRequest(Intent data) {
        // A missing TAG_UPDATE extra counts as false; data must not be null here.
        if (data.getBooleanExtra(DetailsFragment.TAG_UPDATE, false)) onRefreshNews();
        else mIsUpdate = false;
    }

    @Override
    public void onRefreshData(int position) {
        // Uses the same mapping as onResume: any position other than popular or fresh refreshes
        // news.
        if (position == Constants.TYPE_POPULAR) {
            onRefreshPopular();
        } else if (position == Constants.TYPE_FRESH) {
            onRefreshFresh();
        } else {
            onRefreshNews();
        }
    }

    @Override
    public void updateActiveTab() {
        mActiveTab = mLastActiveTab;
    }

    @Override
    public void updateLastActiveTab(int position) {
        // Example: with popular active, updateLastActiveTab(fresh) leaves mLastActiveTab at
        // popular, so a later updateActiveTab returns to popular. Only one step of history is
        // kept.
        mLastActiveTab = mActiveTab;
        mActiveTab = position;
    }

    @Override
    public int getActiveTab() {
        return mActiveTab;
    }

    @Override
    public void updateErrorClicked() {
        // Retries the full load of the active tab, which also cancels pending requests; a news
        // retry still checks the login.
        if (mActiveTab == Constants.TYPE_POPULAR) {
            rFetchDataPopular();
        } else if (mActiveTab == Constants.TYPE_FRESH) {
            rFetchDataFresh();
        } else {
            rFetchNews();
        }
    }

    @Override
    public void unAuthorized() {
        // Clears the stored user and switches to popular, saving the previous tab, before the view
        // handles the sign-out.
        mUserInfoRepository.cleanUser();
        updateLastActiveTab(Constants.TYPE_POPULAR);
        getMVPView().unAuthorized();
    }

    private RepositoryListener<ArticlesResponse> getRefreshCallbackNews(final String tag) {
        return new RepositoryListener<ArticlesResponse>() {
            @Override
            public void onFetchComplete(final ArticlesResponse data) {
                cancelLoadMoreNews();
                checkNextNews(data);
                mLoading = false;
                if (getMVPView() == null) return;
                getMVPView().showData(data.getArticles(), tag);
            }

            @Override
            public void onFetchFail(FailType type, String errorMsg) {
                mLoading = false;
                if (!tag.equals("")) mHasLoadedAllItems = true;
                if (getMVPView() == null) return;
                getMVPView().showErrorMsg(type);
            }
        };
    }

    private void checkNextPopular(ArticlesResponse data) {
        if (data.getNext() != null) {
            // An empty or missing next link ends the popular list; otherwise mPage alone decides
            // the next request, and the link text is not read.
            mHasLoadedAllItems = data.getNext().isEmpty();
        } else {
            mHasLoadedAllItems = true;
        }
    }

    /**
     * Unlike cancelAllRequest, these helpers also set the field to null; onLoadMore assigns a new
     * instance before each load-more.
     */
    private void cancelLoadMoreFresh() {
        if (mLoadMoreFreshRepository != null) {
            mLoadMoreFreshRepository.onDestroy();
            mLoadMoreFreshRepository = null;
        }
    }

    private void cancelLoadMorePopular() {
        if (mLoadMorePopularRepository != null) {
            mLoadMorePopularRepository.onDestroy();
            mLoadMorePopularRepository = null;
        }
    }

    private void cancelLoadMoreNews() {
        if (mLoadMoreNewsRepository != null) {
            mLoadMoreNewsRepository.onDestroy();
            mLoadMoreNewsRepository = null;
        }
    }

    @Override
    public void onDestroy() {
        // Cancels and releases all six repositories; nothing in this class assigns the refresh
        // fields again afterwards.
        cancelRefreshPopular();
        cancelRefreshFresh();
        cancelRefreshNews();
        cancelLoadMorePopular();
        cancelLoadMoreFresh();
        cancelLoadMoreNews();
    }

    /**
     * Opens the article whose id the fragment arguments carry. The type may be null if they carry
     * none.
     */
    @Override
    public void onCreate(Bundle arguments) {
        // Opens an article only when the arguments carry an id under MenuThemaHolder.TAG_ID.
        if (arguments != null) {
            String id = arguments.getString(MenuThemaHolder.TAG_ID);
            if (id != null) {
                String type = arguments.getString("TAG_ARTICLE_TYPE");
                getMVPView().openArticle(id, type);
            }
        }
    }

    private void cancelRefreshNews() {
        if (mRefreshNewsRepository != null) {
            mRefreshNewsRepository.onDestroy();
            mRefreshNewsRepository = null;
        }
    }

    private void cancelRefreshFresh() {
        if (mRefreshFreshRepository != null) {
            mRefreshFreshRepository.onDestroy();
            mRefreshFreshRepository = null;
        }
    }

    private void cancelRefreshPopular() {
        if (mRefreshPopularRepository != null) {
            mRefreshPopularRepository.onDestroy();
            mRefreshPopularRepository = null;
        }
    }

    private void checkNextFresh(ArticlesResponse data) {
        if (data.getNext() != null) {
            if (!data.getNext().isEmpty()) {
                // Cuts the link at its first '=' and then again at the next one: for example,
                // 'x?a=b&c=d' gives 'b&c=d' and then 'd', which is URL-decoded into mTag.
                String query = data.getNext().substring(data.getNext().indexOf("=") + 1);
                try {
                    // With no second '=', indexOf returns -1 and the whole remainder is kept, so
                    // 'x?a=b' yields 'b'. A decoding failure leaves mTag at its previous value.
                    mTag = URLDecoder.decode(query.substring(query.indexOf("=") + 1), "UTF-8");
                } catch (UnsupportedEncodingException ignore) {

                }
            }
            // The flag depends only on whether the link is empty, not on whether parsing
            // succeeded.
            mHasLoadedAllItems = data.getNext().isEmpty();
        } else {
            mHasLoadedAllItems = true;
        }
    }

    private void checkNextNews(ArticlesResponse data) {
        if (data.getNext() != null) {
            // A non-empty next link without max_date ends the list, because no cursor can be read
            // from it.
            mHasLoadedAllItems = data.getNext().isEmpty();
            if (!data.getNext().isEmpty()) {
                if (data.getNext().contains("max_date")) getNextValueNews(data);
                else mHasLoadedAllItems = true;
            }
        } else {
            mHasLoadedAllItems = true;
        }
    }

    /**
     * News cursor: the first parameter value. Example: "news?max_date=1500&limit=20" gives "1500",
     * as does "news?max_date=1500".
     */
    private void getNextValueNews(ArticlesResponse data) {
        String query = data.getNext().substring(data.getNext().indexOf("=") + 1);
        try {
            mTag = URLDecoder.decode(query.split("&")[0], "UTF-8");
        } catch (UnsupportedEncodingException ignored) {
            // Unlike checkNextFresh, a decoding failure here stops pagination instead of keeping
            // the old cursor.
            mHasLoadedAllItems = true;
        }
    }

    @Override
    public void onLoadMore() {
        // isLoading reports true until a load-more callback clears the flag.
        mLoading = true;
        if (mType == Constants.TYPE_FRESH) {
            // Fresh and news send the cursor from the last response, and the callback keeps the
            // cursor it was sent with.
            mLoadMoreFreshRepository = new FreshRepositoryImp();
            mLoadMoreFreshRepository.fetchFresh(getLoadMoreCallbackFresh(mTag), mTag);
        } else if (mType == Constants.TYPE_NEWS) {
            mLoadMoreNewsRepository = new NewsRepositoryImp();
            mLoadMoreNewsRepository.fetchNews(getLoadMoreCallbackNews(mTag), mTag);
        } else {
            // The page number advances first: after a refresh sets mPage to 1, the first load-more
            // asks for page 2.
            mPage++;
            mLoadMorePopularRepository = new PopularRepositoryImp();
            mLoadMorePopularRepository.fetchPopular(getLoadMoreCallbackPopular(mPage), mPage);
        }
    }

    private RepositoryListener<ArticlesResponse> getLoadMoreCallbackNews(final String tag) {
        return new RepositoryListener<ArticlesResponse>() {
            @Override
            public void onFetchComplete(ArticlesResponse data) {
                mLoading = false;
                checkNextNews(data);
                if (getMVPView() == null) return;
                getMVPView().showData(data.getArticles(), tag);
            }

            @Override
            public void onFetchFail(FailType type, String errorMsg) {
                mLoading = false;
                if (!tag.equals("")) mHasLoadedAllItems = true;
                if (getMVPView() == null) return;
                // Pagination failures go to paginateFail rather than to the full error message.
                getMVPView().paginateFail();
            }
        };
    }

    private RepositoryListener<ArticlesResponse> getLoadMoreCallbackPopular(final int page) {
        return new RepositoryListener<ArticlesResponse>() {
            @Override
            public void onFetchComplete(ArticlesResponse data) {
                mLoading = false;
                checkNextPopular(data);
                if (getMVPView() == null) return;
                getMVPView().showData(data.getArticles(), page);
            }

            @Override
            public void onFetchFail(FailType type, String errorMsg) {
                mLoading = false;
                // Any failed popular page ends pagination, because page is always at least 2 here.
                mHasLoadedAllItems = true;
                if (getMVPView() == null) return;
                getMVPView().paginateFail();
            }
        };
    }

    private RepositoryListener<ArticlesResponse> getLoadMoreCallbackFresh(final String tag) {
        return new RepositoryListener<ArticlesResponse>() {
            @Override
            public void onFetchComplete(ArticlesResponse data) {
                mLoading = false;
                checkNextFresh(data);
                if (getMVPView() == null) return;
                getMVPView().showData(data.getArticles(), tag);
            }

            @Override
            public void onFetchFail(FailType type, String errorMsg) {
                mLoading = false;
                if (!tag.equals("")) mHasLoadedAllItems = true;
                if (getMVPView() == null) return;
                getMVPView().paginateFail();
            }
        };
    }

    @Override
    public boolean isLoading() {
        return mLoading;
    }

    /**
     * Starts true, so the list reports that it is complete until a response with a non-empty next
     * link arrives.
     */
    @Override
    public boolean hasLoadedAllItems() {
        return mHasLoadedAllItems;
    }
}
