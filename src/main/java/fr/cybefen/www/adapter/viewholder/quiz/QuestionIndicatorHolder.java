/*
 * Draws one step of a quiz progress strip. An icon shows whether the answer was right, wrong or
 * not yet given, and a separator after it can be hidden.
 */
package fr.cybefen.www.adapter.viewholder.quiz;

import android.view.View;

import androidx.annotation.NonNull;

import butterknife.BindView;

import fr.cybefen.www.R;
import fr.cybefen.www.adapter.viewholder.BaseHolder;
import fr.cybefen.www.data.model.quiz.QuizAnswer;
import fr.cybefen.www.ui.view.CustomImageView;

public class QuestionIndicatorHolder extends BaseHolder {
    @BindView(R.id.iv_indicator)
    protected CustomImageView mIvIndicator;
    @BindView(R.id.v_separator)
    protected View mVSeperator;

    public QuestionIndicatorHolder(@NonNull View itemView) {
        super(itemView);
    }


    public void bindData(final QuizAnswer answer, Boolean hideLastSeparator) {
        mIvIndicator.setImageResource(getIndicatorResourceId(answer.getAnswerIsCorrect()));

        // hideLastSeparator is unboxed here, so passing null throws.
        mVSeperator.setVisibility(hideLastSeparator ? View.GONE : View.VISIBLE);
    }

    private int getIndicatorResourceId(Boolean isValid) {
        // null means there is no result yet and gives the empty indicator; true gives the valid
        // icon and false the error icon.
        if (isValid == null) {
            return R.drawable.ic_indicator_empty;
        }
        return isValid ? R.drawable.ic_ch_valid : R.drawable.ic_indicator_error;
    }
}
