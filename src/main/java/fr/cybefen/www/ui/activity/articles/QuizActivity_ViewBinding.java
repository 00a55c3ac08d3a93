/*
 * Binds QuizActivity's toolbar, list and error views by id, and sends taps on the retry button to
 * update(); unbind clears all of it. QuizActivity calls ButterKnife.bind(this) in onCreate, which
 * builds this binding with the decor view as root, after setContentView. A missing id or a wrong
 * view type throws an exception that names the field.
 */
package fr.cybefen.www.ui.activity.articles;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.cybefen.www.R;
import fr.cybefen.www.ui.view.CustomTextView;
import fr.cybefen.www.ui.view.CustomToolBar;

public class QuizActivity_ViewBinding implements Unbinder {
  private QuizActivity target;

  /**
   * The retry button has no field on the activity; it is kept here only so unbind can remove its
   * listener.
   */
  private View view2131361933;

  public QuizActivity_ViewBinding(QuizActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuizActivity_ViewBinding(final QuizActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolBar.class);
    target.mRvQuiz = Utils.findRequiredViewAsType(source, R.id.rv_quiz, "field 'mRvQuiz'", RecyclerView.class);
    target.mMessageError = Utils.findRequiredViewAsType(source, R.id.message_error, "field 'mMessageError'", CustomTextView.class);
    target.mLayoutError = Utils.findRequiredViewAsType(source, R.id.layout_error, "field 'mLayoutError'", LinearLayout.class);
    // Only the click method is bound for this id, so the view is found but not stored on the
    // target.
    view = Utils.findRequiredView(source, R.id.btn_update, "method 'update'");
    view2131361933 = view;
    // Debounced, so a burst of taps on retry does not start several fetches at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.update();
      }
    });
  }

  @Override
  public void unbind() {
    QuizActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRvQuiz = null;
    target.mMessageError = null;
    target.mLayoutError = null;

    // Clearing the listener breaks the button's reference to the activity through the click
    // handler.
    view2131361933.setOnClickListener(null);
    view2131361933 = null;
  }
}
