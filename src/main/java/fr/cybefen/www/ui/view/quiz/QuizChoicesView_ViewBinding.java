/*
 * Binds the question text and choices list of a QuizChoicesView from the source view by ID, and
 * clears both on unbind. A missing or mistyped view throws during binding.
 */
package fr.cybefen.www.ui.view.quiz;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.cybefen.www.R;
import fr.cybefen.www.ui.view.CustomTextView;

public class QuizChoicesView_ViewBinding implements Unbinder {
  private QuizChoicesView target;

  public QuizChoicesView_ViewBinding(QuizChoicesView target) {
    this(target, target);
  }

  public QuizChoicesView_ViewBinding(QuizChoicesView target, View source) {
    this.target = target;

    target.mTvQuizQuestion = Utils.findRequiredViewAsType(source, R.id.tv_quiz_question, "field 'mTvQuizQuestion'", CustomTextView.class);
    target.mRvChoices = Utils.findRequiredViewAsType(source, R.id.rv_choices, "field 'mRvChoices'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    QuizChoicesView target = this.target;
    // Unbinding twice is refused with an exception rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvQuizQuestion = null;
    target.mRvChoices = null;
  }
}
