/*
 * Menu view and presenter interfaces; neither extends the base contracts, so the presenter
 * declares its own onAttach and getMVPView and has no detach.
 */
package fr.cybefen.www.contract;

import fr.cybefen.www.data.model.thema.ThemaData;
import fr.cybefen.www.data.model.user.UserInfo;

import java.util.ArrayList;

public class MenuContract {
    public interface View {
        void showMenuThema(ArrayList<ThemaData> themaData);

        void showUserInfo(UserInfo user);

        void showUserLogin();
    }

    public interface Presenter<V extends View> {
        void onAttach(V mvpView);

        void getMenuThema();

        void getUserInfo();

        V getMVPView();
    }

}
