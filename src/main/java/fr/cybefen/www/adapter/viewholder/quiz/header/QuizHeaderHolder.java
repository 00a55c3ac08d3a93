/*
 * Binds one quiz into a list row. It builds a QuizView inside the row's RelativeLayout, fills a
 * horizontal, non-scrolling strip of question indicators, and loads the quiz thumbnail with
 * Fresco. The holder acts as the QuizView's answer listener: an answered question is passed to the
 * QuizStateListener before the view refreshes, and an answer click redraws the current indicator
 * before the next question is shown. bindData must run before any other method, because every
 * later call uses the quiz, view and adapter it sets.
 */
package fr.cybefen.www.adapter.viewholder.quiz.header;

import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;

import fr.cybefen.www.R;
import fr.cybefen.www.adapter.quiz.QuestionIndicatorAdapter;
import fr.cybefen.www.adapter.viewholder.BaseHolder;
import fr.cybefen.www.data.model.articles.ArticleThumbnail;
import fr.cybefen.www.data.model.quiz.Quiz;
import fr.cybefen.www.data.model.quiz.QuizAnswer;
import fr.cybefen.www.listener.quiz.QuizAnswerListener;
import fr.cybefen.www.listener.quiz.QuizButtonsListener;
import fr.cybefen.www.listener.quiz.QuizStateListener;
import fr.cybefen.www.ui.view.quiz.QuizView;

public class QuizHeaderHolder extends BaseHolder implements QuizAnswerListener {

    @BindView(R.id.sdv_quiz_image)
    protected SimpleDraweeView mSdvQuizImage;

    @BindView(R.id.rv_indicator)
    protected RecyclerView mRvIndicator;

    /**
     * Quiz currently shown; bindData compares it by reference to skip rebuilding when the same
     * instance is bound again.
     */
    private Quiz mQuiz;

    private QuizButtonsListener mQuizButtonsListener;

    private QuestionIndicatorAdapter mQuestionIndicatorAdapter;

    private QuizView mQuizView;

    private QuizStateListener mQuizStateListener;

    public QuizHeaderHolder(View itemView) {
        super(itemView);
    }

    public void bindData(final Quiz quiz,
                         final QuizStateListener quizStateListener,
                         final QuizButtonsListener quizButtonsListener
    ) {
        // This is a reference check, so a row rebound with the same object keeps its view,
        // indicator state and listeners. A different quiz rebuilds all three parts, and the
        // listeners are stored first because initQuizView hands them to the new QuizView.
        if (mQuiz != quiz) {
            mQuiz = quiz;
            mQuizStateListener = quizStateListener;
            mQuizButtonsListener=quizButtonsListener;
            initQuizView();
            initIndicator();
            initImageTop();
        }
    }

    @Override
    public void onQuestionAnswered(final QuizAnswer quizAnswer) {
        // Reports the answer upward first, then lets the QuizView redraw from the updated state.
        mQuizStateListener.onQuestionAnswered(quizAnswer);
        mQuizView.updateData();
    }

    @Override
    public void onAnswerClicked() {
        // The indicator at getCurrentPage() - 1 is redrawn, for example index 2 when the page is
        // 3, and this happens before nextQuestion is called.
        mQuestionIndicatorAdapter.notifyItemChanged(mQuiz.getCurrentPage() - 1);
        mQuizView.nextQuestion();

    }

    // --------
    //  internal
    // --------

    private void initQuizView() {
        // itemView must be a RelativeLayout. The view fills the width and wraps its height. The
        // view of a quiz bound before is removed first.
        if (mQuizView != null) ((RelativeLayout) itemView).removeView(mQuizView);
        mQuizView = new QuizView(itemView.getContext(), mQuiz, mQuizButtonsListener, this, mQuizStateListener);
        ((RelativeLayout) itemView).addView(mQuizView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
    }

    private void initIndicator() {
        // One indicator per entry of the quiz's answer list. The adapter is recreated for each new
        // quiz, so restartQuiz and onAnswerClicked need bindData to have run.
        mQuestionIndicatorAdapter = new QuestionIndicatorAdapter(mQuiz.getQuizAnswers());
        mRvIndicator.setLayoutManager(getIndicatorLayoutManager());
        mRvIndicator.setAdapter(mQuestionIndicatorAdapter);
    }

    private LinearLayoutManager getIndicatorLayoutManager() {
        // Horizontal layout with scrolling switched off, so the indicator strip cannot be swiped.
        return new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
    }

    private void initImageTop () {
        ArticleThumbnail thumbnail = mQuiz.getThumbnail();
        // With no thumbnail or no URL, the drawee's controller is not replaced.
        if (thumbnail != null && thumbnail.getURL() != null) {
            // Requests the sized URL for the "thumb/media.jpg" variant; setAutoPlayAnimations
            // starts animated images as soon as they load.
            Uri uri = Uri.parse(thumbnail.getSizedURL("thumb/media.jpg"));
            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setUri(uri)
                    .setAutoPlayAnimations(true)
                    .build();
            mSdvQuizImage.setController(controller);
        }
    }

    // ----------
    //  public methods
    // ----------

    public void restartQuiz() {
        // Resets the quiz view, then redraws every indicator rather than one, since the whole
        // answer list is affected.
        mQuizView.restartQuiz();
        mQuestionIndicatorAdapter.notifyDataSetChanged();
    }

}
