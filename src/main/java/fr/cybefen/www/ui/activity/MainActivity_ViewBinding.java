/*
 * Butter Knife binding for MainActivity: the constructor looks up the four @BindView views and
 * assigns them to the activity's fields, and unbind clears them. findRequiredViewAsType fails at
 * bind time if an id is missing or the view has the wrong type, so the layout must contain
 * drawer_layout, toolbar, menu and content.
 */
package fr.cybefen.www.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.cybefen.www.R;
import fr.cybefen.www.ui.view.CustomFullDrawerLayout;
import fr.cybefen.www.ui.view.CustomMenu;
import fr.cybefen.www.ui.view.CustomToolBar;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    // With no explicit root, the window's decor view is searched, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", CustomFullDrawerLayout.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", CustomToolBar.class);
    target.mCustomMenu = Utils.findRequiredViewAsType(source, R.id.menu, "field 'mCustomMenu'", CustomMenu.class);
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContentLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDrawerLayout = null;
    target.mToolBar = null;
    target.mCustomMenu = null;
    target.mContentLayout = null;
  }
}
