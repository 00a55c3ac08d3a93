/*
 * Connects an ArticleHolder to its layout by looking up ten view fields in source, each required
 * and type-checked. item_layout and top_folder also get debouncing click listeners that pass the
 * tapped view to onItemClicked and onFolderClicked. unbind runs once: it nulls the target
 * reference, all ten fields and the two kept click views. A second call throws
 * IllegalStateException.
 */
package fr.cybefen.www.adapter.viewholder.articles;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.cybefen.www.R;
import fr.cybefen.www.ui.view.CustomTextView;

public class ArticleHolder_ViewBinding implements Unbinder {
  private ArticleHolder target;

  private View itemLayoutView;

  private View topFolderView;

  public ArticleHolder_ViewBinding(final ArticleHolder target, View source) {
    this.target = target;

    View view;
    // item_layout and top_folder are each fetched once as a View and then cast, because the same
    // view is both a field and a click source. Its description names both uses so an error reports
    // both.
    view = Utils.findRequiredView(source, R.id.item_layout, "field 'mItemLayout' and method 'onItemClicked'");
    target.mItemLayout = Utils.castView(view, R.id.item_layout, "field 'mItemLayout'", LinearLayout.class);
    itemLayoutView = view;
    // Debouncing ignores a rapid repeat tap, so a quick double tap does not call onItemClicked
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", CustomTextView.class);
    target.mBody = Utils.findRequiredViewAsType(source, R.id.body, "field 'mBody'", CustomTextView.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", ImageView.class);
    target.mBtnQuiz = Utils.findRequiredViewAsType(source, R.id.btn_quiz, "field 'mBtnQuiz'", CustomTextView.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.type, "field 'mType'", CustomTextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", CustomTextView.class);
    target.mTopFolderName = Utils.findRequiredViewAsType(source, R.id.top_folder_name, "field 'mTopFolderName'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.top_folder, "field 'mTopFolder' and method 'onFolderClicked'");
    target.mTopFolder = Utils.castView(view, R.id.top_folder, "field 'mTopFolder'", RelativeLayout.class);
    topFolderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFolderClicked(p0);
      }
    });
    target.mLayTime = Utils.findRequiredViewAsType(source, R.id.lay_time, "field 'mLayTime'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ArticleHolder target = this.target;
    // A null target marks bindings already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemLayout = null;
    target.mTitle = null;
    target.mBody = null;
    target.mImage = null;
    target.mBtnQuiz = null;
    target.mType = null;
    target.mTime = null;
    target.mTopFolderName = null;
    target.mTopFolder = null;
    target.mLayTime = null;

    // The listeners are removed through the kept views, because the matching fields on target have
    // already been nulled above.
    itemLayoutView.setOnClickListener(null);
    itemLayoutView = null;
    topFolderView.setOnClickListener(null);
    topFolderView = null;
  }
}
