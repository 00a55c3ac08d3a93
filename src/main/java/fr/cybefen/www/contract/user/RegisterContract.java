/*
 * Defines a registration screen. The presenter takes every field as a String, birthday included,
 * and the view either shows home with a login String or reports a FailType or a text message.
 */
package fr.cybefen.www.contract.user;

import fr.cybefen.www.contract.BasePresenterContract;
import fr.cybefen.www.contract.BaseViewContract;
import fr.cybefen.www.listener.RepositoryListener;

public class RegisterContract {


    public interface View extends BaseViewContract {

        void showHome(String login);

        void showErrorMsg(RepositoryListener.FailType failType);

        void showErrorTxt(String message);

    }

    public interface Presenter<V extends View> extends BasePresenterContract<V> {

        void register(String email,String password,String sex, String login, String kind, String birthday);

        void onDestroy();
    }


}
