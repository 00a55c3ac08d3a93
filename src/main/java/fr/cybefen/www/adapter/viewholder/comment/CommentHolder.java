/*
 * Fills one comment row with the author's login, the comment text, a formatted creation time and
 * the author's avatar. bindData runs the text part and then the image part. Both parts read the
 * author object, so a comment without an author cannot be bound.
 */
package fr.cybefen.www.adapter.viewholder.comment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;

import butterknife.BindView;

import fr.cybefen.www.R;
import fr.cybefen.www.adapter.viewholder.BaseHolder;
import fr.cybefen.www.data.model.comment.CommentData;
import fr.cybefen.www.tools.AppUtils;
import fr.cybefen.www.ui.view.CircleImageView;
import fr.cybefen.www.ui.view.CustomTextView;

public class CommentHolder extends BaseHolder {
    @BindView(R.id.item_layout)
    protected LinearLayout mItemLayout;
    @BindView(R.id.image_user)
    protected CircleImageView mImageUser;
    @BindView(R.id.name_user)
    protected CustomTextView mNameUser;
    @BindView(R.id.body_comment)
    protected CustomTextView mCommentBody;
    @BindView(R.id.time)
    protected CustomTextView mTime;

    public CommentHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * position is accepted but not read here.
     */
    public void bindData(CommentData data, int position) {
        initData(data);
        initImage(data);
    }

    private void initData(CommentData data) {
        mNameUser.setText(data.getAuthor().getLogin());
        mCommentBody.setText(data.getText());
        // Without a date, the row shows the "now" label instead of a formatted time.
        if (data.getDate() != null)
            mTime.setText(AppUtils.reFormatDatePost(data.getDate().getCreated(), "Comment"));
        else {
            mTime.setText(mTime.getContext().getString(R.string.tag_now));
        }
    }

    private void initImage(CommentData commentData) {
        // A download starts only when both the thumbnail and its URL are present; if either is
        // null, the placeholder is shown.
        if (commentData.getAuthor().getThumbnail() != null && commentData.getAuthor().getThumbnail().getURL() != null) {
            // The size template from the first "{" on gives way to a fixed thumbnail path, e.g.
            // "a/b/{format}" becomes "a/b/thumb/media.jpg"; a URL without one is used as it is.
            getPicasso().load(commentData.getAuthor().getThumbnail().getSizedURL("thumb/media.jpg"))
                    .placeholder(AppCompatResources.getDrawable(itemView.getContext(), R.drawable.ic_user_placeholder))
                    .into(mImageUser);
        } else {
            // Setting the placeholder directly keeps a recycled row from showing the previous
            // author's picture.
            mImageUser.setImageResource(R.drawable.ic_user_placeholder);
        }
    }
}
