/*
 * Defines a screen for one subscribable source. The view shows its article list and a toolbar with
 * a name, an image URL and a subscription flag, and it switches between subscribe and unsubscribe
 * states. The presenter starts from a Bundle of extras and extends Paginate.Callbacks.
 */
package fr.cybefen.www.contract.subscribe;

import android.content.Intent;
import android.os.Bundle;

import com.paginate.Paginate;

import fr.cybefen.www.contract.BasePresenterContract;
import fr.cybefen.www.contract.BaseViewContract;
import fr.cybefen.www.data.model.articles.ArticleData;
import fr.cybefen.www.listener.RepositoryListener;

import java.util.ArrayList;

/**
 * This specifies the contract between the view and the presenter.
 */
public class ToSubscribeContract {

    public interface View extends BaseViewContract {

        void showData(ArrayList<ArticleData> data,String tag);

        void showToolbarData(String name,String imageUrl,boolean subscribed);

        void moveToLogin();

        void showErrorMsg(RepositoryListener.FailType failType);

        void showSubscribe();

        void showUnSubscribe();

        void paginateFail();

        /**
         * The view's backPressed takes an Intent, while the presenter's backPressed takes none.
         */
        void backPressed(Intent intent);
    }

    public interface Presenter<V extends View> extends BasePresenterContract<V>,Paginate.Callbacks {

        void onCreate(Bundle extras);

        void onDestroy();

        void rFetchNews();

        void onRefreshNews();

        void updateSubscribed();

        void backPressed();

    }


}
