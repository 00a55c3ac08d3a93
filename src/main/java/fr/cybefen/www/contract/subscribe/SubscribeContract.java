/*
 * Defines a screen for searching and subscribing to items. The presenter starts from a Bundle in
 * onCreate, has a separate init, extends Paginate.Callbacks for further pages and searches on
 * text. The view shows results as a SearchResponse with a page, or seeds its list through
 * initAdapter. It reflects subscription changes by list position.
 */
package fr.cybefen.www.contract.subscribe;

import android.content.Intent;
import android.os.Bundle;

import com.paginate.Paginate;

import fr.cybefen.www.contract.BasePresenterContract;
import fr.cybefen.www.contract.BaseViewContract;
import fr.cybefen.www.data.model.search.SearchItem;
import fr.cybefen.www.data.model.search.SearchResponse;

import java.util.List;

/**
 * This specifies the contract between the view and the presenter.
 */
public class SubscribeContract {

    public interface View extends BaseViewContract {

        void updateValue(String position, boolean subscribed);

        void updateUi(SearchResponse response, int page);

        void unSubscribed(int position);

        void subscribed(int position);

        void clearSubscriptions();

        void clearEditText();

        void clearData();

        void paginateFail();

        /**
         * This seeds the list straight from items, whereas updateUi takes a whole response plus a
         * page number.
         */
        void initAdapter(List<SearchItem> searchItems);
    }

    public interface Presenter<V extends View> extends BasePresenterContract<V>, Paginate.Callbacks {

        void onCreate(Bundle bundle);

        void onDestroy();

        /**
         * The int position ties the item to the view's subscribed and unSubscribed callbacks,
         * which take the same kind of index.
         */
        void updateSubscribed(SearchItem item, boolean subscribe, int position);

        void onTextChanged(CharSequence s);

        void cancelFromText();

        void search(String characters);

        void cancel();

        void onActivityResult(int requestCode, int resultCode, Intent intent);

        void init();
    }


}
