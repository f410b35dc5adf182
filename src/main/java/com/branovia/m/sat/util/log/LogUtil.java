/*
 * Writes debug and error messages to the Android log under one fixed tag.
 */
package com.branovia.m.sat.util.log;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "BranoviaSat";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
