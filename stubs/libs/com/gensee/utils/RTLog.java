/*
 * Stand-in for the Gensee live-class SDK (a live-video/document service, not rebuilt): the SDK's
 * log helper, written to the Android log.
 */
package com.gensee.utils;

import android.util.Log;

public class RTLog {
    private RTLog() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
