/*
 * Plays a page's video full screen by swapping two containers. WebView calls onShowCustomView with
 * the player's view, and that view goes into the full-screen frame while the main layout is set to
 * GONE. onHideCustomView empties the frame, shows the main layout again and tells WebView through
 * the stored callback.
 */
package fr.cybefen.www.tools;

import android.view.View;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * Plays a web page's video full screen: the video's view goes into the full-screen container
 * while the main container hides, and back.
 */
public class FullScreenHtmlVideoChromeWebClient extends WebChromeClient {
    private final FrameLayout mFullScreenContainer;
    private final LinearLayout mMainContainer;
    /**
     * Stays null until the first full-screen request.
     */
    private CustomViewCallback mCustomViewCallback;

    public FullScreenHtmlVideoChromeWebClient(FrameLayout fullScreenContainer, LinearLayout mainContainer) {
        mFullScreenContainer = fullScreenContainer;
        mMainContainer = mainContainer;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        // Kept so that onHideCustomView can tell WebView the full-screen view is gone.
        mCustomViewCallback = callback;
        mFullScreenContainer.addView(view);
        mFullScreenContainer.setVisibility(View.VISIBLE);
        mMainContainer.setVisibility(View.GONE);
    }

    @Override
    public void onHideCustomView() {
        // Removing every child detaches the player's view, so the next full-screen request starts
        // with an empty frame.
        mFullScreenContainer.removeAllViews();
        mFullScreenContainer.setVisibility(View.GONE);
        mMainContainer.setVisibility(View.VISIBLE);
        // Skipped when hide comes before any show, since the callback is then still null.
        if (mCustomViewCallback != null) mCustomViewCallback.onCustomViewHidden();
    }
}
