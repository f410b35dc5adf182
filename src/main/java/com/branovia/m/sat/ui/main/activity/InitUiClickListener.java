package com.branovia.m.sat.ui.main.activity;

import android.view.View;

/**
 * Click listener that holds one activity and hands every click to its openAnswerSheet, passing
 * the clicked view through unchanged.
 */
final class InitUiClickListener implements View.OnClickListener {
    private final LessonLevelActivity lessonLevelActivity;

    private InitUiClickListener(LessonLevelActivity lessonLevelActivity) {
        this.lessonLevelActivity = lessonLevelActivity;
    }

    private static View.OnClickListener get$Lambda(LessonLevelActivity lessonLevelActivity) {
        return new InitUiClickListener(lessonLevelActivity);
    }

    /**
     * Each call builds a new listener, and no instance is reused.
     */
    public static View.OnClickListener lambdaFactory$(LessonLevelActivity lessonLevelActivity) {
        return new InitUiClickListener(lessonLevelActivity);
    }

    @Override
    public void onClick(View view) {
        this.lessonLevelActivity.openAnswerSheet(view);
    }
}
