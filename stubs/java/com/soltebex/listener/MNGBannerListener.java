package com.soltebex.listener;

import android.view.View;

import com.soltebex.util.MNGFrame;

/**
 * Stand-in for the ad SDK's banner callbacks (ads are not rebuilt here).
 */
public interface MNGBannerListener {
    void bannerDidLoad(View view, int height);

    void bannerResize(MNGFrame frame);

    void bannerDidFail(Exception e);
}
