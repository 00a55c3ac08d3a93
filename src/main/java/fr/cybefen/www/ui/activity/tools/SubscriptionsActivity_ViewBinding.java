/*
 * Links SubscriptionsActivity's title text view, recycler view and back button to views in its
 * layout, and undoes that in unbind. The back button's listener calls back() on the activity.
 * After unbind the activity's bound fields are null and the button no longer refers to the
 * activity.
 */
package fr.cybefen.www.ui.activity.tools;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.cybefen.www.R;
import fr.cybefen.www.ui.view.CustomTextView;

public class SubscriptionsActivity_ViewBinding implements Unbinder {
  private SubscriptionsActivity target;

  private View view2131361914;

  public SubscriptionsActivity_ViewBinding(SubscriptionsActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public SubscriptionsActivity_ViewBinding(final SubscriptionsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has another type; the quoted text
    // names the field in that error.
    target.mTopPage = Utils.findRequiredViewAsType(source, R.id.top_page, "field 'mTopPage'", CustomTextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_subscriptions, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'back'");
    view2131361914 = view;
    // The debouncing listener keeps a quick double tap from calling back() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    SubscriptionsActivity target = this.target;
    // A second call to unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopPage = null;
    target.mRecyclerView = null;

    // Clearing the listener drops the button's reference to the activity.
    view2131361914.setOnClickListener(null);
    view2131361914 = null;
  }
}
