/*
 * Shows a terms page from Constants.CGU_LINK in a WebView with JavaScript on, and keeps the
 * progress bar up until the page finishes loading. Without network at creation it shows a dialog
 * whose callback finishes the activity, and the toolbar's back action also finishes it.
 */
package fr.cybefen.www.ui.activity.user;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import fr.cybefen.www.R;
import fr.cybefen.www.global.Constants;
import fr.cybefen.www.listener.ToolBarListener;
import fr.cybefen.www.ui.activity.BaseActivity;
import fr.cybefen.www.ui.view.CustomProgressBar;
import fr.cybefen.www.ui.view.CustomToolBar;

public class CGUActivity extends BaseActivity
{
    @BindView(R.id.wv_faq)
    protected WebView mWebView;

    @BindView(R.id.progress_bar)
    protected CustomProgressBar mCustomProgressBar;

    @BindView(R.id.toolbar)
    protected CustomToolBar mToolbar;

    @Override
    protected void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_cgu );

        shouldShowInterstitialAds(false);
        initToolbar();

        // Checked before loading so that an offline start ends in the dialog rather than an empty
        // page.
        if( isNetworkAvailable() )
        {
            loadCguUrl( Constants.CGU_LINK );
        } else
        {
            showNoNetworkDialog( this::finish );
        }
    }

    private void initToolbar()
    {
        mToolbar.setToolBarListener( new ToolBarListener()
        {
            @Override
            public void onBackClicked()
            {
                finish();
            }
        } );
    }

    @Override
    protected void onBindViewCompleted()
    {
        super.onBindViewCompleted();
    }

    /**
     * Checks the network again on its own, so a caller that skips the check in onCreate gets no
     * load while offline. The settings and client are applied either way.
     */
    public void loadCguUrl( String cguUrl )
    {
        mWebView.getSettings().setJavaScriptEnabled( true );
        // The client is set before loadUrl so that the first page's finish callback reaches it.
        mWebView.setWebViewClient( new FAQWebViewClient( mCustomProgressBar ) );
        // load the url only if the network is available
        if( isNetworkAvailable() )
        {
            mWebView.loadUrl( cguUrl );
        }
    }

    private class FAQWebViewClient extends WebViewClient
    {
        /**
         * Stores the given bar in the activity's field, which onPageFinished reads; loadCguUrl
         * passes that same field.
         */
        private FAQWebViewClient( CustomProgressBar progressBar )
        {
            CGUActivity.this.mCustomProgressBar = progressBar;
        }

        @Override
        public boolean shouldOverrideUrlLoading( WebView view, String url )
        {
            // Loading the link in the same view and returning true keeps navigation inside this
            // WebView.
            view.loadUrl( url );
            return true;
        }

        @Override
        public void onPageFinished( WebView view, String url )
        {
            super.onPageFinished( view, url );

            // Runs for each finished page, so later navigations repeat the same visibility change.
            view.setVisibility( View.VISIBLE );
            mCustomProgressBar.setVisibility( View.GONE );
        }
    }
}
