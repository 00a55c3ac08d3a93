/*
 * Defines the home screen's view and presenter, which share tabs of article lists. The presenter
 * extends the paginate library's Paginate.Callbacks, so the same object handles load-more
 * requests. Failures reach the view through showErrorMsg with a FailType, while failed page loads
 * have their own paginateFail.
 */
package fr.cybefen.www.contract.home;

import android.content.Intent;
import android.os.Bundle;

import com.paginate.Paginate;

import fr.cybefen.www.contract.BasePresenterContract;
import fr.cybefen.www.contract.BaseViewContract;
import fr.cybefen.www.data.model.articles.ArticleData;
import fr.cybefen.www.listener.RepositoryListener;

import java.util.ArrayList;

public class HomeContract {

    public interface View extends BaseViewContract {

        /**
         * There are two showData overloads: one keyed by page number, the other by a String tag.
         */
        void showData(ArrayList<ArticleData> data, int page);

        void showData(ArrayList<ArticleData> data, String tag);

        void showLogin();

        void openArticle(String articleId, String articleType);

        void unAuthorized();

        void doPopular();

        void doMyNews();

        void doFresh();

        void showErrorMsg(RepositoryListener.FailType failType);

        void paginateFail();
    }

    public interface Presenter<V extends View> extends BasePresenterContract<V>, Paginate.Callbacks {

        void onCreate(Bundle bundle);

        void onDestroy();

        void rFetchNews();

        void rFetchDataFresh();

        void rFetchDataPopular();

        void onRefreshData(int tab);

        void onRefreshFresh();

        void onRefreshNews();

        void onRefreshPopular();

        void unAuthorized();

        /**
         * The tab id is an int, the same kind of value that onRefreshData, updateLastActiveTab and
         * onResume take.
         */
        int getActiveTab();

        void updateActiveTab();

        void updateLastActiveTab(int tabId);

        void updateErrorClicked();

        void onResume(int tabId);

        void onActivityResult(int requestCode,int resultCode,Intent intent);
    }


}
