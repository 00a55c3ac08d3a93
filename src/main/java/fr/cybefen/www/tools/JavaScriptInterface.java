package fr.cybefen.www.tools;

import android.webkit.JavascriptInterface;

import com.google.gson.Gson;

import fr.cybefen.www.data.model.articles.ArticleWebViewData;
import fr.cybefen.www.listener.details.ArticleDetailsJavaScriptCallback;

import java.util.List;

/**
 * The bridge between an article's page script and the app: the script reads the article's body
 * and url, and reports image taps and ad slots. Its calls come on the web view's bridge thread.
 */
public class JavaScriptInterface {
    private final List<ArticleWebViewData> mData;
    private final String mArticleUrl;
    private final ArticleDetailsJavaScriptCallback mCallback;

    public JavaScriptInterface(List<ArticleWebViewData> data, String articleUrl, ArticleDetailsJavaScriptCallback callback) {
        mData = data;
        mArticleUrl = articleUrl;
        mCallback = callback;
    }

    @JavascriptInterface
    public String getData() {
        return new Gson().toJson(mData);
    }

    @JavascriptInterface
    public String getArticleUrl() {
        return mArticleUrl;
    }

    @JavascriptInterface
    public void onImageClicked(int position) {
        mCallback.onImageClicked(position);
    }

    @JavascriptInterface
    public void onLoadAds(String idAds) {
        mCallback.onLoadAds(idAds);
    }

    @JavascriptInterface
    public void onRemoveAds(String idAds) {
        mCallback.onRemoveAds(idAds);
    }
}
