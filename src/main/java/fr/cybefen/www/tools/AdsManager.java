package fr.cybefen.www.tools;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.soltebex.SolteBexFactory;
import com.soltebex.listener.MNGBannerListener;
import com.soltebex.listener.MNGClickListener;
import com.soltebex.listener.MNGInfeedListener;
import com.soltebex.listener.MNGInterstitialListener;
import com.soltebex.util.MNGFrame;

import fr.cybefen.www.global.Constants;

/**
 * The screens' ad slots: each request goes to the ad SDK and ends in one of the listener's calls.
 */
public class AdsManager {
    private final SolteBexFactory mFactory;
    private MNGInterstitialListener mInterstitialListener;
    private MNGBannerListener mBannerListener;
    private MNGInfeedListener mInfeedListener;

    private AdsManager(Activity activity) {
        mFactory = new SolteBexFactory(activity);
    }

    /**
     * The click listener hears no click here: the SDK shows no ad that could be clicked.
     */
    public AdsManager(Activity activity, MNGInterstitialListener interstitialListener, MNGClickListener clickListener) {
        this(activity);
        mInterstitialListener = interstitialListener;
    }

    public AdsManager(Activity activity, MNGBannerListener bannerListener) {
        this(activity);
        mBannerListener = bannerListener;
    }

    public AdsManager(Activity activity, MNGInfeedListener infeedListener) {
        this(activity);
        mInfeedListener = infeedListener;
    }

    public void displayInterstitial() {
        mFactory.loadInterstitial(mInterstitialListener);
    }

    /**
     * The banner for the given content url (null for the home page).
     */
    public AdsManager displayBanner(String url) {
        mFactory.loadBanner(new MNGFrame(Constants.ADS_PLACMENT_TYPE.ADS_BANNER_WIDTH, Constants.ADS_PLACMENT_TYPE.ADS_BANNER_HEIGHT), mBannerListener);
        return this;
    }

    public AdsManager displayInfeed(RecyclerView recyclerView) {
        mFactory.loadInfeed(new MNGFrame(recyclerView.getWidth(), Constants.ADS_PLACMENT_TYPE.ADS_BANNER_HEIGHT), mInfeedListener);
        return this;
    }

    public void releaseMemory() {
        mFactory.releaseMemory();
    }
}
