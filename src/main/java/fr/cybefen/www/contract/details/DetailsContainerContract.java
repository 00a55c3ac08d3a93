/*
 * Pairs a container view, which supplies article data as a Bundle and shows a detail fragment
 * built from one, with a presenter started by onCreate.
 */
package fr.cybefen.www.contract.details;

import android.os.Bundle;

import fr.cybefen.www.contract.BasePresenterContract;
import fr.cybefen.www.contract.BaseViewContract;

public interface DetailsContainerContract {

    interface View extends BaseViewContract {
        Bundle getArticleData();

        void showDetailFragment(Bundle data);
    }

    interface Presenter<V extends View> extends BasePresenterContract<V> {
        void onCreate(Bundle data);
    }
}
