/*
 * Defines a themed article list screen. The presenter is built from an Intent in onCreate and
 * extends Paginate.Callbacks for further pages, and it feeds the view lists tagged with a String
 * plus a toolbar name.
 */
package fr.cybefen.www.contract.home;

import android.content.Intent;

import com.paginate.Paginate;

import fr.cybefen.www.contract.BasePresenterContract;
import fr.cybefen.www.contract.BaseViewContract;
import fr.cybefen.www.data.model.articles.ArticleData;
import fr.cybefen.www.listener.RepositoryListener;

import java.util.ArrayList;

/**
 * This specifies the contract between the view and the presenter.
 */
public class ThemaContract {

    public interface View extends BaseViewContract {

        void showData(ArrayList<ArticleData> data, String tag);

        void showToolbarName(String name);

        void showErrorMsg(RepositoryListener.FailType failType);

        /**
         * Pagination failures have their own method, apart from showErrorMsg.
         */
        void paginateFail();
    }

    public interface Presenter<V extends View> extends BasePresenterContract<V>,Paginate.Callbacks {

        void onCreate(Intent intent);

        void onDestroy();

        void rFetchNews();

        void onRefreshNews();

    }


}
