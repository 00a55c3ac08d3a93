/*
 * Sets mImageView from iv_image, failing if the view is missing or is not an ImageView, and
 * attaches a debouncing click listener to it. unbind may run only once: it nulls the field and
 * detaches the listener, and a second call throws IllegalStateException.
 */
package fr.cybefen.www.adapter.viewholder.articles;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.cybefen.www.R;

/**
 * Binding for ArticleImages; iv_image is both the image field and the click target for
 * onImageClicked().
 */
public class ArticleImages_ViewBinding implements Unbinder {
  private ArticleImages target;

  private View ivImageView;

  public ArticleImages_ViewBinding(final ArticleImages target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_image, "field 'mImageView' and method 'onImageClicked'");
    target.mImageView = Utils.castView(view, R.id.iv_image, "field 'mImageView'", ImageView.class);
    ivImageView = view;
    // The debouncing listener ignores a rapid repeat tap, so a double tap reports the position
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ArticleImages target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;

    // The kept view reference lets unbind detach the listener after the target's field has been
    // nulled.
    ivImageView.setOnClickListener(null);
    ivImageView = null;
  }
}
