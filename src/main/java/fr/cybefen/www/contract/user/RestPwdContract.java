/*
 * Defines a password reset screen. The presenter takes an email, and the view either returns to
 * login or reports a FailType.
 */
package fr.cybefen.www.contract.user;

import fr.cybefen.www.contract.BasePresenterContract;
import fr.cybefen.www.contract.BaseViewContract;
import fr.cybefen.www.listener.RepositoryListener;

public class RestPwdContract {


    public interface View extends BaseViewContract {

        void showErrorMsg(RepositoryListener.FailType failType);

        void backLogin();
    }

    public interface Presenter<V extends View> extends BasePresenterContract<V> {

        void restPwd(String email);

        void onDestroy();
    }


}
