/*
 * A quiz header that shows the quiz title, the result of the previous answer, or neither,
 * depending on which public constructor is used. Each constructor passes a header type string to
 * the private one. That constructor inflates the layout, binds the views, stores its inputs and
 * then fills the header according to the type. The character-image type makes nothing visible,
 * because populateHeader has no case for it.
 */
package fr.cybefen.www.ui.view.quiz;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.cybefen.www.R;
import fr.cybefen.www.data.model.quiz.QuizAnswer;
import fr.cybefen.www.ui.view.CustomTextView;

public class QuizQuestionHeaderView extends LinearLayoutCompat {

    @BindView(R.id.tv_choice_status)
    protected CustomTextView mTvChoiceStatus;
    @BindView(R.id.tv_choice_explanation)
    protected CustomTextView mTvChoiceExplanation;
    @BindView(R.id.tv_quiz_title)
    protected CustomTextView mTvQuizTitle;
    @BindView(R.id.grp_choice)
    protected Group mGrpChoice;

    private final String mQuizTitle;
    private final String mHeaderType;
    private QuizAnswer mQuizAnswer;

    public QuizQuestionHeaderView(final Context context, final QuizAnswer quizAnswer) {
        this(context, null, quizAnswer, "quiz_header_type_previous_answer");
    }

    public QuizQuestionHeaderView(final Context context, final String quizTitle) {
        this(context, quizTitle, null, "quiz_header_type_title");
    }

    public QuizQuestionHeaderView(final Context context) {
        this(context, null, null, "quiz_header_character_image");
    }


    private QuizQuestionHeaderView(final Context context, final String quizTitle, QuizAnswer quizAnswer,
                                   final String headerType) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.customview_quiz_header, this, true);
        ButterKnife.bind(this, this);

        mQuizTitle = quizTitle;
        mQuizAnswer = quizAnswer;
        mHeaderType = headerType;
        populateHeader();
    }

    private void populateHeader() {
        switch (mHeaderType) {
            case "quiz_header_type_title":
                populateHeaderWithQuizTitle();
                break;
            case "quiz_header_type_previous_answer":
                populateHeaderWithPreviousQuestionResult();
                break;
        }

    }

    private void populateHeaderWithQuizTitle() {
        mTvQuizTitle.setVisibility(VISIBLE);
        mTvQuizTitle.setText(mQuizTitle);
    }

    /**
     * Reached only from the QuizAnswer constructor, and a null answer passed there throws here.
     */
    private void populateHeaderWithPreviousQuestionResult() {

        mGrpChoice.setVisibility(VISIBLE);
        // A null correctness flag leaves the status text and colour as the layout set them, while
        // the explanation is still shown. True gives the correct label in mint and false the
        // not-correct label in red.
        if (mQuizAnswer.getAnswerIsCorrect() != null) {
            mTvChoiceStatus.setText(
                    mQuizAnswer.getAnswerIsCorrect() ? R.string.correct : R.string.not_correct);
            mTvChoiceStatus.setTextColor(getResources().getColor(
                    mQuizAnswer.getAnswerIsCorrect() ? R.color.dark_mint : R.color.pale_red));
        }
        mTvChoiceExplanation.setText(mQuizAnswer.getExplenation());
    }
}
