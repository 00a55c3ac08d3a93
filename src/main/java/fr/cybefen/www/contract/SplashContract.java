/*
 * Splash contract: the presenter handles creation, destruction and ad events; the view shows the
 * logo or ads, or goes home with an article id and type.
 */
package fr.cybefen.www.contract;

import android.os.Bundle;

public class SplashContract {
    public interface View extends BaseViewContract {
        void prepareSplashLogo();

        void navigateToHome(String articleId, String articleType);

        void showAds();
    }

    public interface Presenter<V extends View> extends BasePresenterContract<V> {
        void onCreate(Bundle extras);

        void onDestroy();

        void onAdsLoadFailed(Exception e);

        void onAdsDisappear();

        void onAdsSdkFinishInitializing();
    }
}
