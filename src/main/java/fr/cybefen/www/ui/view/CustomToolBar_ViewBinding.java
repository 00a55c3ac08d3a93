/*
 * Looks up the toolbar's header image, header text and start and end image buttons in the source
 * view by ID, and stores them on a CustomToolBar; unbind clears those fields again. The
 * one-argument constructor uses the toolbar as its own source. Each lookup throws if the view is
 * absent or has another type.
 */
package fr.cybefen.www.ui.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.cybefen.www.R;

public class CustomToolBar_ViewBinding implements Unbinder {
  private CustomToolBar target;

  public CustomToolBar_ViewBinding(CustomToolBar target) {
    this(target, target);
  }

  public CustomToolBar_ViewBinding(CustomToolBar target, View source) {
    this.target = target;

    target.mIvToolbarHeader = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_header, "field 'mIvToolbarHeader'", CustomImageView.class);
    target.mTvToolbarHeader = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_header, "field 'mTvToolbarHeader'", CustomTextView.class);
    target.mImageButtonStart = Utils.findRequiredViewAsType(source, R.id.ib_toolbar_start, "field 'mImageButtonStart'", CustomImageButton.class);
    target.mImageButtonEnd = Utils.findRequiredViewAsType(source, R.id.ib_toolbar_end, "field 'mImageButtonEnd'", CustomImageButton.class);
  }

  @Override
  public void unbind() {
    CustomToolBar target = this.target;
    // A second unbind finds the target already cleared and throws rather than running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvToolbarHeader = null;
    target.mTvToolbarHeader = null;
    target.mImageButtonStart = null;
    target.mImageButtonEnd = null;
  }
}
