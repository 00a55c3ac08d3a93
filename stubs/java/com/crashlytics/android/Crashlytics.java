package com.crashlytics.android;

import android.util.Log;

/**
 * Stand-in for the crash reporting SDK (not served): an exception reported goes to the log.
 */
public class Crashlytics {

    public static void logException(Throwable throwable) {
        Log.w("Crashlytics", throwable);
    }
}
