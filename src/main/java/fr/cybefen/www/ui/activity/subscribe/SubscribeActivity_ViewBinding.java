/*
 * Binds SubscribeActivity's views under a root view and forwards cancel and back clicks to the
 * activity through debounced listeners. unbind() clears the activity's fields, removes both
 * listeners, and throws if it is called a second time.
 */
package fr.cybefen.www.ui.activity.subscribe;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.cybefen.www.R;
import fr.cybefen.www.ui.view.CustomEditText;
import fr.cybefen.www.ui.view.CustomTextView;

public class SubscribeActivity_ViewBinding implements Unbinder {
  private SubscribeActivity target;

  private View view7f0a0343;

  private View view7f0a007a;

  /**
   * Searches from the window's decor view, so the activity's content must already be set.
   */
  public SubscribeActivity_ViewBinding(SubscribeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SubscribeActivity_ViewBinding(final SubscribeActivity target, View source) {
    this.target = target;

    View view;
    target.mTopPage = Utils.findRequiredViewAsType(source, R.id.top_page, "field 'mTopPage'", CustomTextView.class);
    target.mSearchEditText = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'mSearchEditText'", CustomEditText.class);
    // tv_cancel is both stored in the activity and given a listener, so it is looked up once and
    // the same instance is used for both.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mCancelBtn' and method 'cancel'");
    target.mCancelBtn = Utils.castView(view, R.id.tv_cancel, "field 'mCancelBtn'", CustomTextView.class);
    view7f0a0343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'mRecyclerView'", RecyclerView.class);
    // btn_back gets only a click listener and no field on the activity.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'back'");
    view7f0a007a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    SubscribeActivity target = this.target;
    // A null target means bindings were already cleared, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopPage = null;
    target.mSearchEditText = null;
    target.mCancelBtn = null;
    target.mRecyclerView = null;

    // Removing the listeners drops their captured reference to the activity.
    view7f0a0343.setOnClickListener(null);
    view7f0a0343 = null;
    view7f0a007a.setOnClickListener(null);
    view7f0a007a = null;
  }
}
