/*
 * Runs an image gallery screen. onCreate reads the image list and the start position from the
 * launching intent and shows them at once; no other state is kept or released.
 */
package fr.cybefen.www.presenter.details;

import android.content.Intent;

import fr.cybefen.www.contract.image.ImageContract;
import fr.cybefen.www.data.model.articles.ArticleImages;
import fr.cybefen.www.presenter.BasePresenter;
import fr.cybefen.www.ui.fragment.article.DetailsFragment;

import java.util.ArrayList;

import javax.inject.Inject;

public class ImagePresenter<V extends ImageContract.View> extends BasePresenter<V>
        implements ImageContract.Presenter<V> {

    private int mPos;
    private ArrayList<ArticleImages> mData;

    @Inject
    public ImagePresenter() {
    }

    @Override
    public void onCreate(Intent activityIntent) {
        // Expects the image list as a Serializable inside the TAG_ALL_IMAGE bundle. The cast is
        // unchecked, and a missing bundle throws.
        mData = (ArrayList<ArticleImages>)
                activityIntent.getBundleExtra(DetailsFragment.TAG_ALL_IMAGE)
                        .getSerializable(DetailsFragment.TAG_IMAGE);
        // The position extra must be a decimal string. It is parsed before the list check, so a
        // bad value throws even when no list is present.
        mPos = Integer.parseInt(activityIntent.getStringExtra(DetailsFragment.TAG_POS));
        // With no list, the view is given nothing to show.
        if (mData != null) {
            getMVPView().showData(mData, mPos);
        }
    }

    @Override
    public void onDestroy() {

    }
}
