/*
 * Assigns the five view fields of a CommentHolder from its item view and clears them on unbind. No
 * click handlers are involved, so unbind only nulls the fields, and a second unbind throws.
 */
package fr.cybefen.www.adapter.viewholder.comment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.cybefen.www.R;
import fr.cybefen.www.ui.view.CircleImageView;
import fr.cybefen.www.ui.view.CustomTextView;

public class CommentHolder_ViewBinding implements Unbinder {
    private CommentHolder target;

    @UiThread
    public CommentHolder_ViewBinding(CommentHolder target, View source) {
        this.target = target;

        // Every lookup is required, so a missing id or a wrong view class fails here, at binding
        // time.
        target.mItemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'mItemLayout'", LinearLayout.class);
        target.mImageUser = Utils.findRequiredViewAsType(source, R.id.image_user, "field 'mImageUser'", CircleImageView.class);
        target.mNameUser = Utils.findRequiredViewAsType(source, R.id.name_user, "field 'mNameUser'", CustomTextView.class);
        target.mCommentBody = Utils.findRequiredViewAsType(source, R.id.body_comment, "field 'mCommentBody'", CustomTextView.class);
        target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", CustomTextView.class);
    }

    @Override
    public void unbind() {
        CommentHolder target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mItemLayout = null;
        target.mImageUser = null;
        target.mNameUser = null;
        target.mCommentBody = null;
        target.mTime = null;
    }
}
