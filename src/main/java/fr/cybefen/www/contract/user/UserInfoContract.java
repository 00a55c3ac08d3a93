package fr.cybefen.www.contract.user;

import android.os.Bundle;

import fr.cybefen.www.contract.BasePresenterContract;
import fr.cybefen.www.contract.BaseViewContract;
import fr.cybefen.www.data.model.subscription.SubscriptionResponse;
import fr.cybefen.www.data.model.user.UserInfo;
import fr.cybefen.www.listener.RepositoryListener;
import fr.cybefen.www.ui.view.CustomTextView;

public class UserInfoContract {

    public interface View extends BaseViewContract {

        void showFail(RepositoryListener.FailType failType, String message);

        void showUserInfo(UserInfo user, SubscriptionResponse subscriptions);

        void back();

        void success();

        void alertUpdated(boolean isAlert, boolean isMobile, CustomTextView button);
    }

    public interface Presenter<V extends View> extends BasePresenterContract<V> {

        void onCreate(Bundle bundle);

        void updateUserInfo(String firstName, String lastName, String email, String pseudo, String year, String month, String day, String gender);

        void onDestroy();

        /**
         * The flags come as email then alert, the reverse of View.alertUpdated. The button is
         * passed along so the result can be tied to the widget that asked.
         */
        void updateAlert(String articleId, boolean email, boolean alert, CustomTextView button);

        /**
         * The date parts stay Strings, as in updateUserInfo; isValidPassword is separate so the
         * password can be tested on its own.
         */
        void updateUserInfoWithPassword(String firstName, String lastName, String email, String pseudo, String year, String month, String day, String gender, String password);

        boolean isValidPassword(String password);

    }

}
