/*
 * Looks up the indicator image and the separator of a QuestionIndicatorHolder by id, and nulls
 * both again on unbind, which may run only once.
 */
package fr.cybefen.www.adapter.viewholder.quiz;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.cybefen.www.R;
import fr.cybefen.www.ui.view.CustomImageView;

public class QuestionIndicatorHolder_ViewBinding implements Unbinder {
    private QuestionIndicatorHolder target;

    @UiThread
    public QuestionIndicatorHolder_ViewBinding(QuestionIndicatorHolder target, View source) {
        this.target = target;

        target.mIvIndicator = Utils.findRequiredViewAsType(source, R.id.iv_indicator, "field 'mIvIndicator'", CustomImageView.class);
        // The separator is fetched as a plain View, so no class check applies to it.
        target.mVSeperator = Utils.findRequiredView(source, R.id.v_separator, "field 'mVSeperator'");
    }

    @Override
    public void unbind() {
        QuestionIndicatorHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvIndicator = null;
        target.mVSeperator = null;
    }
}
