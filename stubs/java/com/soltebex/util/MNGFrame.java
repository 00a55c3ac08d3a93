package com.soltebex.util;

/**
 * Stand-in for the ad SDK's ad size (ads are not rebuilt here).
 */
public class MNGFrame {
    private final int mWidth;
    private final int mHeight;

    public MNGFrame(int width, int height) {
        mWidth = width;
        mHeight = height;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }
}
