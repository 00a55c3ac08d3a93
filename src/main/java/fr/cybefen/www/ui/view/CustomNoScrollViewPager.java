/*
 * ViewPager that ignores all swipes and changes pages only through setCurrentItem, which reaches
 * ViewPager's private members by reflection.
 */
package fr.cybefen.www.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class CustomNoScrollViewPager extends ViewPager {

    public CustomNoScrollViewPager(Context context) {
        super(context);
    }

    public CustomNoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false from both touch methods leaves every touch to the children and never
        // scrolls the pager itself.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        try {
            // Both private members are looked up by name. Any failure, such as a missing field or
            // method, is caught and its stack trace printed, and the page stays unchanged.
            Field field = ViewPager.class.getDeclaredField("mPopulatePending");
            field.setAccessible(true);
            field.set(this, false);
            Method method = ViewPager.class.getDeclaredMethod("setCurrentItemInternal", new Class[]{
                    Integer.TYPE,
                    Boolean.TYPE,
                    Boolean.TYPE,
                    Integer.TYPE});
            method.setAccessible(true);
            method.invoke(this, new Object[]{
                    item,
                    smoothScroll,
                    false,
                    1});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
