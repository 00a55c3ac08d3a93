package com.taboola.android;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * Stand-in for the recommendation widget's web view (the recommendation service is not rebuilt
 * here): a plain WebView.
 */
public class TaboolaWebView extends WebView {

    public TaboolaWebView(Context context) {
        super(context);
    }

    public TaboolaWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
