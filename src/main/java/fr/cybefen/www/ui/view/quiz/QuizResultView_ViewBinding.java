/*
 * Wires a QuizResultView to its layout by looking up nine fields by ID in the source view. The
 * Facebook share, Twitter share and restart buttons get debouncing click listeners that call the
 * view's handlers. References to the three buttons are kept so that unbind can detach their
 * listeners after nulling the fields. Any missing or mistyped view makes the constructor throw.
 */
package fr.cybefen.www.ui.view.quiz;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.cybefen.www.R;
import fr.cybefen.www.ui.view.CircleImageView;
import fr.cybefen.www.ui.view.CustomTextView;

public class QuizResultView_ViewBinding implements Unbinder {
  private QuizResultView target;

  /**
   * Held only so that unbind can remove the click listeners set here, since the buttons are not
   * fields of the view.
   */
  private View btnShareFacebookView;
  private View btnShareTwitterView;
  private View btnRestartQuizView;

  public QuizResultView_ViewBinding(QuizResultView target) {
    this(target, target);
  }

  public QuizResultView_ViewBinding(final QuizResultView target, View source) {
    this.target = target;

    // Reused for each button in turn: the button is found, kept in its field and then given a
    // listener.
    View view;
    target.mTvTotalPoint = Utils.findRequiredViewAsType(source, R.id.tv_total_points, "field 'mTvTotalPoint'", CustomTextView.class);
    target.mTvNbCorrectAnswers = Utils.findRequiredViewAsType(source, R.id.tv_nb_correct_answers, "field 'mTvNbCorrectAnswers'", CustomTextView.class);
    target.mSpaceOutcomeTitleWithAvatar = Utils.findRequiredViewAsType(source, R.id.space_outcome_title_with_avatar, "field 'mSpaceOutcomeTitleWithAvatar'", Space.class);
    target.mSpaceOutcomeTitleNoAvatar = Utils.findRequiredViewAsType(source, R.id.space_outcome_title_no_avatar, "field 'mSpaceOutcomeTitleNoAvatar'", Space.class);
    target.mTvOutcomeTitle = Utils.findRequiredViewAsType(source, R.id.tv_outcome_title, "field 'mTvOutcomeTitle'", CustomTextView.class);
    target.mTvOutcomeText = Utils.findRequiredViewAsType(source, R.id.tv_outcome_text, "field 'mTvOutcomeText'", CustomTextView.class);
    target.mIvCharacter = Utils.findRequiredViewAsType(source, R.id.iv_character, "field 'mIvCharacter'", CircleImageView.class);
    target.mAllFolderArticles = Utils.findRequiredViewAsType(source, R.id.tv_all_folder_articles, "field 'mAllFolderArticles'", CustomTextView.class);
    target.mLlAnswerState = Utils.findRequiredViewAsType(source, R.id.ll_answers_state, "field 'mLlAnswerState'", LinearLayout.class);
    // The message names the handler method, so a missing button's error says which binding failed.
    view = Utils.findRequiredView(source, R.id.btn_share_facebook, "method 'shareFaceBook'");
    btnShareFacebookView = view;
    // The debouncing listener ignores clicks that follow too closely on one it has just handled,
    // then calls shareFaceBook on the captured target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareFaceBook();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share_twitter, "method 'shareTwitter'");
    btnShareTwitterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareTwitter();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_restart_quiz, "method 'restartQuiz'");
    btnRestartQuizView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.restartQuiz();
      }
    });
  }

  @Override
  public void unbind() {
    QuizResultView target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields or listeners
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTotalPoint = null;
    target.mTvNbCorrectAnswers = null;
    target.mSpaceOutcomeTitleWithAvatar = null;
    target.mSpaceOutcomeTitleNoAvatar = null;
    target.mTvOutcomeTitle = null;
    target.mTvOutcomeText = null;
    target.mIvCharacter = null;
    target.mAllFolderArticles = null;
    target.mLlAnswerState = null;

    // Removing the listeners stops the anonymous classes, which hold the target, from being called
    // or kept alive by the buttons.
    btnShareFacebookView.setOnClickListener(null);
    btnShareFacebookView = null;
    btnShareTwitterView.setOnClickListener(null);
    btnShareTwitterView = null;
    btnRestartQuizView.setOnClickListener(null);
    btnRestartQuizView = null;
  }
}
