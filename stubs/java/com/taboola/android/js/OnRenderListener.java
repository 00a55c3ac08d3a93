package com.taboola.android.js;

import android.webkit.WebView;

/**
 * Stand-in for the recommendation widget's render callbacks (the service is not rebuilt here).
 */
public interface OnRenderListener {
    void onRenderSuccessful(WebView webView, String html, int height);

    void onRenderFailed(WebView webView, String url, String errorMessage);
}
