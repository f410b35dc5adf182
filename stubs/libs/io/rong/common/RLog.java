/*
 * Replacement of the RongCloud chat SDK (not served): its log helper. Only the members the app calls.
 */
package io.rong.common;

import android.util.Log;

/**
 * Debug logging of the chat replacement; goes to android.util.Log.
 */
public class RLog {
    private RLog() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
