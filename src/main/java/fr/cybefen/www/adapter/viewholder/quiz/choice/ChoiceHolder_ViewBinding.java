/*
 * Fills a ChoiceHolder's view fields and clears them again. The text view is required, while the
 * image and the next arrow are optional, so one holder class can serve layouts with or without
 * them. unbind nulls all three fields and may be called only once.
 */
package fr.cybefen.www.adapter.viewholder.quiz.choice;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.cybefen.www.R;
import fr.cybefen.www.ui.view.CustomImageView;
import fr.cybefen.www.ui.view.CustomTextView;
import fr.cybefen.www.ui.view.SquareImageView;

public class ChoiceHolder_ViewBinding implements Unbinder {
    private ChoiceHolder target;

    @UiThread
    public ChoiceHolder_ViewBinding(ChoiceHolder target, View source) {
        this.target = target;

        target.mChoiceText = Utils.findRequiredViewAsType(source, R.id.tv_choice_text, "field 'mChoiceText'", CustomTextView.class);
        // Optional lookups return null when the id is absent, which is why ChoiceHolder checks
        // mIvNext before using it.
        target.mIvChoice = Utils.findOptionalViewAsType(source, R.id.iv_choice, "field 'mIvChoice'", SquareImageView.class);
        target.mIvNext = Utils.findOptionalViewAsType(source, R.id.iv_next, "field 'mIvNext'", CustomImageView.class);
    }

    @Override
    public void unbind() {
        ChoiceHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mChoiceText = null;
        target.mIvChoice = null;
        target.mIvNext = null;
    }
}
