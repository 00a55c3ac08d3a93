/*
 * Binds ThemaActivity's three view fields by id from a root view and sets them back to null in
 * unbind.
 */
package fr.cybefen.www.ui.activity.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.cybefen.www.R;
import fr.cybefen.www.ui.view.CustomToolBar;
import fr.cybefen.www.ui.view.refresh.RefreshArticleLayout;

public class ThemaActivity_ViewBinding implements Unbinder {
    private ThemaActivity target;

    public ThemaActivity_ViewBinding(ThemaActivity target) {
        // The one-argument form searches the window's decor view, which holds the whole content
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public ThemaActivity_ViewBinding(ThemaActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type, naming
        // the quoted field in the error.
        target.mPullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mPullToRefreshLayout'", RefreshArticleLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", RecyclerView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolBar.class);
    }

    @Override
    public void unbind() {
        ThemaActivity target = this.target;
        // target is cleared before the fields, so a second unbind fails here instead of running
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPullToRefreshLayout = null;
        target.mRecyclerView = null;
        target.mToolbar = null;
    }
}
