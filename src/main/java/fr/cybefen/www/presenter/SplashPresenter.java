package fr.cybefen.www.presenter;

import android.os.Bundle;
import android.os.Handler;

import fr.cybefen.www.adapter.viewholder.thema.MenuThemaHolder;
import fr.cybefen.www.contract.SplashContract;
import fr.cybefen.www.data.model.thema.ThemaReponse;
import fr.cybefen.www.data.repository.abs.user.SplashRepository;
import fr.cybefen.www.global.Constants;
import fr.cybefen.www.listener.RepositoryListener;
import fr.cybefen.www.notification.MeltyNotificationServiceExtension;

import javax.inject.Inject;

/**
 * A presenter for splash screen activity
 */
public class SplashPresenter<V extends SplashContract.View> extends BasePresenter<V> implements SplashContract.Presenter<V> {

    private SplashRepository mSplashRepository;

    /**
     * Timestamp splash
     */
    private long mTimer;

    private Handler mHandlerSplash;
    /**
     * Both stay null unless the intent extras carry them, and they are passed as-is to
     * navigateToHome.
     */
    private String mArticleId;
    private String mArticleType;

    @Inject
    public SplashPresenter(SplashRepository splashRepository) {
        this.mSplashRepository = splashRepository;
    }

    @Override
    public void onCreate(Bundle extras) {

        // Save timestamp splash
        mTimer = System.currentTimeMillis();
        // Prepare the splash logo
        getMVPView().prepareSplashLogo();
        // Get info menu theme to initialise app
        mSplashRepository.getMenu(getRepositoryListener());

        // Get extras intent from activity
        if (extras != null) {
            // These are the same keys the notification extension puts in its intent extras.
            mArticleId = extras.getString(MenuThemaHolder.TAG_ID);
            mArticleType = extras.getString(MeltyNotificationServiceExtension.TAG_ARTICLE_TYPE);
        }
    }

    /**
     * Ad failure and ad dismissal both end the splash the same way.
     */
    @Override
    public void onAdsLoadFailed(Exception exception) {
        // Load home activity
        if (getMVPView() != null)
            getMVPView().navigateToHome(mArticleId, mArticleType);
    }

    @Override
    public void onAdsDisappear() {
        // Load home activity
        if (getMVPView() != null)
            getMVPView().navigateToHome(mArticleId, mArticleType);
    }

    /**
     * checkTimer is reached from both the menu fetch and SDK init, so showAds may run more than
     * once.
     */
    @Override
    public void onAdsSdkFinishInitializing() {
        // Initialise ads splash
        if (getMVPView() != null)
            checkTimer();
    }

    @Override
    public void onDestroy() {
        // A delayed show-ads task still pending is dropped.
        if (mHandlerSplash != null) {
            mHandlerSplash.removeCallbacksAndMessages(null);
        }
        // Destroy splash repository
        if (mSplashRepository != null) {
            mSplashRepository.onDestroy();
            mSplashRepository = null;
        }
    }

    /**
     * Listener to notify when a fetch in the repository is finish.
     *
     * @return the Repository listener
     */
    private RepositoryListener<ThemaReponse> getRepositoryListener() {
        return new RepositoryListener<ThemaReponse>() {
            // Success and failure both continue, so the splash never waits on the menu result.
            @Override
            public void onFetchComplete(ThemaReponse themaReponse) {
                // Initialise ads splash
                checkTimer();
            }

            @Override
            public void onFetchFail(FailType failType, String errorMessage) {
                // Initialise ads splash
                checkTimer();
            }
        };
    }

    /**
     * Shows the ads once the splash has been displayed for at least 3 seconds
     */
    private void checkTimer() {
        if (getMVPView() == null)
            return;

        // Time elapsed since the splash started
        long finishTime = System.currentTimeMillis();
        // For example, if the fetch returns after 1200 ms, showAds is posted 1800 ms later, 3000
        // ms after start.
        long elapsed = finishTime - mTimer;

        // Display splash with the good timestamp
        if (elapsed >= Constants.SPLASH_TIME) {
            getMVPView().showAds();

        } else {
            // new Handler() binds to the calling thread's Looper, so this must run on a looper
            // thread.
            mHandlerSplash = new Handler();

            mHandlerSplash.postDelayed(() -> {
                // Notify the Activity to load publicity and then navigate to home screen
                if (getMVPView() != null)
                    getMVPView().showAds();
            }, Constants.SPLASH_TIME - elapsed);
        }
    }
}
