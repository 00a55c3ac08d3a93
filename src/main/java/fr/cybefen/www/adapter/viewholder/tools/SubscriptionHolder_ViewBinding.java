/*
 * Butter Knife binding for SubscriptionHolder: the constructor resolves the row container and both
 * labels from the source view, and Butter Knife throws if a required view is missing. unbind nulls
 * all three fields so the holder no longer references the views.
 */
package fr.cybefen.www.adapter.viewholder.tools;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.cybefen.www.R;
import fr.cybefen.www.ui.view.CustomTextView;

public class SubscriptionHolder_ViewBinding implements Unbinder {
  private SubscriptionHolder target;

  public SubscriptionHolder_ViewBinding(SubscriptionHolder target, View source) {
    this.target = target;

    target.mContainer = Utils.findRequiredView(source, R.id.lay_item, "field 'mContainer'");
    target.mName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mName'", CustomTextView.class);
    target.mState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mState'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    SubscriptionHolder target = this.target;
    // A second unbind throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.mName = null;
    target.mState = null;
  }
}
