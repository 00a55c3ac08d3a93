package com.soltebex.listener;

import android.view.View;

/**
 * Stand-in for the ad SDK's in-feed ad callbacks (ads are not rebuilt here).
 */
public interface MNGInfeedListener {
    void infeedDidLoad(View view, int height);

    void infeedDidFail(Exception e);
}
