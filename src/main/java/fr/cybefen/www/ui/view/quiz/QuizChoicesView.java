/*
 * Shows one multiple-choice question, numbered by position, with its choices in a RecyclerView,
 * and turns the first tap on a choice into a QuizAnswer for the listener. The constructor inflates
 * the layout, binds the views and stores the item, listener and quiz type. It then builds the
 * adapter with this view as the click listener. A tap reports the answer at once, and after a
 * short delay it marks the chosen choice in the adapter and signals the listener again. Later taps
 * are ignored.
 */
package fr.cybefen.www.ui.view.quiz;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.cybefen.www.R;
import fr.cybefen.www.adapter.quiz.choices.ChoicesAdapter;
import fr.cybefen.www.data.model.quiz.QuizAnswer;
import fr.cybefen.www.data.model.quiz.QuizMultipleChoiceItem;
import fr.cybefen.www.listener.ClickItemListener;
import fr.cybefen.www.listener.quiz.QuizAnswerListener;
import fr.cybefen.www.ui.view.CustomTextView;

public class QuizChoicesView extends ConstraintLayout implements ClickItemListener {

    @BindView(R.id.tv_quiz_question)
    protected CustomTextView mTvQuizQuestion;
    @BindView(R.id.rv_choices)
    protected RecyclerView mRvChoices;

    private static final long DELAY_TIME = 100L;

    protected final QuizMultipleChoiceItem mItem;
    protected ChoicesAdapter mAdapter;
    protected final QuizAnswerListener mQuizAnswerListener;
    /**
     * Cleared on the first accepted tap and never set back, so each view accepts only one answer.
     */
    private boolean mIsClickable = true;
    private String mQuizType;

    public QuizChoicesView(final Context context,
                           final String quizType,
                           final QuizMultipleChoiceItem item,
                           final int position,
                           final QuizAnswerListener quizAnswerListener) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.customview_quiz_body_choices, this, true);
        ButterKnife.bind(this, this);

        mItem = item;
        mQuizAnswerListener = quizAnswerListener;
        mQuizType = quizType;

        // Position 3 with the question "Capital?" shows "3. Capital?".
        mTvQuizQuestion.setText(String.format("%d. %s", position, item.getQuizQuestion()));

        initAdapter();
    }

    private void initAdapter() {
        mAdapter = new ChoicesAdapter(mItem.getQuizChoices(), this);
        // Only the first choice decides the layout: a choice with media gives a two-column grid,
        // otherwise a single column. An empty choice list throws here.
        mRvChoices.setLayoutManager(
                mItem.getQuizChoices().get(0).containMedia() ? getImageLayoutManager()
                        : getTextLayoutManager());
        mRvChoices.setAdapter(mAdapter);
    }

    @Override
    public void onItemClicked(final int index) {
        if (mIsClickable) {
            mIsClickable = false;
            Boolean isCorrectAnswer = mQuizType.equals("PersonalityQuiz") ? true
                    : mItem.getQuizChoices().get(index).getIsRight();
            mRvChoices.setEnabled(false);
            // For PersonalityQuiz every choice counts as right and the answer carries the tapped
            // index. For other types it carries the item's explanation and the chosen choice's
            // right flag.
            final QuizAnswer answer =
                    mQuizType.equals("PersonalityQuiz") ? new QuizAnswer(index, true)
                            : new QuizAnswer(mItem.getExplanation(), isCorrectAnswer);
            mQuizAnswerListener.onQuestionAnswered(answer);
            // The adapter update and onAnswerClicked run 100 ms after onQuestionAnswered, posted
            // on the RecyclerView.
            mRvChoices.postDelayed(() -> {
                mAdapter.setAnswerIndex(index);
                mAdapter.notifyItemChanged(index);
                mQuizAnswerListener.onAnswerClicked();
            }, DELAY_TIME);
        }
    }

    private LinearLayoutManager getTextLayoutManager() {
        return new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
    }

    private GridLayoutManager getImageLayoutManager() {
        return new GridLayoutManager(getContext(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
    }
}
