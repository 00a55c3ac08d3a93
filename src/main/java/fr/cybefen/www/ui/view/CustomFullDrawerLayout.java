/*
 * Adds nothing to DrawerLayout: its three constructors only pass their arguments on, for creation
 * from code and from XML layouts.
 */
package fr.cybefen.www.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * The main screen's drawer layout.
 */
public class CustomFullDrawerLayout extends DrawerLayout {

    public CustomFullDrawerLayout(Context context) {
        super(context);
    }

    public CustomFullDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomFullDrawerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
