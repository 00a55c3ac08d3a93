/*
 * Supplies the header pages of a quiz ViewPager. Page 0 shows the quiz title. Each later page
 * shows the quiz answer at its position minus one for "MultipleChoice" quizzes, or an empty header
 * for other types. Like the body adapter, it exposes only mCount pages, which grow through
 * notifyDataSetChanged(int).
 */
package fr.cybefen.www.adapter.quiz.header;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import fr.cybefen.www.data.model.quiz.Quiz;
import fr.cybefen.www.ui.view.quiz.QuizQuestionHeaderView;

public class QuestionHeaderAdapter extends PagerAdapter {

    private Quiz mQuiz;
    /**
     * Starts at 1, so only the title page exists before any update.
     */
    private int mCount = 1;

    public QuestionHeaderAdapter(Quiz quiz) {
        mQuiz = quiz;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        QuizQuestionHeaderView itemView;

        if(position == 0) {

            itemView = new QuizQuestionHeaderView(container.getContext(), mQuiz.getQuizTitle());
        } else {

            // Offset by one because page 0 holds the title.
            itemView = (mQuiz.getQuizType().equals("MultipleChoice"))?
                        new QuizQuestionHeaderView(container.getContext(), mQuiz.getQuizAnswers().get(position - 1)) :
                        new QuizQuestionHeaderView(container.getContext());

        }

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

        //Personality Quiz Case
        if((mQuiz.getQuizType().equals("PersonalityQuiz") && mQuiz.getCurrentPage() == mQuiz.getQuizAnswers().size())
                //Multiple Choice Quiz Case
                || mQuiz.getQuizType().equals("MultipleChoice"))
                mCount = position + 1;
        // For a "PersonalityQuiz" the count grows only when the current page equals the number of
        // quiz answers, while "MultipleChoice" always grows, e.g. position 2 gives mCount 3; the
        // ViewPager is notified in every case, even when the count is unchanged.
        notifyDataSetChanged();
    }

}
