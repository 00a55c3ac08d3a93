/*
 * Links ToolsActivity's toolbar field and three click handlers: the logout view, the notification
 * layout and the user info layout each forward to the matching activity method through a
 * debouncing listener. Each clickable view is kept in its own field so unbind can remove its
 * listener. unbind may run once; it clears the toolbar field and all three listener views.
 */
package fr.cybefen.www.ui.activity.tools;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.cybefen.www.R;
import fr.cybefen.www.ui.view.CustomToolBar;

public class ToolsActivity_ViewBinding implements Unbinder {
  private ToolsActivity target;

  private View view2131362291;

  private View view2131362243;

  private View view2131362255;

  public ToolsActivity_ViewBinding(ToolsActivity target) {
    // Searches from the window's decor view, so the layout must be set before this binding is
    // built.
    this(target, target.getWindow().getDecorView());
  }

  public ToolsActivity_ViewBinding(final ToolsActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the toolbar id is missing or is not a CustomToolBar.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolBar.class);
    // Each required view throws if it is absent; the quoted text names the method in that error.
    view = Utils.findRequiredView(source, R.id.logout, "method 'logout'");
    view2131362291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logout();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_notification, "method 'fetchSubscriptions'");
    view2131362243 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fetchSubscriptions();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_user_info, "method 'fetchUserInfo'");
    view2131362255 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fetchUserInfo();
      }
    });
  }

  @Override
  public void unbind() {
    ToolsActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;

    // Removing each listener drops that view's reference to the activity.
    view2131362291.setOnClickListener(null);
    view2131362291 = null;
    view2131362243.setOnClickListener(null);
    view2131362243 = null;
    view2131362255.setOnClickListener(null);
    view2131362255 = null;
  }
}
