/*
 * Defines the calls an article detail screen and its presenter make on each other. The presenter
 * is bound to a View subtype through V and also extends ArticleDetailsJavaScriptCallback, so one
 * object takes both screen calls and JavaScript callbacks. Navigation, sharing, ads, subscription
 * and folder actions each have their own View method. The View also answers queries such as
 * isTablet and getAuthorString.
 */
package fr.cybefen.www.contract.details;

import android.content.Intent;
import android.os.Bundle;

import fr.cybefen.www.contract.BasePresenterContract;
import fr.cybefen.www.contract.BaseViewContract;
import fr.cybefen.www.data.model.articles.ArticleImages;
import fr.cybefen.www.data.model.articles.ArticleThumbnail;
import fr.cybefen.www.data.model.details.ArticleDetailsData;
import fr.cybefen.www.listener.RepositoryListener;
import fr.cybefen.www.listener.details.ArticleDetailsJavaScriptCallback;
import fr.cybefen.www.tools.JavaScriptInterface;

import java.util.ArrayList;

/**
 * This specifies the contract between the view and the presenter.
 */
public class DetailsContract {

    public interface View extends BaseViewContract {

        /**
         * Receives the fetched details and the subscription state together in one call.
         */
        void initData(ArticleDetailsData response, boolean isSubscribed);

        void playVideoTop(ArticleDetailsData data);

        void showArticleDetails(Boolean isShowArticle);

        void injectWebViewData(JavaScriptInterface callback);

        void moveToComment(ArticleDetailsData data);

        void initTaboola(JavaScriptInterface javaScriptInterface);

        void moveToLogin();

        /**
         * Unlike the presenter's parameterless moveToSubscribe, this one carries the article
         * details.
         */
        void moveToSubscribe(ArticleDetailsData response);

        void showErrorMsg(RepositoryListener.FailType failType);

        void shareNormal(String shareMsg);

        void updateComment(String count);

        void redirectToArticle(String url);

        void redirectToFolder(String url);

        void redirectToQuiz(String url);

        void redirectToWebView(String url);

        void removeAds(String adUnit);

        String getAuthorString();

        void resizeAds(String adUnit);

        /**
         * The position arrives as a String, not an int index, alongside the full image list.
         */
        void moveToPhotoGallery(String position, ArrayList<ArticleImages> images);

        void showSubscribe();

        void showUnSubscribe();

        void updateFolder(boolean isSetFolderSaved);

        void moveToDetail(Bundle data);

        boolean isTablet();

        void onBack();
    }

    public interface Presenter<V extends View> extends BasePresenterContract<V>, ArticleDetailsJavaScriptCallback {

        void onActivityResult(int requestCode, int resultCode, Intent data);

        void onBackPressed();

        void onDestroy();

        void rFetchDetails();

        void moveToSubscribe();

        void updateSubscribed();

        void shareNormal();

        void moveToComment();

        void analyseUrl(String url);

        void onActivityCreated(Bundle bundle);

        /**
         * These three are queries that return a String rather than pushing a result to the view.
         */
        String getImageFromVideo(ArticleThumbnail data);

        String getVideo(String url);

        String getImageUrl(String imageUrl);

        void playVideoTop();

        void showSubscribeState();

        void nextArticle();

        boolean isSetFolderEdit();
    }

}
