/*
 * Pairs the main screen's view and presenter interfaces. The presenter receives the activity's
 * onCreate, onDestroy and onActivityResult calls. The view exposes the intent extras and the
 * drawer, and shows home, sign-in, subscription and CMP screens.
 */
package fr.cybefen.www.contract;

import android.content.Intent;
import android.os.Bundle;

import fr.cybefen.www.data.model.search.SearchResponse;

public class MainContract {
    public interface View extends BaseViewContract {


        void prepareCMP();

        void showCMP();

        void showSubscribe(SearchResponse searchResponse);

        void showSignIn();

        Bundle getExtras();

        void showUserLoginSearch(boolean isLoggedIn);

        void showHomeFragment(Bundle extra);

        void closeDrawerLayout();
    }


    public interface Presenter<V extends View> extends BasePresenterContract<V> {
        void onCreate(Bundle savedInstanceState);

        void onDestroy();

        void getUserSearch();

        void getUserAdd();

        void onActivityResult(int requestCode, int resultCode, Intent data);
    }
}
