/*
 * Counts elapsed seconds on a java.util.Timer and reports each new count to a SecondCallback. The
 * callback runs on the timer's background thread, not the UI thread. setupCallback must be called
 * before start, and stop cancels the timer and clears it so isTiming returns false.
 */
package com.branovia.m.sat.constant.vitamio.test;

import java.util.Timer;
import java.util.TimerTask;

public class Timing {

    private Timer timer;
    private int count;
    private SecondCallback callback;
    private TimerTask task;

    public interface SecondCallback {
        void executePerSecond(int xsecond);
    }

    public void setupCallback(SecondCallback callback) {
        this.callback = callback;
    }

    public boolean isTiming() {
        return timer == null ? false : true;
    }

    public void start() {
        // Starting at -1 makes the first tick, which fires immediately with zero delay, report 0.
        count = -1;
        timer = new Timer();
        task = new TimerTask() {
            @Override
            public void run() {
                count++;
                callback.executePerSecond(count);
            }
        };
        timer.schedule(task, 0, 1000);
    }

    /**
     * Resumes from a saved count: start(5) reports 6 on the first, immediate tick.
     */
    public void start(int currentCount) {
        count = currentCount;
        timer = new Timer();
        task = new TimerTask() {
            @Override
            public void run() {
                count++;
                callback.executePerSecond(count);
            }
        };
        timer.schedule(task, 0, 1000);
    }

    public void stop() {
        if (timer != null && task != null) {
            timer.cancel();
            timer = null;
            task = null;
        }
    }
}
