/*
 * Adapts an Rx callback for binding result rows: every item given to call is cast to a view holder
 * and handed to the activity's bindReadingResultRow with a parent bean captured by the factory.
 * One instance serves all rows, so each row is bound against the same bean.
 */
package com.branovia.m.sat.ui.main.activity;

import com.branovia.m.sat.entity.LevelTestBean;
import com.minimize.android.rxrecycleradapter.SimpleViewHolder;

import rx.functions.Action1;

/**
 * Action1 binding an activity and one answerBeanX. It forwards each emitted item to
 * bindReadingResultRow together with that bean.
 */
final class ReadingResultRowBinder implements Action1 {
    private final LessonLevelActivity lessonLevelActivity;
    /**
     * Kept by reference, so each row is bound against this bean's state at the moment that row is
     * processed.
     */
    private final LevelTestBean.DataBean.ListBeanXXX.AnswerBeanX answerBeanX;

    private ReadingResultRowBinder(LessonLevelActivity lessonLevelActivity, LevelTestBean.DataBean.ListBeanXXX.AnswerBeanX answerBeanX) {
        this.lessonLevelActivity = lessonLevelActivity;
        this.answerBeanX = answerBeanX;
    }

    private static Action1 get$Lambda(LessonLevelActivity lessonLevelActivity, LevelTestBean.DataBean.ListBeanXXX.AnswerBeanX answerBeanX) {
        return new ReadingResultRowBinder(lessonLevelActivity, answerBeanX);
    }

    public static Action1 lambdaFactory$(LessonLevelActivity lessonLevelActivity, LevelTestBean.DataBean.ListBeanXXX.AnswerBeanX answerBeanX) {
        return new ReadingResultRowBinder(lessonLevelActivity, answerBeanX);
    }

    @Override
    public void call(Object obj) {
        // A non-null item that is not a SimpleViewHolder throws ClassCastException here, and the
        // activity method is never reached.
        this.lessonLevelActivity.bindReadingResultRow(this.answerBeanX, (SimpleViewHolder) obj);
    }
}
