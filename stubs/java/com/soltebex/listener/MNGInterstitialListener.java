package com.soltebex.listener;

/**
 * Stand-in for the ad SDK's interstitial callbacks (ads are not rebuilt here).
 */
public interface MNGInterstitialListener {
    void interstitialDidLoad();

    void interstitialDidFail(Exception e);

    void interstitialDisappear();
}
