package com.soltebex.listener;

/**
 * Stand-in for the ad SDK's ad click callback (ads are not rebuilt here).
 */
public interface MNGClickListener {
    void onAdClicked();
}
