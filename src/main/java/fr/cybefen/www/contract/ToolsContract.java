/*
 * Tools screen contract. The presenter fetches user info and subscriptions, logs out and handles
 * unauthorized responses. The view goes home, to notifications with a subscription response, or to
 * user info with both the user and the subscriptions.
 */
package fr.cybefen.www.contract;

import fr.cybefen.www.data.model.subscription.SubscriptionResponse;
import fr.cybefen.www.data.model.user.UserInfo;
import fr.cybefen.www.listener.RepositoryListener;

public class ToolsContract {
    public interface View extends BaseViewContract {

        void moveToHome();

        void moveToNotifications(SubscriptionResponse subscriptionResponse);

        void moveToUserInfo(UserInfo user, SubscriptionResponse subscriptionResponse);

        void showDefaultFail(RepositoryListener.FailType typeError, String message);

        void unAuthorized();

    }


    public interface Presenter<V extends View> extends BasePresenterContract<V> {
        void fetchUserInfo();

        void logout();

        void fetchSubscriptions();

        void onDestroy();

        void unAuthorized();

    }
}
