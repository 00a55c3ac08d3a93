package fr.cybefen.www.ui.view.quiz;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import fr.cybefen.www.R;
import fr.cybefen.www.adapter.quiz.header.QuestionBodyAdapter;
import fr.cybefen.www.adapter.quiz.header.QuestionHeaderAdapter;
import fr.cybefen.www.data.model.quiz.Quiz;
import fr.cybefen.www.listener.quiz.QuizAnswerListener;
import fr.cybefen.www.listener.quiz.QuizButtonsListener;
import fr.cybefen.www.listener.quiz.QuizStateListener;
import fr.cybefen.www.ui.view.CustomNoScrollViewPager;

/**
 * The quiz in the quiz header: a pager of headers (the title, then the previous answer) above a
 * pager of bodies (one page per question, then the result). Each answer unlocks the next page of
 * both pagers; the user can't swipe.
 */
public class QuizView extends LinearLayout {

    private final Quiz mQuiz;
    private final QuizButtonsListener mQuizButtonsListener;
    private final QuizAnswerListener mQuizAnswerListener;
    private final QuizStateListener mQuizStateListener;
    private final CustomNoScrollViewPager mHeaderPager;
    private final CustomNoScrollViewPager mBodyPager;
    private QuestionHeaderAdapter mHeaderAdapter;
    private QuestionBodyAdapter mBodyAdapter;

    public QuizView(Context context, Quiz quiz, QuizButtonsListener quizButtonsListener,
                    QuizAnswerListener quizAnswerListener, QuizStateListener quizStateListener) {
        super(context);
        setOrientation(VERTICAL);
        mQuiz = quiz;
        mQuizButtonsListener = quizButtonsListener;
        mQuizAnswerListener = quizAnswerListener;
        mQuizStateListener = quizStateListener;
        mHeaderPager = addPager();
        mBodyPager = addPager();
        setAdapters();
    }

    /**
     * Unlocks the page of the quiz's current page, after an answer was counted.
     */
    public void updateData() {
        mHeaderAdapter.notifyDataSetChanged(mQuiz.getCurrentPage());
        mBodyAdapter.notifyDataSetChanged(mQuiz.getCurrentPage());
    }

    /**
     * Moves both pagers to the current page; the page after the last question is the result.
     */
    public void nextQuestion() {
        mHeaderPager.setCurrentItem(mQuiz.getCurrentPage(), true);
        mBodyPager.setCurrentItem(mQuiz.getCurrentPage(), true);
        if (mQuiz.getCurrentPage() == mQuiz.getChoicesList().size())
            mQuizStateListener.onQuizResult();
    }

    /**
     * New adapters: the old pages are answered and locked, and notifyDataSetChanged keeps pages
     * already built. Setting an adapter goes back to page 0 with a count of 1.
     */
    public void restartQuiz() {
        setAdapters();
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        // The header holder adds this view to its RelativeLayout row; it goes below the indicators.
        if (params instanceof RelativeLayout.LayoutParams)
            ((RelativeLayout.LayoutParams) params).addRule(RelativeLayout.BELOW, R.id.rv_indicator);
        super.setLayoutParams(params);
    }

    private void setAdapters() {
        mHeaderAdapter = new QuestionHeaderAdapter(mQuiz);
        mBodyAdapter = new QuestionBodyAdapter(mQuiz, mQuizButtonsListener, mQuizAnswerListener);
        mHeaderPager.setAdapter(mHeaderAdapter);
        mBodyPager.setAdapter(mBodyAdapter);
    }

    private CustomNoScrollViewPager addPager() {
        // A ViewPager takes the height it is given, and a list row gives none: this one takes the
        // height of its tallest page.
        CustomNoScrollViewPager pager = new CustomNoScrollViewPager(getContext()) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                int width = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
                int height = 0;
                for (int i = 0; i < getChildCount(); i++) {
                    getChildAt(i).measure(width, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                    height = Math.max(height, getChildAt(i).getMeasuredHeight());
                }
                super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            }
        };
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return pager;
    }
}
