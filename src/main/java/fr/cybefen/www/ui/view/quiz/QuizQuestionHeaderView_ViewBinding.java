/*
 * Finds the status text, explanation text, choice group and title text of a QuizQuestionHeaderView
 * in the source view by ID and assigns them to its fields. Unbind sets them back to null. Each
 * lookup throws if the ID is missing or the view has another type, so the header layout must hold
 * all four.
 */
package fr.cybefen.www.ui.view.quiz;

import android.view.View;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.cybefen.www.R;
import fr.cybefen.www.ui.view.CustomTextView;

public class QuizQuestionHeaderView_ViewBinding implements Unbinder {
  private QuizQuestionHeaderView target;

  public QuizQuestionHeaderView_ViewBinding(QuizQuestionHeaderView target) {
    this(target, target);
  }

  public QuizQuestionHeaderView_ViewBinding(QuizQuestionHeaderView target, View source) {
    this.target = target;

    target.mTvChoiceStatus = Utils.findRequiredViewAsType(source, R.id.tv_choice_status, "field 'mTvChoiceStatus'", CustomTextView.class);
    target.mTvChoiceExplanation = Utils.findRequiredViewAsType(source, R.id.tv_choice_explanation, "field 'mTvChoiceExplanation'", CustomTextView.class);
    target.mGrpChoice = Utils.findRequiredViewAsType(source, R.id.grp_choice, "field 'mGrpChoice'", Group.class);
    target.mTvQuizTitle = Utils.findRequiredViewAsType(source, R.id.tv_quiz_title, "field 'mTvQuizTitle'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    QuizQuestionHeaderView target = this.target;
    // The target is cleared before the fields are, so a repeated unbind throws instead of touching
    // the view again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvChoiceStatus = null;
    target.mTvChoiceExplanation = null;
    target.mGrpChoice = null;
    target.mTvQuizTitle = null;
  }
}
