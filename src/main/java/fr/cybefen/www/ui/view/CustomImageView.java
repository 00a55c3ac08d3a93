/*
 * An AppCompatImageView with no behaviour of its own: each of the three constructors passes its
 * arguments straight to the matching superclass constructor.
 */
package fr.cybefen.www.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class CustomImageView extends AppCompatImageView {

    public CustomImageView(Context context) {
        super(context);
    }

    /**
     * This is the constructor used when the view is inflated from a layout, with attrs holding the
     * XML attributes.
     */
    public CustomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
