/*
 * Tracks whether any of the app's activities is started, using a count raised in onActivityStarted
 * and lowered in onActivityStopped. During a switch inside the app, the new activity starts before
 * the old one stops: A starts (1), B starts (2), A stops (1). So the count only reaches 0 when the
 * whole app leaves the screen. The instance must be registered as lifecycle callbacks for the
 * counts to move.
 */
package fr.cybefen.www.tools;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import fr.cybefen.www.listener.BackgroundListener;

/**
 * Counts the app's started activities: the app is in the background when none is. When it comes
 * back, the activity that shows gets onForeground(true); the one that leaves last gets
 * onBackground(true).
 */
public class BackgroundManager implements Application.ActivityLifecycleCallbacks {
    private static BackgroundManager sInstance;
    /**
     * The number of activities between onStart and onStop right now.
     */
    private int mStarted;
    /**
     * Stays true once set, so after the first time the app leaves, each return fires onForeground;
     * the very first launch never does.
     */
    private boolean mWentToBackground;

    public static BackgroundManager getInstance() {
        if (sInstance == null) sInstance = new BackgroundManager();
        return sInstance;
    }

    public boolean isInBackground() {
        // Also true before any activity has started.
        return mStarted == 0;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        mStarted++;
        // Only the activity that lifts the count from 0 to 1 is told, and only if it implements
        // BackgroundListener.
        if (mStarted == 1 && mWentToBackground && activity instanceof BackgroundListener) {
            ((BackgroundListener) activity).onForeground(true);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        mStarted--;
        if (mStarted == 0) {
            mWentToBackground = true;
            // The activity whose stop dropped the count to 0 is the one that gets told.
            if (activity instanceof BackgroundListener) ((BackgroundListener) activity).onBackground(true);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
