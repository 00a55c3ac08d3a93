/*
 * Binds the view fields of ImagesActivity by id from a root view and sends close-button clicks to
 * close(); unbind undoes both steps. The one-argument constructor uses the window's decor view as
 * root, so it only works after setContentView. Each lookup throws if the id is missing or the view
 * has an unexpected type, and the message names the field involved.
 */
package fr.cybefen.www.ui.activity.articles;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.cybefen.www.R;
import fr.cybefen.www.ui.view.CustomTextView;

public class ImagesActivity_ViewBinding implements Unbinder {
  private ImagesActivity target;

  /**
   * Keeps the close button so unbind can remove its click listener later.
   */
  private View view2131361916;

  public ImagesActivity_ViewBinding(ImagesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ImagesActivity_ViewBinding(final ImagesActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_image_selector, "field 'mRecyclerView'", RecyclerView.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'mClose' and method 'close'");
    target.mClose = Utils.castView(view, R.id.btn_close, "field 'mClose'", ImageView.class);
    view2131361916 = view;
    // Debouncing means a quick burst of taps does not call close() several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    target.mLayTag = Utils.findRequiredViewAsType(source, R.id.lay_tag, "field 'mLayTag'", RelativeLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.txt_image_privcy, "field 'mTitle'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    ImagesActivity target = this.target;
    // Calling unbind a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mPager = null;
    target.mClose = null;
    target.mLayTag = null;
    target.mTitle = null;

    // Removing the listener stops the button from holding the activity through the anonymous click
    // handler.
    view2131361916.setOnClickListener(null);
    view2131361916 = null;
  }
}
