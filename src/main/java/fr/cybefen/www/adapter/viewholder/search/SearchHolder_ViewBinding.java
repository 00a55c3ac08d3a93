/*
 * Looks up the five views of a search row by id, checks their types, and stores them into the
 * holder. No click handlers are attached here, as SearchHolder sets its own. unbind nulls the
 * fields and throws if called again.
 */
package fr.cybefen.www.adapter.viewholder.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.RoundedImageView;

import fr.cybefen.www.R;
import fr.cybefen.www.ui.view.CustomTextView;

public class SearchHolder_ViewBinding implements Unbinder {
  private SearchHolder target;

  public SearchHolder_ViewBinding(SearchHolder target, View source) {
    this.target = target;

    target.mLaySubscribe = Utils.findRequiredViewAsType(source, R.id.lay_subscribe, "field 'mLaySubscribe'", LinearLayout.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.iv_subject, "field 'mImage'", RoundedImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mName'", CustomTextView.class);
    target.mFollowers = Utils.findRequiredViewAsType(source, R.id.tv_followers, "field 'mFollowers'", CustomTextView.class);
    target.mSubscribeBtn = Utils.findRequiredViewAsType(source, R.id.iv_subscribe, "field 'mSubscribeBtn'", ImageView.class);
  }

  @Override
  public void unbind() {
    SearchHolder target = this.target;
    // Clearing the target first makes a second call fail at the check above, rather than touch the
    // holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLaySubscribe = null;
    target.mImage = null;
    target.mName = null;
    target.mFollowers = null;
    target.mSubscribeBtn = null;
  }
}
