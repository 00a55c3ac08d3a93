package fr.cybefen.www.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import fr.cybefen.www.contract.MainContract;
import fr.cybefen.www.data.model.search.SearchResponse;
import fr.cybefen.www.data.model.subscription.SubscriptionResponse;
import fr.cybefen.www.data.repository.abs.ToolsRepository;
import fr.cybefen.www.data.repository.abs.article.SearchRepository;
import fr.cybefen.www.data.repository.abs.user.UserInfoRepository;
import fr.cybefen.www.listener.RepositoryListener;
import fr.cybefen.www.ui.view.CustomMenu;

import javax.inject.Inject;

/**
 * Presenter for the main page.
 */

public class MainPresenter<V extends MainContract.View> extends BasePresenter<V> implements MainContract.Presenter<V> {

    private UserInfoRepository mUserInfoRepository;
    private ToolsRepository mToolsRepository;
    private SearchRepository mSearchRepository;

    @Inject
    public MainPresenter(UserInfoRepository userInfoRepository, ToolsRepository toolsRepository, SearchRepository searchRepository) {
        this.mUserInfoRepository = userInfoRepository;
        this.mToolsRepository = toolsRepository;
        this.mSearchRepository = searchRepository;
    }

    /**
     * The CMP steps run on every creation, including recreation; only the home fragment is
     * guarded.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        // The activity is being created for the first time. Renders the home fragment.
        if (savedInstanceState == null) {
            // Skipped on recreation, so the restored fragment is not replaced by a second home
            // fragment.
            getMVPView().showHomeFragment(getMVPView().getExtras());
        }

        // Prepare the CMP
        getMVPView().prepareCMP();
        // Display the CMP
        getMVPView().showCMP();
    }

    /**
     * The fields are nulled, so getUserSearch and getUserAdd take the logged-out path after
     * destroy.
     */
    @Override
    public void onDestroy() {
        // Destroy repositories
        if (mUserInfoRepository != null) {
            mUserInfoRepository.onDestroy();
            mUserInfoRepository = null;
        }

        if (mToolsRepository != null) {
            mToolsRepository.onDestroy();
            mToolsRepository = null;
        }

        if (mSearchRepository != null) {
            mSearchRepository.onDestroy();
            mSearchRepository = null;
        }
    }

    /**
     * A destroyed repository is treated like a logged-out user rather than failing.
     */
    @Override
    public void getUserSearch() {

        // Check if the user is logged in.
        if (mUserInfoRepository != null) {
            // User logged in.
            getMVPView().showUserLoginSearch(mUserInfoRepository.isLoggedIn());

        } else {
            // User Offline.
            getMVPView().showUserLoginSearch(false);
        }
    }

    /**
     * When logged in, subscriptions are fetched, then folders are searched, and the progress bar
     * stays up until the search ends; otherwise sign-in is shown.
     */
    @Override
    public void getUserAdd() {

        // Check if the user is logged in.
        if (mUserInfoRepository != null && mUserInfoRepository.isLoggedIn()) {

            // User logged in.
            // Show loading and start fetch subscript.
            getMVPView().showProgressBar();
            // Get subscription list.
            mToolsRepository.fetchSubscriptions(getSubscriptionRepositoryListener());

        } else {
            // User Offline.
            // Open authentication fragment.
            getMVPView().showSignIn();
        }
    }

    /**
     * Only a successful return from the tools screen closes the drawer; other results leave it
     * open.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Close the drawer when returning successfully from tools.
        if ((requestCode == CustomMenu.TOOLS_ID && resultCode == Activity.RESULT_OK)) {
            getMVPView().closeDrawerLayout();
        }
    }

    /**
     * Listener to notify when a fetch in the repository is finish.
     *
     * @return the Repository listener
     */
    private RepositoryListener<SubscriptionResponse> getSubscriptionRepositoryListener() {
        // This is the first step of the chain; success starts a folder search with an empty query
        // and keeps loading visible.
        return new RepositoryListener<SubscriptionResponse>() {
            @Override
            public void onFetchComplete(SubscriptionResponse data) {
                // Search folders
                mSearchRepository.searchFolders("", getSearchListener());
            }

            // Failure ends the chain here, so the progress bar must be hidden now.
            @Override
            public void onFetchFail(FailType failType, String errorMessage) {
                // Hide loading.
                getMVPView().hideProgressBar();
                //  Display error.
                getMVPView().showDefaultFailDialog(failType, errorMessage);
            }
        };
    }

    /**
     * Listener to notify when a fetch in the repository is finish.
     *
     * @return the Repository listener
     */
    private RepositoryListener<SearchResponse> getSearchListener() {
        // This is the final step, and only this listener hides the progress bar on success.
        return new RepositoryListener<SearchResponse>() {
            @Override
            public void onFetchComplete(SearchResponse data) {
                // Hide loading.
                getMVPView().hideProgressBar();
                // Display list of subscription.
                getMVPView().showSubscribe(data);
            }

            @Override
            public void onFetchFail(FailType failType, String errorMessage) {
                // Hide loading.
                getMVPView().hideProgressBar();
                //  Display error.
                getMVPView().showDefaultFailDialog(failType, errorMessage);
            }
        };
    }
}
