/*
 * Connects an ArticleEmpty to its layout. The constructor fills its four view fields from source
 * and fails if any id is missing or has the wrong type. It also wires btn_move_to_sub to update()
 * and btn_update to updateError() through debouncing click listeners. unbind undoes this once: it
 * nulls the fields and detaches both listeners, and a second call throws.
 */
package fr.cybefen.www.adapter.viewholder.articles;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.cybefen.www.R;
import fr.cybefen.www.ui.view.CustomTextView;

public class ArticleEmpty_ViewBinding implements Unbinder {
  private ArticleEmpty target;

  /**
   * The button views are kept because the target has no fields for them, and unbind still has to
   * clear their listeners.
   */
  private View btnMoveToSubView;

  private View btnUpdateView;

  public ArticleEmpty_ViewBinding(final ArticleEmpty target, View source) {
    this.target = target;

    target.mLayoutEmptyNews = Utils.findRequiredViewAsType(source, R.id.layout_empty_news, "field 'mLayoutEmptyNews'", LinearLayout.class);
    target.mLayoutError = Utils.findRequiredViewAsType(source, R.id.layout_error, "field 'mLayoutError'", LinearLayout.class);
    target.mMessageErrorTop = Utils.findRequiredViewAsType(source, R.id.message_error_top, "field 'mMessageErrorTop'", CustomTextView.class);
    target.mMessageError = Utils.findRequiredViewAsType(source, R.id.message_error, "field 'mMessageError'", CustomTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_move_to_sub, "method 'update'");
    btnMoveToSubView = view;
    // DebouncingOnClickListener ignores a rapid repeat tap, so a quick double tap does not call
    // update() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.update();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_update, "method 'updateError'");
    btnUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateError();
      }
    });
  }

  @Override
  public void unbind() {
    ArticleEmpty target = this.target;
    // The target field doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutEmptyNews = null;
    target.mLayoutError = null;
    target.mMessageErrorTop = null;
    target.mMessageError = null;

    // These listeners hold the target, so clearing them stops a detached button from calling into
    // the holder.
    btnMoveToSubView.setOnClickListener(null);
    btnMoveToSubView = null;
    btnUpdateView.setOnClickListener(null);
    btnUpdateView = null;
  }
}
