/*
 * Looks up the quiz image and the indicator list in the row by id, checks their types, and stores
 * them into the holder's fields. unbind clears those fields and can be called only once.
 */
package fr.cybefen.www.adapter.viewholder.quiz.header;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import fr.cybefen.www.R;

public class QuizHeaderHolder_ViewBinding implements Unbinder {
    private QuizHeaderHolder target;

    public QuizHeaderHolder_ViewBinding(QuizHeaderHolder target, View source) {
        this.target = target;

        target.mSdvQuizImage = Utils.findRequiredViewAsType(source, R.id.sdv_quiz_image, "field 'mSdvQuizImage'", SimpleDraweeView.class);
        target.mRvIndicator = Utils.findRequiredViewAsType(source, R.id.rv_indicator, "field 'mRvIndicator'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        QuizHeaderHolder target = this.target;
        // A second unbind throws here, because the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSdvQuizImage = null;
        target.mRvIndicator = null;
    }
}
