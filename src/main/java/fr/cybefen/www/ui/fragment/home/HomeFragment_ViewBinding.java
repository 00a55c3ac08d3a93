/*
 * Binds a HomeFragment to its inflated layout. The constructor looks up three tab views, two
 * containers and the list, stores them in the fragment's fields and wires each tab to its click
 * method, and unbind reverses all of it. The three tab views are also kept in fields here so
 * unbind can still detach their listeners after the fragment's references are cleared.
 */
package fr.cybefen.www.ui.fragment.home;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.cybefen.www.R;
import fr.cybefen.www.ui.view.CustomTextView;
import fr.cybefen.www.ui.view.refresh.RefreshArticleLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private HomeFragment target;

  private View view2131362155;

  private View view2131362157;

  private View view2131362160;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tab_news, "field 'mTabNews' and method 'tabNews'");
    target.mTabNews = Utils.castView(view, R.id.tab_news, "field 'mTabNews'", CustomTextView.class);
    view2131362155 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession before
    // forwarding a click to the tab method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabNews();
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_fresh, "field 'mTabFresh' and method 'tabFresh'");
    target.mTabFresh = Utils.castView(view, R.id.tab_fresh, "field 'mTabFresh'", CustomTextView.class);
    view2131362157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabFresh();
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_popular, "field 'mTabPopular' and method 'tabPopular'");
    target.mTabPopular = Utils.castView(view, R.id.tab_popular, "field 'mTabPopular'", CustomTextView.class);
    view2131362160 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabPopular();
      }
    });
    target.mAdView = Utils.findRequiredViewAsType(source, R.id.ad_view, "field 'mAdView'", LinearLayout.class);
    target.mPullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mPullToRefreshLayout'", RefreshArticleLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // Unbinding twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabNews = null;
    target.mTabFresh = null;
    target.mTabPopular = null;
    target.mAdView = null;
    target.mPullToRefreshLayout = null;
    target.mRecyclerView = null;

    // Listeners are removed so the views no longer hold the fragment through the anonymous
    // listener classes.
    view2131362155.setOnClickListener(null);
    view2131362155 = null;
    view2131362157.setOnClickListener(null);
    view2131362157 = null;
    view2131362160.setOnClickListener(null);
    view2131362160 = null;
  }
}
