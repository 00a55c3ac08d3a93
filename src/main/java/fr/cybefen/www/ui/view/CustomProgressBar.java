/*
 * ProgressBar that replaces its indeterminate drawable with the custom_progress drawable in every
 * constructor.
 */
package fr.cybefen.www.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import fr.cybefen.www.R;

public class CustomProgressBar extends ProgressBar {

    public CustomProgressBar(final Context context) {
        super(context);
        initialize();
    }

    public CustomProgressBar(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public CustomProgressBar(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        initialize();
    }

    private void initialize() {
        // This runs after the super constructor has applied the XML attributes, so it overrides
        // any indeterminateDrawable set in the layout.
        setIndeterminateDrawable(ContextCompat.getDrawable(getContext(), R.drawable.custom_progress));
    }

}
