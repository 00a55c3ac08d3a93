package com.taboola.android.js;

import android.webkit.WebView;

/**
 * Stand-in for the recommendation widget's script bridge (the service is not rebuilt here): it
 * renders no recommendation, so a registered view's listener hears of a failed render.
 */
public class TaboolaJs {
    private static final TaboolaJs INSTANCE = new TaboolaJs();

    public static TaboolaJs getInstance() {
        return INSTANCE;
    }

    public void registerWebView(WebView webView) {
    }

    public void setOnRenderListener(WebView webView, OnRenderListener listener) {
        webView.post(() -> listener.onRenderFailed(webView, webView.getUrl(), "No recommendation"));
    }
}
