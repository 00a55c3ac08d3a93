/*
 * Shows one quiz answer indicator per answer in a RecyclerView and tells each holder whether it is
 * the last one.
 */
package fr.cybefen.www.adapter.quiz;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import fr.cybefen.www.R;
import fr.cybefen.www.adapter.viewholder.quiz.QuestionIndicatorHolder;
import fr.cybefen.www.data.model.quiz.QuizAnswer;

import java.util.List;

public class QuestionIndicatorAdapter extends RecyclerView.Adapter<QuestionIndicatorHolder>{

    private List<QuizAnswer> mQuizAnswers;

    public QuestionIndicatorAdapter(List<QuizAnswer> quizAnswers) {
        this.mQuizAnswers = quizAnswers;
    }

    @NonNull
    @Override
    public QuestionIndicatorHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new QuestionIndicatorHolder(LayoutInflater.from(parent.getContext()).inflate
                (R.layout.item_question_indicator, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull QuestionIndicatorHolder holder, int position) {

        // The flag is true only for the final position: with 5 answers, only position 4 receives
        // true.
        holder.bindData(getItem(position), position == mQuizAnswers.size() - 1);

    }

    @Override
    public int getItemCount() {
        return mQuizAnswers.size();
    }

    /**
     * Throws IndexOutOfBoundsException for any position outside the answer list.
     */
    public QuizAnswer getItem(int position) {
        return mQuizAnswers.get(position);
    }
}
