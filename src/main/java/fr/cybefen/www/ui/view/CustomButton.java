/*
 * Button that dims to the click opacity while an enabled press is down or moving inside its
 * bounds, and returns to full opacity on any other event.
 */
package fr.cybefen.www.ui.view;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatButton;

import fr.cybefen.www.global.Constants;

public class CustomButton extends AppCompatButton {

    public CustomButton(final Context context) {
        super(context);
    }

    public CustomButton(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomButton(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isEnabled()) {
            // The hit area is the view's own bounds in local coordinates, so dragging past the
            // edge, say to x 120 on a 100-wide button, restores full opacity. A zero-sized view
            // never contains a point and never dims.
            final RectF hitRect =
                    new RectF(0, 0, CustomButton.this.getWidth(), CustomButton.this.getHeight());
            if (hitRect.contains(event.getX(), event.getY())
                    && (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE)) {
                CustomButton.this.setAlpha(Constants.CLICK_OPACITY);
            } else CustomButton.this.setAlpha(1.0F);
        }
        return super.onTouchEvent(event);
    }
}
