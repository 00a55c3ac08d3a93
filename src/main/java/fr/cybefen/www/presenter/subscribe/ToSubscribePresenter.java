/*
 * Shows the news of one folder with a subscribe button and loads older articles page by page.
 * onCreate takes the folder from the bundle, either whole or as a query to resolve. It then starts
 * the first news fetch and a fetch of the user's subscriptions. Each news response's next URL is
 * reduced to a tag in mTag, which onLoadMore sends to a fresh FolderNewsRepositoryImp. The
 * subscribe toggle is guarded by mIsSetButton while a request runs. backPressed reports the
 * toggle, folder id and row position back to SubscribePresenter.onActivityResult.
 */
package fr.cybefen.www.presenter.subscribe;

import android.content.Intent;
import android.os.Bundle;

import fr.cybefen.www.contract.subscribe.ToSubscribeContract;
import fr.cybefen.www.data.model.articles.ArticleFolderData;
import fr.cybefen.www.data.model.articles.ArticlesResponse;
import fr.cybefen.www.data.model.subscription.SubscriptionResponse;
import fr.cybefen.www.data.repository.abs.ToolsRepository;
import fr.cybefen.www.data.repository.abs.article.FolderNewsRepository;
import fr.cybefen.www.data.repository.impl.article.FolderNewsRepositoryImp;
import fr.cybefen.www.listener.RepositoryListener;
import fr.cybefen.www.presenter.BasePresenter;
import fr.cybefen.www.ui.fragment.article.DetailsFragment;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import javax.inject.Inject;

