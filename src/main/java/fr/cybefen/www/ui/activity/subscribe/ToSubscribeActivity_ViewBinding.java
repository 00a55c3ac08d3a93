/*
 * Looks up ToSubscribeActivity's bound views by id, wires the subscribe button, and clears it all
 * again on unbind. The one-argument constructor searches the window's decor view. The two-argument
 * one takes each required view from source, failing when an id is missing or has the wrong type.
 * It keeps the subscribe view so unbind can detach its click listener. After unbind, the
 * activity's bound fields are null, which its null-guarded refresh calls allow for.
 */
package fr.cybefen.www.ui.activity.subscribe;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;

import fr.cybefen.www.R;
import fr.cybefen.www.ui.view.CustomTextView;
import fr.cybefen.www.ui.view.CustomToolBar;
import fr.cybefen.www.ui.view.refresh.RefreshFolderLayout;

public class ToSubscribeActivity_ViewBinding implements Unbinder {
  private ToSubscribeActivity target;

  /**
   * Kept only so unbind can remove the click listener set in the constructor.
   */
  private View subscribeView;

  public ToSubscribeActivity_ViewBinding(ToSubscribeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ToSubscribeActivity_ViewBinding(final ToSubscribeActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolBar.class);
    target.mFolderName = Utils.findRequiredViewAsType(source, R.id.folder_name, "field 'mFolderName'", CustomTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_subscribe, "field 'mSubscribe' and method 'subscribe'");
    target.mSubscribe = Utils.castView(view, R.id.btn_subscribe, "field 'mSubscribe'", CustomTextView.class);
    subscribeView = view;
    // The debouncing listener turns rapid repeated taps into a single subscribe call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.subscribe();
      }
    });
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mFolderImageTop = Utils.findRequiredViewAsType(source, R.id.folder_image_top, "field 'mFolderImageTop'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", RecyclerView.class);
    target.mPullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mPullToRefreshLayout'", RefreshFolderLayout.class);
  }

  @Override
  public void unbind() {
    ToSubscribeActivity target = this.target;
    // target doubles as the bound flag, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any activity code that reads these fields sees null, such as the guarded
    // closeRefresh calls.
    target.mToolbar = null;
    target.mFolderName = null;
    target.mSubscribe = null;
    target.mAppBarLayout = null;
    target.mFolderImageTop = null;
    target.mRecyclerView = null;
    target.mPullToRefreshLayout = null;

    subscribeView.setOnClickListener(null);
    subscribeView = null;
  }
}
