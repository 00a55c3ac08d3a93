/*
 * Connects WebViewActivity's three view fields to the views with ids wv_faq, progress_bar and
 * toolbar, and clears them again on unbind. The one-argument constructor searches the window's
 * decor view.
 */
package fr.cybefen.www.ui.activity.articles;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.cybefen.www.R;
import fr.cybefen.www.ui.view.CustomProgressBar;
import fr.cybefen.www.ui.view.CustomToolBar;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this.target = target;

    // Throws if a view is missing or is not of the expected type; the quoted text names the field
    // in that error.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv_faq, "field 'mWebView'", WebView.class);
    target.mCustomProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mCustomProgressBar'", CustomProgressBar.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewActivity target = this.target;
    // A second unbind call fails here because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mCustomProgressBar = null;
    target.mToolbar = null;
  }
}
