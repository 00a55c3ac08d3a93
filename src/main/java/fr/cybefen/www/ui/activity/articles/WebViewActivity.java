/*
 * Shows a web page whose address arrives in the launching intent under DetailsFragment.TAG_URL,
 * with a toolbar whose back button closes the screen. onCreate checks the network first and then
 * either loads the page or shows a dialog that finishes the activity. loadPageUrl configures the
 * WebView. It then lets setCustomWebView decide whether the inner CustomWebViewClient takes over
 * page loading and progress handling, and only then requests the URL.
 */
package fr.cybefen.www.ui.activity.articles;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import fr.cybefen.www.R;
import fr.cybefen.www.listener.ToolBarListener;
import fr.cybefen.www.ui.activity.BaseActivity;
import fr.cybefen.www.ui.fragment.article.DetailsFragment;
import fr.cybefen.www.ui.view.CustomProgressBar;
import fr.cybefen.www.ui.view.CustomToolBar;

public class WebViewActivity extends BaseActivity {

    @BindView(R.id.wv_faq)
    protected WebView mWebView;

    @BindView(R.id.progress_bar)
    protected CustomProgressBar mCustomProgressBar;

    @BindView(R.id.toolbar)
    protected CustomToolBar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        initToolbar();

        // Without network the page is never loaded, and the dialog's callback closes the activity.
        if(isNetworkAvailable()) {
            loadPageUrl(getIntent().getStringExtra(DetailsFragment.TAG_URL));
        } else {
            showNoNetworkDialog(() -> finish());
        }
    }

    private void initToolbar() {
        mToolbar.setToolBarListener(new ToolBarListener() {
            @Override
            public void onBackClicked() {
                finish();
            }
        });
    }

    @Override
    protected void onBindViewCompleted() {
        super.onBindViewCompleted();

    }

    @SuppressLint("SetJavaScriptEnabled")
    public void loadPageUrl(String url) {
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        mWebView.setWebChromeClient(new WebChromeClient());
        // Runs before loadUrl so the client is already in place when the first page starts
        // loading.
        setCustomWebView(url);

        if(isNetworkAvailable()) {
            mWebView.loadUrl(url);
        }
    }

    private void setCustomWebView(String url) {
        // Instagram addresses get no CustomWebViewClient, so nothing would hide the progress bar
        // when the page finishes. It is hidden here right away instead.
        if(!url.contains("www.instagram.com")) {
            mWebView.setWebViewClient(new CustomWebViewClient());
        } else {
            mCustomProgressBar.setVisibility(View.GONE);
        }
    }

    private class CustomWebViewClient extends WebViewClient {

        /**
         * Loads every followed link inside this same WebView. Returning true keeps the system from
         * handing the link to another app.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            view.setVisibility(View.VISIBLE);
            mCustomProgressBar.setVisibility(View.GONE);
        }

    }
}
