/*
 * Shows one answer choice of a quiz: its text, an optional image loaded through Fresco, and
 * colours that mark the picked answer. The constructor makes the whole row clickable, and taps are
 * reported by adapter position to the listener given in bindData. bindData compares answerPosition
 * with the row's own position. A match paints the row mint or pale red; anything else resets it to
 * black text on light grey with the next arrow shown.
 */
package fr.cybefen.www.adapter.viewholder.quiz.choice;

import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import fr.cybefen.www.R;
import fr.cybefen.www.adapter.viewholder.BaseHolder;
import fr.cybefen.www.data.model.quiz.QuizChoice;
import fr.cybefen.www.data.model.quiz.QuizMedia;
import fr.cybefen.www.listener.ClickItemListener;
import fr.cybefen.www.ui.view.CustomImageView;
import fr.cybefen.www.ui.view.CustomTextView;
import fr.cybefen.www.ui.view.SquareImageView;

public class ChoiceHolder extends BaseHolder implements View.OnClickListener {
    @BindView(R.id.tv_choice_text)
    protected CustomTextView mChoiceText;
    @Nullable
    @BindView(R.id.iv_choice)
    protected SquareImageView mIvChoice;
    @Nullable
    @BindView(R.id.iv_next)
    protected CustomImageView mIvNext;

    private ClickItemListener mClickListener;

    public ChoiceHolder(@NonNull View itemView) {
        super(itemView);

        // The click listener is attached once here, while bindData replaces the callback it
        // forwards to on every bind.
        itemView.setOnClickListener(this);
    }

    public void bindData(QuizChoice choice, ClickItemListener clickItemListener, int answerPosition) {
        mClickListener = clickItemListener;
        mChoiceText.setText(choice.getText());
        if (choice.containMedia()) {
            loadChoiceImage(choice.getMedia());
        }

        if (answerPosition == getAdapterPosition()) {
            // A choice whose isRight value is null is painted as correct.
            setAnswer(choice.getIsRight() == null ? true : choice.getIsRight());
        } else {
            // A recycled row loses the answer colours its layout does not have.
            if (mIvNext != null) {
                mIvNext.setVisibility(View.VISIBLE);
            }
            mChoiceText.setTextColor(itemView.getResources().getColor(R.color.black));
            itemView.setBackgroundResource(R.color.light_grey);
        }
    }

    @Override
    public void onClick(View view) {
        // Needs bindData to have run first. The position can be RecyclerView.NO_POSITION (-1) once
        // the row has left the adapter.
        mClickListener.onItemClicked(getAdapterPosition());
    }

    private void setAnswer(@NonNull Boolean isValid) {
        if (mIvNext != null) {
            // INVISIBLE rather than GONE keeps the arrow's space, so the text does not shift when
            // the choice is picked.
            mIvNext.setVisibility(View.INVISIBLE);
        }
        mChoiceText.setTextColor(itemView.getResources().getColor(R.color.white));
        itemView.setBackgroundResource(isValid ? R.color.dark_mint : R.color.pale_red);
    }

    private void loadChoiceImage(QuizMedia media) {
        AbstractDraweeController controller;
        // Check if media is GIF
        if (media.getURL().toLowerCase().endsWith(".gif")) {
            // The suffix test ignores case, so "a/anim.GIF" is loaded as an auto-playing animation
            // from its full URL.
            controller = Fresco.newDraweeControllerBuilder()
                    .setUri(Uri.parse(media.getURL()))
                    .setAutoPlayAnimations(true)
                    .build();
            // Only the GIF branch sets FIT_CENTER, so the whole animation stays in view.
            mIvChoice.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
        } else {
            // Other images use the "square_512/media.jpg" size variant, passed as the
            // low-resolution request.
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(media.getSizedURL("square_512/media.jpg"))).build();
            controller = Fresco.newDraweeControllerBuilder()
                    .setLowResImageRequest(request)
                    .setAutoPlayAnimations(true)
                    .build();
        }
        // Assumes the layout has iv_choice whenever the choice carries media, although the binding
        // treats that view as optional.
        mIvChoice.setController(controller);
    }
}
