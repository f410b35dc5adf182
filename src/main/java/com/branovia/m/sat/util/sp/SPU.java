/*
 * Reads and writes typed values in the default SharedPreferences of the given context.
 */
package com.branovia.m.sat.util.sp;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's default preferences, shared by every screen.
 */
public class SPU {

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * The default is returned only when the key is absent; a key stored with another type makes
     * getBoolean throw ClassCastException.
     */
    public static boolean getBooleanPreference(Context context, String key, boolean defaultValue) {
        return prefs(context).getBoolean(key, defaultValue);
    }

    public static boolean setBooleanPreference(Context context, String key, boolean value) {
        // commit writes to disk before it returns and reports success as the result, so a caller
        // on the main thread waits for the disk.
        return prefs(context).edit().putBoolean(key, value).commit();
    }

    /**
     * An absent key gives null here, not an empty string, so callers must check for it.
     */
    public static String getStringPreference(Context context, String key) {
        return prefs(context).getString(key, null);
    }

    public static boolean setStringPreference(Context context, String key, String value) {
        return prefs(context).edit().putString(key, value).commit();
    }

    public static long getLongPreference(Context context, String key, long defaultValue) {
        return prefs(context).getLong(key, defaultValue);
    }

    public static boolean setLongPreference(Context context, String key, long value) {
        return prefs(context).edit().putLong(key, value).commit();
    }
}
