/*
 * Looks up CommentActivity's toolbar, comment input, add-comment bar, refresh layout and list by
 * id and stores them in its fields. It also routes clicks on btn_comment to addComment. unbind
 * reverses this by clearing the fields and removing the click listener, and it may run only once
 * per binding.
 */
package fr.cybefen.www.ui.activity.comment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.cybefen.www.R;
import fr.cybefen.www.ui.view.CustomEditText;
import fr.cybefen.www.ui.view.CustomToolBar;
import fr.cybefen.www.ui.view.refresh.RefreshArticleLayout;

public class CommentActivity_ViewBinding implements Unbinder {
  private CommentActivity target;

  /**
   * Kept so that unbind can remove the click listener from the comment button.
   */
  private View view7f0a007d;

  @UiThread
  public CommentActivity_ViewBinding(CommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentActivity_ViewBinding(final CommentActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolBar.class);
    target.mEdComment = Utils.findRequiredViewAsType(source, R.id.ed_comment, "field 'mEdComment'", CustomEditText.class);
    target.mLayCommentAdd = Utils.findRequiredViewAsType(source, R.id.lay_add_comment, "field 'mLayCommentAdd'", RelativeLayout.class);
    target.mPullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mPullToRefreshLayout'", RefreshArticleLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", RecyclerView.class);
    // Throws if btn_comment is absent; the quoted text names the method in that error.
    view = Utils.findRequiredView(source, R.id.btn_comment, "method 'addComment'");
    view7f0a007d = view;
    // The debouncing listener drops taps that arrive in quick succession, so a fast double tap
    // calls addComment only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addComment();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mEdComment = null;
    target.mLayCommentAdd = null;
    target.mPullToRefreshLayout = null;
    target.mRecyclerView = null;

    // Clears the listener so the button no longer holds a reference to the activity.
    view7f0a007d.setOnClickListener(null);
    view7f0a007d = null;
  }
}
