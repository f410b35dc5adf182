/*
 * Binds each view holder delivered to call through the activity's bindWordResultRow, giving every
 * row the same list that was captured by the factory.
 */
package com.branovia.m.sat.ui.main.activity;

import com.minimize.android.rxrecycleradapter.SimpleViewHolder;

import java.util.List;

import rx.functions.Action1;

/**
 * Action1 binding an activity and a list. It forwards each emitted SimpleViewHolder to
 * bindWordResultRow together with that list.
 */
final class WordResultRowBinder implements Action1 {
    private final LessonLevelActivity lessonLevelActivity;
    /**
     * Shared by reference across all rows, so each row sees the list's contents as they are when
     * that row is bound.
     */
    private final List list;

    private WordResultRowBinder(LessonLevelActivity lessonLevelActivity, List list) {
        this.lessonLevelActivity = lessonLevelActivity;
        this.list = list;
    }

    private static Action1 get$Lambda(LessonLevelActivity lessonLevelActivity, List list) {
        return new WordResultRowBinder(lessonLevelActivity, list);
    }

    public static Action1 lambdaFactory$(LessonLevelActivity lessonLevelActivity, List list) {
        return new WordResultRowBinder(lessonLevelActivity, list);
    }

    @Override
    public void call(Object obj) {
        // Any non-null item that is not a SimpleViewHolder throws ClassCastException here.
        this.lessonLevelActivity.bindWordResultRow(this.list, (SimpleViewHolder) obj);
    }
}