public class ToSubscribePresenter<V extends ToSubscribeContract.View>
        extends BasePresenter<V>
        implements ToSubscribeContract.Presenter<V> {

    private FolderNewsRepository mRefreshRepository, mLoadMoreRepository;
    private ToolsRepository mToolsRepository;

    private boolean mLoading = false;
    private boolean mHasLoadedAllItems = true;
    /**
     * Pagination tag taken from the next URL; the empty string is the tag of a first-page fetch,
     * and the news listeners use it to tell first-page failures from paging failures.
     */
    private String mTag = "";
    /**
     * True while no subscribe or unsubscribe request is pending; taps on the button are ignored
     * while it is false.
     */
    private boolean mIsSetButton = true;
    /**
     * Becomes true once any toggle is sent and stays true; backPressed returns it under
     * TAG_UPDATE.
     */
    private boolean mUpdateSate = false;
    /**
     * mPos starts as "" so backPressed always puts a non-null position, even when the bundle had
     * none.
     */
    private String mFolderQuery, mPos = "";
    /**
     * Comes from the bundle when an id was passed, otherwise from the folder data carried by a
     * news response.
     */
    private ArticleFolderData mArticleFolderData;

    @Inject
    public ToSubscribePresenter(FolderNewsRepository refreshRepository, FolderNewsRepository loadMoreRepository,
                                ToolsRepository toolsRepository) {
        mRefreshRepository = refreshRepository;
        mLoadMoreRepository = loadMoreRepository;
        mToolsRepository = toolsRepository;
    }

    private void fetchSubscribe() {
        mToolsRepository.fetchSubscriptions(getSubscriptionsListener());
    }

    private RepositoryListener<SubscriptionResponse> getSubscriptionsListener() {
        return new RepositoryListener<SubscriptionResponse>() {
            @Override
            public void onFetchComplete(SubscriptionResponse data) {
                // On the slug path the folder is known only once its news arrive, which then show
                // the state themselves.
                if (mArticleFolderData != null) showSubscribeState();
            }

            @Override
            public void onFetchFail(FailType failType, String message) {
            }
        };
    }

    /**
     * Requires mArticleFolderData to be set, since membership is looked up by its id.
     */
    public void showSubscribeState() {
        if (mToolsRepository.isUserInFolder(mArticleFolderData.getId())) {
            this.getMVPView().showSubscribe();
        } else {
            this.getMVPView().showUnSubscribe();
        }
    }

    @Override
    public void onCreate(Bundle extras) {
        // Nothing is loaded unless a bundle is given. Folder data is rebuilt only when an id was
        // passed; otherwise the folder query is used to find the folder.
        if (extras != null) {
            String id, name, image;
            id = extras.getString(DetailsFragment.TAG_FOLDER_ID);
            mFolderQuery = extras.getString(DetailsFragment.TAG_FOLDER_QUERY);
            if (id != null) {
                name = extras.getString(DetailsFragment.TAG_FOLDER_NAME);
                image = extras.getString(DetailsFragment.TAG_FOLDER_IMAGE);
                mArticleFolderData = new ArticleFolderData(id, name, image);
            }
            if (extras.getString(DetailsFragment.TAG_FOLDER_POS) != null) {
                mPos = extras.getString(DetailsFragment.TAG_FOLDER_POS);
            }
            // Both requests run at once; the subscriptions listener only redraws the button if
            // folder data is already known.
            fetchDataNews(true);
            fetchSubscribe();
        }
    }

    @Override
    public void rFetchNews() {
        fetchDataNews(true);
    }

    /**
     * isOnCreate only decides whether the progress bar is shown. Both branches fetch with an empty
     * tag, so this always loads the first page.
     */
    private void fetchDataNews(Boolean isOnCreate) {
        if (isOnCreate) {
            getMVPView().showProgressBar();
        }
        if (mArticleFolderData != null) {
            mRefreshRepository.fetchNewsFolders(getRepositoryListenerNews(
                    ""), "", mArticleFolderData.getId());
        } else {
            // Without an id the repository resolves the folder from the query before loading its
            // news; that response's folder data then fills mArticleFolderData.
            mRefreshRepository.fetchFolderDataThenFolderNews(getRepositoryListenerNews(
                    ""), "", mFolderQuery);
        }
    }

    /**
     * The toolbar needs mArticleFolderData, so this relies on the bundle or this response having
     * supplied folder data. checkNext runs before showData so paging state is current when the
     * list redraws.
     */
    private RepositoryListener<ArticlesResponse> getRepositoryListenerNews(String tag) {
        return new RepositoryListener<ArticlesResponse>() {
            @Override
            public void onFetchComplete(ArticlesResponse data) {
                getMVPView().hideProgressBar();
                mLoading = false;
                if (data.getFolderData() != null) {
                    mArticleFolderData = data.getFolderData();
                }
                checkNext(data);
                getMVPView().showData(data.getArticles(), tag);
                getMVPView().showToolbarData(mArticleFolderData.getName(),
                        mArticleFolderData.getThumbnail().getURL(),
                        mToolsRepository.isUserInFolder(mArticleFolderData.getId()));
            }

            @Override
            public void onFetchFail(FailType failType, String message) {
                getMVPView().hideProgressBar();
                mLoading = false;
                // A failed first page leaves paging as it was; only a tagged, later page turns
                // paging off.
                if (!tag.equals("")) {
                    mHasLoadedAllItems = true;
                }
                getMVPView().showErrorMsg(failType);
            }
        };
    }

    @Override
    public void onRefreshNews() {
        // Each refresh uses a new repository instance, because cancelRefresh sets the field to
        // null. A page still loading is dropped, as the refreshed list replaces it.
        cancelLoadMore();
        mRefreshRepository = new FolderNewsRepositoryImp();
        fetchDataNews(false);
    }

    /**
     * The folder id is only added once it is known; SubscribePresenter.onActivityResult reads
     * these three extras.
     */
    @Override
    public void backPressed() {
        Intent intent = new Intent();
        intent.putExtra(DetailsFragment.TAG_UPDATE, mUpdateSate);
        if (mArticleFolderData != null) {
            intent.putExtra(DetailsFragment.TAG_FOLDER_ID, mArticleFolderData.getId());
        }
        intent.putExtra(DetailsFragment.TAG_FOLDER_POS, mPos);
        getMVPView().backPressed(intent);
    }

    private RepositoryListener<ArticlesResponse> getRefreshCallback(String tag) {
        return new RepositoryListener<ArticlesResponse>() {
            @Override
            public void onFetchComplete(ArticlesResponse data) {
                cancelLoadMore();

                mLoading = false;
                checkNext(data);
                if (getMVPView() == null) {
                    return;
                }
                getMVPView().showData(data.getArticles(), tag);
            }

            @Override
            public void onFetchFail(FailType failType, String message) {
                mLoading = false;
                if (!tag.equals("")) {
                    mHasLoadedAllItems = true;
                }
                getMVPView().showErrorMsg(failType);
            }
        };
    }

    /**
     * A null or empty next URL ends paging. A non-empty one turns paging on here, and setNext may
     * still turn it off.
     */
    private void checkNext(ArticlesResponse data) {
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
     * Only next URLs containing "max_date" can be paged. Any other URL ends paging and leaves mTag
     * at its previous value.
     */
    private void setNext(ArticlesResponse data) {
        if (data.getNext().contains("max_date")) {
            getNextValue(data);
        } else {
            mHasLoadedAllItems = true;
        }
    }

    // Takes the text after the third '=' of the next URL as the pagination tag.
    private void getNextValue(ArticlesResponse data) {
        // Example: "…?a=1&b=2&max_date=X%3AY" gives "1&b=2&max_date=X%3AY", then
        // "2&max_date=X%3AY", then "X%3AY", which decodes to "X:Y". A step without '=' gets
        // indexOf -1, so substring(0) leaves that step's string unchanged.
        String afterFirst = data.getNext().substring(data.getNext().indexOf("=") + 1);
        String afterSecond = afterFirst.substring(afterFirst.indexOf("=") + 1);
        String afterThird = afterSecond.substring(afterSecond.indexOf("=") + 1);
        try {
            // UTF-8 is a charset every Java platform must support, so the catch only satisfies the
            // checked exception of this overload.
            mTag = URLDecoder.decode(afterThird, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            mHasLoadedAllItems = true;
        }
    }

    /**
     * The tag is captured when the request starts, so the page is shown with the tag it was
     * fetched for even if mTag changes meanwhile.
     */
    private RepositoryListener<ArticlesResponse> getLoadMoreCallback(String tag) {
        return new RepositoryListener<ArticlesResponse>() {
            @Override
            public void onFetchComplete(ArticlesResponse data) {
                mLoading = false;
                checkNext(data);

                getMVPView().showData(data.getArticles(), tag);
            }

            @Override
            public void onFetchFail(FailType failType, String message) {
                mLoading = false;
                // Any page failure stops further paging until a new response reports a next URL.
                mHasLoadedAllItems = true;
                getMVPView().paginateFail();
            }
        };
    }

    @Override
    public void onDestroy() {
        cancelLoadMore();
        cancelRefresh();
    }

    @Override
    public void updateSubscribed() {
        // A logged-out user is sent to login instead, and no request is made.
        if (mToolsRepository.isLoggedIn()) {
            if (mIsSetButton) {
                updateSubscribedBtn();
            }
        } else {
            this.getMVPView().moveToLogin();
        }
    }

    /**
     * Both flags are set before the request; mIsSetButton is restored by either listener on
     * success or failure.
     */
    private void updateSubscribedBtn() {
        mUpdateSate = true;
        mIsSetButton = false;
        if (!mToolsRepository.isUserInFolder(mArticleFolderData.getId())) {
            mToolsRepository.subscribe(mArticleFolderData.getId(), getSubscribeListener());
        } else {
            // Unsubscribe takes a numeric id, so the folder id must parse as an int or
            // Integer.parseInt throws NumberFormatException.
            mToolsRepository.unsubscribe(Integer.parseInt(mArticleFolderData.getId()), getUnsubscribeListener());
        }
    }

    private RepositoryListener<Void> getUnsubscribeListener() {
        return new RepositoryListener<Void>() {
            @Override
            public void onFetchComplete(Void data) {
                mIsSetButton = true;
                getMVPView().showUnSubscribe();
            }

            @Override
            public void onFetchFail(FailType failType, String message) {
                mIsSetButton = true;
                // An UNAUTHORIZED failure gets the default dialog, and other failures get the
                // inline error message, the same as in getSubscribeListener.
                if (FailType.UNAUTHORIZED == failType) {
                    getMVPView().showDefaultFailDialog(failType, message);
                } else {
                    getMVPView().showErrorMsg(failType);
                }
            }
        };
    }

    private RepositoryListener<Void> getSubscribeListener() {
        return new RepositoryListener<Void>() {
            @Override
            public void onFetchComplete(Void data) {
                mIsSetButton = true;
                getMVPView().showSubscribe();
            }

            @Override
            public void onFetchFail(FailType failType, String message) {
                mIsSetButton = true;
                if (FailType.UNAUTHORIZED == failType) {
                    getMVPView().showDefaultFailDialog(failType, message);
                } else {
                    getMVPView().showErrorMsg(failType);
                }
            }
        };
    }

    /**
     * Setting the field to null is why onRefreshNews builds a new repository before fetching.
     */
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

    /**
     * A new repository per call because cancelLoadMore nulls the field; the fetch asks for the
     * page that follows mTag for the current folder id.
     */
    @Override
    public void onLoadMore() {
        this.mLoading = true;
        mLoadMoreRepository = new FolderNewsRepositoryImp();
        if (mArticleFolderData != null) {
            mLoadMoreRepository.fetchNewsFolders(getLoadMoreCallback(mTag), mTag, mArticleFolderData.getId());
        }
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
