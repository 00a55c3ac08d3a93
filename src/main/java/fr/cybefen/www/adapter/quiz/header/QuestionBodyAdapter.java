/*
 * Pages through a quiz in a ViewPager: one choices page per entry of the quiz's choices list, then
 * a result page right after the last question. Only mCount pages are exposed. The count starts at
 * one and grows through notifyDataSetChanged(int) as the quiz advances, which also takes a fresh
 * correct-answer count for the result page. For "MultipleChoice" quizzes the result page shows
 * that score out of the number of questions; for other quiz types it is built without a score.
 */
package fr.cybefen.www.adapter.quiz.header;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import fr.cybefen.www.data.model.quiz.Quiz;
import fr.cybefen.www.listener.quiz.QuizAnswerListener;
import fr.cybefen.www.listener.quiz.QuizButtonsListener;
import fr.cybefen.www.ui.view.quiz.QuizChoicesView;
import fr.cybefen.www.ui.view.quiz.QuizResultView;

public class QuestionBodyAdapter extends PagerAdapter {

    private Quiz mQuiz;
    private QuizButtonsListener mQuizButtonListener;
    private QuizAnswerListener mQuizAnswerListener;
    /**
     * Pages exposed so far; starting at 1 means only the first question page exists before any
     * update.
     */
    private int mCount = 1;
    /**
     * Read from the quiz only in notifyDataSetChanged(int), so the result page shows the count as
     * of the last update.
     */
    private Integer mCorrectAnswersCount = 0;


    public QuestionBodyAdapter(Quiz quiz, QuizButtonsListener quizButtonsListener, QuizAnswerListener quizAnswerListener) {
        mQuiz = quiz;
        mQuizButtonListener = quizButtonsListener;
        mQuizAnswerListener = quizAnswerListener;
    }

    public Object instantiateItem(ViewGroup container, int position) {

        View itemView;
        //The page after the last question shows the quiz result.
        if(position == mQuiz.getChoicesList().size()) {

            itemView = mQuiz.getQuizType().equals("MultipleChoice") ?
                    new QuizResultView(container.getContext(), mQuiz.getQuizOutcome(),
                            mQuiz.getFolderName(),mCorrectAnswersCount,mQuiz.getChoicesList().size(), mQuizButtonListener)
                    : new QuizResultView(container.getContext(), mQuiz.getQuizOutcome(),
                            mQuiz.getFolderName(), mQuizButtonListener);
        } else {

            // Question number is 1-based, e.g. position 0 shows as question 1.
            itemView = new QuizChoicesView(container.getContext(), mQuiz.getQuizType(), mQuiz.getChoicesList().get(position), (position + 1), mQuizAnswerListener);
        }

        // Tags the page with its position as a decimal string, e.g. position 2 is tagged "2".
        itemView.setTag(String.format("%d", position));
        container.addView(itemView);

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return mCount;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public void notifyDataSetChanged(int position){

        // Exposes every page up to and including position, e.g. position 3 gives mCount 4, for
        // pages 0 to 3.
        mCount = position + 1;
        //Update the correct answers count after the people answers a question.
        mCorrectAnswersCount = mQuiz.getCorrectAnswerCount();
        // Calls the no-argument PagerAdapter method so the ViewPager reads getCount again and can
        // create the newly exposed pages.
        notifyDataSetChanged();
    }
}
