/*
 * Shows a list of quiz choices in a RecyclerView, giving choices without media a text layout and
 * choices with media an image layout. Each holder is bound with its choice, the shared click
 * listener and the current answer index.
 */
package fr.cybefen.www.adapter.quiz.choices;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import fr.cybefen.www.R;
import fr.cybefen.www.adapter.viewholder.quiz.choice.ChoiceHolder;
import fr.cybefen.www.data.model.quiz.QuizChoice;
import fr.cybefen.www.listener.ClickItemListener;

import java.util.List;

public class ChoicesAdapter extends RecyclerView.Adapter<ChoiceHolder>{

    private List<QuizChoice> mChoices;
    private ClickItemListener mClickListener;
    /**
     * Stays -1 until setAnswerIndex sets it, and is passed unchanged to every holder at bind time;
     * setting it does not notify the adapter, so rows already bound keep the old value until they
     * are rebound.
     */
    private int mAnswerIndex = -1;

    public ChoicesAdapter(List<QuizChoice> choicesList, ClickItemListener clickListener) {
        mChoices = choicesList;
        mClickListener = clickListener;
    }

    @NonNull
    @Override
    public ChoiceHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // View type 0 gets the text layout and any other type gets the image layout.
        View view = LayoutInflater.from(parent.getContext()).inflate((viewType == 0)? R.layout.item_quiz_answer_choice_text : R.layout.item_quiz_answer_choice_image, parent, false);
        return new ChoiceHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull ChoiceHolder holder, int position) {

        holder.bindData(mChoices.get(position), mClickListener, mAnswerIndex);
    }

    @Override
    public int getItemCount() {
        return mChoices.size();
    }

    public void setAnswerIndex(int answerIndex) {
        mAnswerIndex = answerIndex;
    }

    @Override
    public int getItemViewType(int position) {

        // For example, a choice whose containMedia() is true gets type 1 and the image layout.
        return mChoices.get(position).containMedia()? 1 : 0;
    }
}
