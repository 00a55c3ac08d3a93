/*
 * Shows the placeholder row of a comment list: either an empty-list message or an error panel with
 * a retry button. bindData stores the listener and the error type, then picks a panel. showError
 * reads the stored type, so the field must be set before it runs. A retry tap goes through
 * updateError to the listener, so bindData has to supply one first.
 */
package fr.cybefen.www.adapter.viewholder.comment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import fr.cybefen.www.R;
import fr.cybefen.www.adapter.viewholder.BaseHolder;
import fr.cybefen.www.global.Constants;
import fr.cybefen.www.listener.UpdateErrorListener;
import fr.cybefen.www.ui.view.CustomTextView;

public class CommentEmpty extends BaseHolder {
    @BindView(R.id.layout_empty_comment)
    protected LinearLayout mLayoutEmptyComment;
    @BindView(R.id.layout_error)
    protected LinearLayout mLayoutError;
    @BindView(R.id.message_error)
    protected CustomTextView mMessageError;
    @BindView(R.id.message_error_top)
    protected CustomTextView mMessageErrorTop;
    /**
     * Error type from the last bindData call, read by showError to choose the messages.
     */
    private int mTypeErrorNetwork;
    private UpdateErrorListener mUpdateErrorListener;

    public CommentEmpty(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * At most one of the two layouts ends up visible; for an unrecognised type, neither is.
     */
    public void bindData(UpdateErrorListener listener, int typeError) {
        this.mUpdateErrorListener = listener;
        this.mTypeErrorNetwork = typeError;
        // 8: no comments to show
        if (typeError == Constants.TYPE_NO_ERROR) {
            mLayoutError.setVisibility(View.GONE);
            mLayoutEmptyComment.setVisibility(View.VISIBLE);
        } else {
            showError();
        }
    }

    @OnClick(R.id.btn_update)
    public void updateError() {
        // Relies on bindData having run with a non-null listener; the holder only forwards the tap
        // and does no retry work itself.
        mUpdateErrorListener.updateErrorClicked();
    }

    private void showError() {
        // 6: server error, 7: network unavailable
        if (mTypeErrorNetwork == Constants.TYPE_ERROR_SERVER) {
            // The strings are resolved through a bound view's context.
            mMessageErrorTop.setText(mLayoutEmptyComment.getContext().getString(R.string.server_error_top));
            mMessageError.setText(mLayoutEmptyComment.getContext().getString(R.string.server_error));
            mLayoutEmptyComment.setVisibility(View.GONE);
            mLayoutError.setVisibility(View.VISIBLE);
        } else if (mTypeErrorNetwork == Constants.TYPE_ERROR_NETWORK) {
            mMessageErrorTop.setText(mLayoutEmptyComment.getContext().getString(R.string.unavailable_network_top));
            mMessageError.setText(mLayoutEmptyComment.getContext().getString(R.string.unavailable_network_error));
            mLayoutEmptyComment.setVisibility(View.GONE);
            mLayoutError.setVisibility(View.VISIBLE);
        } else {
            // Any other type hides both layouts and leaves the row blank.
            mLayoutEmptyComment.setVisibility(View.GONE);
            mLayoutError.setVisibility(View.GONE);
        }
    }
}
