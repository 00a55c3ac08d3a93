/*
 * Finds each view of the search-article row by id, checks its type, and writes it into the
 * holder's fields. The title, body, image, quiz button and time area each get a click handler that
 * calls onItemClicked, and the folder area gets one that calls onFolderClicked. Every handler is a
 * DebouncingOnClickListener, so rapid repeated taps are dropped. The views that carry handlers are
 * also kept in this object's own fields, so unbind can detach their listeners after clearing the
 * holder.
 */
package fr.cybefen.www.adapter.viewholder.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.cybefen.www.R;
import fr.cybefen.www.ui.view.CustomTextView;

public class SearchArticlesHolder_ViewBinding implements Unbinder {
  private SearchArticlesHolder target;

  /**
   * Views that carry click handlers; each is held only until unbind removes its listener.
   */
  private View view2131362601;

  private View view2131361898;

  private View view2131362170;

  private View view2131362254;

  private View view2131361923;

  private View view2131362611;

  public SearchArticlesHolder_ViewBinding(final SearchArticlesHolder target, View source) {
    this.target = target;

    View view;
    target.mItemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'mItemLayout'", LinearLayout.class);
    // The view is fetched once with findRequiredView, then castView checks its type, because the
    // same View serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.title, "field 'mTitle' and method 'onItemClicked'");
    target.mTitle = Utils.castView(view, R.id.title, "field 'mTitle'", CustomTextView.class);
    view2131362601 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.body, "field 'mBody' and method 'onItemClicked'");
    target.mBody = Utils.castView(view, R.id.body, "field 'mBody'", CustomTextView.class);
    view2131361898 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image, "field 'mImage' and method 'onItemClicked'");
    target.mImage = Utils.castView(view, R.id.image, "field 'mImage'", ImageView.class);
    view2131362170 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_quiz, "field 'mBtnQuiz' and method 'onItemClicked'");
    target.mBtnQuiz = Utils.castView(view, R.id.btn_quiz, "field 'mBtnQuiz'", CustomTextView.class);
    view2131361923 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClicked(p0);
      }
    });
    // These three views are display-only and get no click handler.
    target.mType = Utils.findRequiredViewAsType(source, R.id.type, "field 'mType'", CustomTextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", CustomTextView.class);
    target.mTopFolderName = Utils.findRequiredViewAsType(source, R.id.top_folder_name, "field 'mTopFolderName'", CustomTextView.class);
    // The folder area is wired to onFolderClicked, not to onItemClicked like the other clickable
    // views.
    view = Utils.findRequiredView(source, R.id.top_folder, "field 'mTopFolder' and method 'onFolderClicked'");
    target.mTopFolder = Utils.castView(view, R.id.top_folder, "field 'mTopFolder'", RelativeLayout.class);
    view2131362611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFolderClicked(p0);
      }
    });
    // The time area is wired last, yet it shares onItemClicked with title, body, image and quiz
    // button.
    view = Utils.findRequiredView(source, R.id.lay_time, "field 'mLayTime' and method 'onItemClicked'");
    target.mLayTime = Utils.castView(view, R.id.lay_time, "field 'mLayTime'", RelativeLayout.class);
    view2131362254 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchArticlesHolder target = this.target;
    // Rejects a second unbind before anything is touched.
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

    // Listeners are removed through this object's stored views, because the holder's fields are
    // already null at this point.
    view2131362601.setOnClickListener(null);
    view2131362601 = null;
    view2131361898.setOnClickListener(null);
    view2131361898 = null;
    view2131362170.setOnClickListener(null);
    view2131362170 = null;
    view2131361923.setOnClickListener(null);
    view2131361923 = null;
    view2131362611.setOnClickListener(null);
    view2131362611 = null;
    view2131362254.setOnClickListener(null);
    view2131362254 = null;
  }
}
