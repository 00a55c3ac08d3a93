/*
 * Passes debug and info lines straight to android.util.Log under the caller's tag.
 */
package fr.cybefen.www.tools;

import android.util.Log;

/**
 * Log lines of the app.
 */
public class DebugLog {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
