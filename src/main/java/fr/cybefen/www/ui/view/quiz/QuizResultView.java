/*
 * Renders the end-of-quiz screen with the outcome title and text, then a part that depends on the
 * quiz type, and a line naming the folder. A personality quiz gets a character avatar, and a
 * multiple-choice quiz gets a count of correct answers out of the total. The two public
 * constructors fix the result type, and the personality one passes null counts. The protected
 * constructor stores everything and calls setUpView. The share and restart buttons only forward
 * their clicks to the QuizButtonsListener.
 */
package fr.cybefen.www.ui.view.quiz;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.cybefen.www.MeltyApplication;
import fr.cybefen.www.R;
import fr.cybefen.www.data.model.quiz.QuizMedia;
import fr.cybefen.www.data.model.quiz.QuizOutcome;
import fr.cybefen.www.listener.quiz.QuizButtonsListener;
import fr.cybefen.www.ui.view.CircleImageView;
import fr.cybefen.www.ui.view.CustomTextView;

public class QuizResultView extends ConstraintLayout {

    @BindView(R.id.tv_total_points)
    protected CustomTextView mTvTotalPoint;
    @BindView(R.id.tv_nb_correct_answers)
    protected CustomTextView mTvNbCorrectAnswers;
    @BindView(R.id.tv_all_folder_articles)
    protected CustomTextView mAllFolderArticles;
    @BindView(R.id.space_outcome_title_with_avatar)
    protected Space mSpaceOutcomeTitleWithAvatar;
    @BindView(R.id.space_outcome_title_no_avatar)
    protected Space mSpaceOutcomeTitleNoAvatar;
    @BindView(R.id.tv_outcome_title)
    protected CustomTextView mTvOutcomeTitle;
    @BindView(R.id.tv_outcome_text)
    protected CustomTextView mTvOutcomeText;
    @BindView(R.id.iv_character)
    protected CircleImageView mIvCharacter;
    @BindView(R.id.ll_answers_state)
    protected LinearLayout mLlAnswerState;


    private final QuizOutcome mQuizOutcome;
    private final String mFolderName;
    private final Integer mNbTotalPoints;
    private final QuizButtonsListener mButtonsListener;
    private final String mQuizResultType;
    private Integer mNbCorrectAnswers;

    public QuizResultView(final Context context, final QuizOutcome quizOutcome, final String folderName,
                          final QuizButtonsListener buttonsListener) {
        this(context, quizOutcome, folderName, null, null, buttonsListener,
                "PersonalityQuiz");
    }

    public QuizResultView(final Context context, final QuizOutcome quizOutcome, final String folderName,
                          final Integer nbCorrectAnswers, final Integer nbTotalPoints,
                          final QuizButtonsListener buttonsListener) {
        this(context, quizOutcome, folderName, nbCorrectAnswers, nbTotalPoints, buttonsListener,
                "MultipleChoice");
    }


    protected QuizResultView(final Context context, final QuizOutcome quizOutcome, final String folderName,
                             final Integer nbCorrectAnswers, final Integer nbTotalPoints,
                             final QuizButtonsListener buttonsListener, final String quizType) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.customview_quiz_body_result, this, true);
        ButterKnife.bind(this, this);

        mQuizOutcome = quizOutcome;
        mNbTotalPoints = nbTotalPoints;
        mButtonsListener = buttonsListener;
        mQuizResultType = quizType;
        mFolderName = folderName;
        mNbCorrectAnswers = nbCorrectAnswers;

        setUpView();
    }

    private void setOutcomeText(final QuizOutcome quizOutcome) {
        // A null outcome leaves the title and text untouched. The personality branch of setUpView
        // still reads the outcome's media, so that type needs a non-null outcome.
        if (quizOutcome != null) {
            mTvOutcomeTitle.setText(quizOutcome.getTitle());
            mTvOutcomeText.setText(quizOutcome.getText());
        }

    }

    private void setCharacterImage(final QuizMedia quizMedia) {
        // The avatar is made visible even when the media has no URL, and in that case no image is
        // loaded into it.
        mIvCharacter.setVisibility(VISIBLE);
        // Picasso loads the sized URL into the avatar and shows the article placeholder until the
        // image arrives.
        if (quizMedia.getURL() != null) {
            ((MeltyApplication) MeltyApplication.getContext()).getPicasso()
                    .load(quizMedia.getSizedURL("ajust_512/media.jpg"))
                    .placeholder(R.drawable.ic_article_placeholder).into(mIvCharacter);
        }
    }

    private void setUpView() {
        setOutcomeText(mQuizOutcome);
        if (mQuizResultType.equals("PersonalityQuiz")) {
            // Only one of the two title spacers is shown, chosen by whether the outcome has media.
            if (mQuizOutcome.getMedia() != null) {
                setCharacterImage(mQuizOutcome.getMedia());
                mSpaceOutcomeTitleWithAvatar.setVisibility(VISIBLE);
            } else {
                mSpaceOutcomeTitleNoAvatar.setVisibility(VISIBLE);
            }

        } else {
            // Every type other than PersonalityQuiz takes this branch. With 7 correct out of 10
            // the count reads "7" and the total "/10", and a null total prints "/null".
            mLlAnswerState.setVisibility(VISIBLE);
            mTvTotalPoint.setText(String.format("/%d", mNbTotalPoints));
            mTvNbCorrectAnswers.setText(String.valueOf(mNbCorrectAnswers));
        }
        // The folder name is upper-cased and put into the all_news_of string, so "sport" becomes
        // "SPORT". A null folder name throws.
        mAllFolderArticles.setText(
                String.format(getContext().getString(R.string.all_news_of), mFolderName.toUpperCase()));
    }

    /**
     * Bound by ButterKnife's OnClick, like the two handlers below, and each one only calls the
     * matching listener method.
     */
    @OnClick(R.id.btn_share_facebook)
    protected void shareFaceBook() {
        mButtonsListener.onShareFacebookClicked();
    }

    @OnClick(R.id.btn_share_twitter)
    protected void shareTwitter() {
        mButtonsListener.onShareTwitterClicked();
    }

    @OnClick(R.id.btn_restart_quiz)
    protected void restartQuiz() {
        mButtonsListener.onRestartQuizClicked();
    }
}
