/*
 * Drives the tools screen: logout, loading the user's profile together with their subscriptions,
 * loading subscriptions for the notifications screen, and handling an unauthorized response. Work
 * goes to ToolsRepository and UserInfoRepository through RepositoryListener callbacks, and each
 * callback turns the result into a view navigation or error call. fetchUserInfo chains two
 * requests, fetching subscriptions only after the user info arrives. onDestroy releases both
 * repositories and sets the fields to null, and the fetch and logout methods rely on those fields
 * being set.
 */
package fr.cybefen.www.presenter.tools;

import fr.cybefen.www.contract.ToolsContract;
import fr.cybefen.www.data.model.subscription.SubscriptionResponse;
import fr.cybefen.www.data.model.user.UserInfo;
import fr.cybefen.www.data.repository.abs.ToolsRepository;
import fr.cybefen.www.data.repository.abs.user.UserInfoRepository;
import fr.cybefen.www.listener.RepositoryListener;
import fr.cybefen.www.presenter.BasePresenter;

import javax.inject.Inject;

public class ToolsPresenter<V extends ToolsContract.View> extends BasePresenter<V> implements ToolsContract.Presenter<V>{

    /**
     * Both repositories are set by the constructor and cleared in onDestroy.
     */
    private ToolsRepository mToolsRepository;
    private UserInfoRepository mUserInfoRepository;

    @Inject
    public ToolsPresenter(ToolsRepository repository,UserInfoRepository userInfoRepository) {
                                                 mToolsRepository = repository;
                                                 mUserInfoRepository = userInfoRepository;
    }

    /**
     * No progress bar is shown for logout; the view only hears back on success, through
     * moveToHome.
     */
    @Override
    public void logout() {
                                                 mToolsRepository.logout(getRepositoryListener());
    }

    private RepositoryListener<Void> getRepositoryListener() {
        return new RepositoryListener<Void>() {
            @Override
            public void onFetchComplete(Void response) {
                                                                                              getMVPView().moveToHome();
            }

            // A logout failure makes no view call, so the screen stays as it is.
            @Override
            public void onFetchFail(FailType reason, String message) {

            }
        };
    }

    /**
     * Each repository gets its own onDestroy before its field is nulled; the null checks mean a
     * second onDestroy call does nothing.
     */
    @Override
    public void onDestroy() {
        if (mToolsRepository != null){
            mToolsRepository.onDestroy();
                                                                                              mToolsRepository = null;
        }
        if(mUserInfoRepository != null){
            mUserInfoRepository.onDestroy();
            mUserInfoRepository = null;
        }
    }

    /**
     * One progress bar covers both chained requests; it is hidden only when the chain ends, either
     * by a failed user info fetch or by either outcome of the subscriptions fetch.
     */
    @Override
    public void fetchUserInfo() {
                                                 getMVPView().showProgressBar();

                                                 mUserInfoRepository.getInfo(getUserRepositoryListener());
    }

    private RepositoryListener<UserInfo> getUserRepositoryListener() {
        return new RepositoryListener<UserInfo>() {
            // Success does not update the view yet: the UserInfo is captured into the next
            // listener and the subscriptions request starts, keeping the progress bar visible.
            @Override
            public void onFetchComplete(final UserInfo response) {
                                                                                              mUserInfoRepository.getSubscriptions(getSubscriptionsRepositoryListener(response));
            }

            @Override
            public void onFetchFail(FailType reason, String message) {
                                                                                              getMVPView().hideProgressBar();

                                                                                              getMVPView().showDefaultFail(reason,message);
            }
        };
    }

    /**
     * userInfo is the result of the first request, held here so both results reach the view
     * together in moveToUserInfo.
     */
    private RepositoryListener<SubscriptionResponse> getSubscriptionsRepositoryListener(final UserInfo userInfo) {
        return new RepositoryListener<SubscriptionResponse>() {
            @Override
            public void onFetchComplete(SubscriptionResponse subscriptions) {
                                                                                              getMVPView().hideProgressBar();

                                                                                              getMVPView().moveToUserInfo(userInfo,subscriptions);
            }

            @Override
            public void onFetchFail(FailType reason, String message) {
                                                                                              getMVPView().hideProgressBar();

                                                                                              getMVPView().showDefaultFail(reason,message);
            }
        };
    }


    /**
     * Unlike fetchUserInfo, this path makes a single request through ToolsRepository, and its
     * result goes to the notifications screen.
     */
    @Override
    public void fetchSubscriptions() {
                                                 getMVPView().showProgressBar();

                                                 mToolsRepository.fetchSubscriptionsTools(getNotificationsListener());
    }

    /**
     * The stored user is cleaned before the view is told, so cleanUser has already run when the
     * view's unAuthorized handling starts.
     */
    @Override
    public void unAuthorized() {
                                                 mUserInfoRepository.cleanUser();
                                                 getMVPView().unAuthorized();
    }

    /**
     * Success hides the progress bar and passes the SubscriptionResponse to moveToNotifications;
     * failure hides it and shows the default fail message.
     */
    private RepositoryListener<SubscriptionResponse> getNotificationsListener() {
        return new RepositoryListener<SubscriptionResponse>() {
            @Override
            public void onFetchComplete(SubscriptionResponse response) {
                                                                                              getMVPView().hideProgressBar();
                                                                                              getMVPView().moveToNotifications(response);
            }

            @Override
            public void onFetchFail(FailType reason, String message) {
                                                                                              getMVPView().hideProgressBar();
                                                                                              getMVPView().showDefaultFail(reason,message);
            }
        };
    }
}
