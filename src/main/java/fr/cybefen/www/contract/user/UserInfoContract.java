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

        void alertUpdated(boolean pushState, boolean mailState, CustomTextView textView);
    }

    public interface Presenter<V extends View> extends BasePresenterContract<V> {

        void onCreate(Bundle bundle);

        void updateUserInfo(String lastName, String firstName, String birthday, String email, String phone, String address, String postCode, String city);

        void onDestroy();

        /**
         * The text view is passed along so the result can be tied to the widget that asked.
         */
        void updateAlert(String alertKey, boolean pushState, boolean mailState, CustomTextView textView);

        /**
         * The birthday stays a String, as in updateUserInfo; isValidPassword is separate so the
         * password can be tested on its own.
         */
        void updateUserInfoWithPassword(String lastName, String firstName, String birthday, String email, String phone, String address, String postCode, String city, String password);

        boolean isValidPassword(String password);

    }

}
