/*
 * Butter Knife binding for SubscriptionHeader: the constructor looks up the required header label
 * in the source view and stores it on the holder, and unbind clears that field again.
 */
package fr.cybefen.www.adapter.viewholder.tools;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.cybefen.www.R;
import fr.cybefen.www.ui.view.CustomTextView;

public class SubscriptionHeader_ViewBinding implements Unbinder {
  private SubscriptionHeader target;

  public SubscriptionHeader_ViewBinding(SubscriptionHeader target, View source) {
    this.target = target;

    target.mHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'mHeader'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    SubscriptionHeader target = this.target;
    // The target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeader = null;
  }
}
