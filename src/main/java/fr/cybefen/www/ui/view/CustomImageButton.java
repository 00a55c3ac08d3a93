/*
 * Same touch handling as CustomButton, for an image button: the alpha is adjusted on touch events
 * while enabled, and the event is then always passed to the superclass, so click handling is
 * unchanged.
 */
package fr.cybefen.www.ui.view;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageButton;

import fr.cybefen.www.global.Constants;

/**
 * ImageButton that dims while it is pressed
 */
public class CustomImageButton extends AppCompatImageButton {
    public CustomImageButton(final Context context) {
        super(context);
    }

    public CustomImageButton(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomImageButton(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When the button is disabled the alpha is left as it was, so a button disabled mid-press
        // keeps its current opacity.
        if (isEnabled()) {
            final RectF hitRect =
                    new RectF(0, 0, CustomImageButton.this.getWidth(), CustomImageButton.this.getHeight());
            // Only ACTION_DOWN and ACTION_MOVE inside the bounds dim the button; ACTION_UP,
            // ACTION_CANCEL or a move outside restore full opacity.
            if (hitRect.contains(event.getX(), event.getY())
                    && (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE)) {
                CustomImageButton.this.setAlpha(Constants.CLICK_OPACITY);
            } else {
                CustomImageButton.this.setAlpha(1.0F);
            }
        }
        return super.onTouchEvent(event);
    }
}
