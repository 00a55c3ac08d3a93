/*
 * Defines a search screen that covers both folders and articles. The presenter extends
 * Paginate.Callbacks, setIsFolders picks which kind of search applies, and searchFolders and
 * searchArticles start each one. Folder results arrive as a SearchResponse and article results as
 * an ArticlesResponse, each with a page number. Subscription changes come back per list position.
 */
package fr.cybefen.www.contract.search;

import android.content.Intent;

import com.paginate.Paginate;

import fr.cybefen.www.contract.BasePresenterContract;
import fr.cybefen.www.contract.BaseViewContract;
import fr.cybefen.www.data.model.articles.ArticlesResponse;
import fr.cybefen.www.data.model.search.SearchItem;
import fr.cybefen.www.data.model.search.SearchResponse;

/**
 * This specifies the contract between the view and the presenter.
 */
public class SearchContract {

    public interface View extends BaseViewContract {
        /**
         * The position here is a String, while subscribed and unSubscribed take an int.
         */
        void updateValue(String position, boolean subscribed);

        /**
         * This and updateUiFirstPage both take a response; only this one carries a page number,
         * so first and later pages can be handled apart.
         */
        void updateUi(SearchResponse response,int page);

        void updateUiFirstPage(SearchResponse response);

        void unSubscribed(int position);

        void subscribed(int position);

        void clearSubscriptions();

        void updateArticlesUi(ArticlesResponse response,int page);

        void paginateFail();

        void showTabSearch();
        void clearEditText();
        void clearData();

        void moveToLogin();
    }

    public interface Presenter<V extends View> extends BasePresenterContract<V>,Paginate.Callbacks {

        void onCreate();

        void onDestroy();

        /**
         * Takes the item, the wanted state and its list position, matching the position-based view
         * callbacks.
         */
        void updateSubscribed(SearchItem item, boolean subscribe,int position);

        void onTextChanged(CharSequence s);

        void cancelFromText();

        void cancelShowFolderData(boolean isShow);

        void setIsFolders(boolean isFolders);

        void cancel();

        void searchFolders(String s);

        void searchArticles(String articleName);

        void onActivityResult(int requestCode,int resultCode,Intent intent);

        /**
         * Maps an int index back to a SearchItem.
         */
        SearchItem getIndex(int index);

    }


}
