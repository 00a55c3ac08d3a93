/*
 * Defines a login screen. The presenter takes an email and a password, and the view either shows
 * home with a login String or reports a FailType or a text message.
 */
package fr.cybefen.www.contract.user;

import fr.cybefen.www.contract.BasePresenterContract;
import fr.cybefen.www.contract.BaseViewContract;
import fr.cybefen.www.listener.RepositoryListener;

public class LoginContract {


    public interface View extends BaseViewContract {

        void showHome(String login);

        void showErrorMsg(RepositoryListener.FailType failType);

        void showErrorTxt(String message);
    }

    public interface Presenter<V extends View> extends BasePresenterContract<V> {

        void login(String email,String password);

        void onDestroy();
    }


}
