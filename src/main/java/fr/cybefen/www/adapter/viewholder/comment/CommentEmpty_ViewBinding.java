/*
 * Connects a CommentEmpty to its layout and releases it again. The constructor looks up the four
 * fields by id and wires the update button to updateError. unbind nulls the fields and detaches
 * that click handler. The button view is kept in a field so unbind can reach it, and unbind may
 * run only once per instance.
 */
package fr.cybefen.www.adapter.viewholder.comment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.cybefen.www.R;
import fr.cybefen.www.ui.view.CustomTextView;

public class CommentEmpty_ViewBinding implements Unbinder {
    private CommentEmpty target;

    /**
     * The update button wired in the constructor, held so unbind can remove its click listener.
     */
    private View view7f0a008d;

    @UiThread
    public CommentEmpty_ViewBinding(CommentEmpty target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws, naming the field, when the id is missing or the view has
        // another class. A layout change therefore fails at binding rather than at first use.
        target.mLayoutEmptyComment = Utils.findRequiredViewAsType(source, R.id.layout_empty_comment, "field 'mLayoutEmptyComment'", LinearLayout.class);
        target.mLayoutError = Utils.findRequiredViewAsType(source, R.id.layout_error, "field 'mLayoutError'", LinearLayout.class);
        target.mMessageError = Utils.findRequiredViewAsType(source, R.id.message_error, "field 'mMessageError'", CustomTextView.class);
        target.mMessageErrorTop = Utils.findRequiredViewAsType(source, R.id.message_error_top, "field 'mMessageErrorTop'", CustomTextView.class);
        view = Utils.findRequiredView(source, R.id.btn_update, "method 'updateError'");
        view7f0a008d = view;
        // The debouncing listener drops taps that arrive in quick succession, so a burst of clicks
        // leads to a single updateError call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.updateError();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CommentEmpty target = this.target;
        // A second call throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLayoutEmptyComment = null;
        target.mLayoutError = null;
        target.mMessageError = null;
        target.mMessageErrorTop = null;

        // Removing the listener stops the button from keeping a path back to the holder.
        view7f0a008d.setOnClickListener(null);
        view7f0a008d = null;
    }
}
