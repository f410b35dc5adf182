package com.branovia.m.sat.util.ui;

import java.util.Locale;

public class TimeUtil {

    /**
     * Milliseconds as HH:mm:ss when withHours, else as mm:ss (minutes then count past 59).
     */
    public static String formatTime(long ms, boolean withHours) {
        long seconds = ms / 1000;
        if (withHours) {
            return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
