/*
 * Maps a seek bar's progress onto the minute range between the activity's start and end fields,
 * reached through StudyTimeHandler, and writes the result with the minute suffix into txtTime.
 * Progress below 0 or above 100 shows the range ends instead. Touch start and stop do nothing.
 */
package com.branovia.m.sat.ui.main.activity;

import android.widget.SeekBar;

class ProgressChangeListener implements SeekBar.OnSeekBarChangeListener {
    final StudyTimeHandler handler;

    ProgressChangeListener(StudyTimeHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (progress <= 100 && progress >= 0) {
            // Integer arithmetic, multiplied before dividing: with start 3, end 13 and progress
            // 37, 10*37/100 = 3, so "6分钟" is shown.
            handler.activity.binding.txtTime.setText(handler.activity.start + (handler.activity.end - handler.activity.start) * progress / 100 + "分钟");
        }
        if (progress < 0) {
            handler.activity.binding.txtTime.setText(handler.activity.start + "分钟");
        }
        if (progress > 100) {
            handler.activity.binding.txtTime.setText(handler.activity.end + "分钟");
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
