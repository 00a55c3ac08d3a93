/*
 * Defines an image screen whose presenter starts from an Intent and hands the view a list of
 * ArticleImages together with an int selection. onDestroy ends the presenter's lifecycle.
 */
package fr.cybefen.www.contract.image;

import android.content.Intent;

import fr.cybefen.www.contract.BasePresenterContract;
import fr.cybefen.www.contract.BaseViewContract;
import fr.cybefen.www.data.model.articles.ArticleImages;

import java.util.ArrayList;

/**
 * This specifies the contract between the view and the presenter.
 */
public class ImageContract {

    public interface View extends BaseViewContract {

        void showData(ArrayList<ArticleImages> images, int selection);
    }

    public interface Presenter<V extends View> extends BasePresenterContract<V> {

        void onCreate(Intent intent);

        void onDestroy();
    }


}
