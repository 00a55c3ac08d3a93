/*
 * Shows the detail fragment with the article data the view supplies, but only on a fresh creation;
 * when a saved-state bundle is present, nothing is requested.
 */
package fr.cybefen.www.presenter.details;

import android.os.Bundle;

import fr.cybefen.www.contract.details.DetailsContainerContract;
import fr.cybefen.www.presenter.BasePresenter;

import javax.inject.Inject;

public class DetailsContainerPresenter<V extends DetailsContainerContract.View> extends BasePresenter<V> implements DetailsContainerContract.Presenter<V> {

    @Inject
    public DetailsContainerPresenter() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if(savedInstanceState == null) {
            getMVPView().showDetailFragment(getMVPView().getArticleData());
        }
    }
}
