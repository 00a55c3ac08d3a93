package com.soltebex;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.soltebex.listener.MNGBannerListener;
import com.soltebex.listener.MNGInfeedListener;
import com.soltebex.listener.MNGInterstitialListener;
import com.soltebex.util.MNGFrame;

/**
 * Stand-in for the ad SDK's factory (ads are not rebuilt here): it initialises at once and every
 * request ends in its listener's fail call, as an SDK with no ad to serve does.
 */
public class SolteBexFactory {
    public interface InitListener {
        void onInitEnded(boolean initialized);
    }

    private static boolean sInitialized;

    public static void initialize(Context context, InitListener listener) {
        sInitialized = true;
        listener.onInitEnded(true);
    }

    public static boolean isInitialized() {
        return sInitialized;
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public SolteBexFactory(Context context) {
    }

    public void loadInterstitial(MNGInterstitialListener listener) {
        mHandler.post(() -> listener.interstitialDidFail(new Exception("No ad")));
    }

    public void loadBanner(MNGFrame frame, MNGBannerListener listener) {
        mHandler.post(() -> listener.bannerDidFail(new Exception("No ad")));
    }

    public void loadInfeed(MNGFrame frame, MNGInfeedListener listener) {
        mHandler.post(() -> listener.infeedDidFail(new Exception("No ad")));
    }

    public void releaseMemory() {
        mHandler.removeCallbacksAndMessages(null);
    }
}
