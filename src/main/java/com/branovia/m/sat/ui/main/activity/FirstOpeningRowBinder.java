/*
 * Lets an Rx callback bind rows: each item given to call is treated as a view holder and sent to
 * the activity's bindFirstOpeningRow along with a parent bean fixed at creation. The factory
 * captures the activity and bean once, and call may then run once per item.
 */
package com.branovia.m.sat.ui.main.activity;

import com.branovia.m.sat.entity.LevelTestBean;
import com.minimize.android.rxrecycleradapter.SimpleViewHolder;

import rx.functions.Action1;

/**
 * Action1 that binds an activity and one answerBeanX, then forwards each emitted item to
 * bindFirstOpeningRow together with that bean.
 */
final class FirstOpeningRowBinder implements Action1 {
    private final LessonLevelActivity lessonLevelActivity;
    /**
     * The same bean is paired with every row this binder handles, and it is held by reference, not
     * copied.
     */
    private final LevelTestBean.DataBean.ListBeanXXX.AnswerBeanX answerBeanX;

    private FirstOpeningRowBinder(LessonLevelActivity lessonLevelActivity, LevelTestBean.DataBean.ListBeanXXX.AnswerBeanX answerBeanX) {
        this.lessonLevelActivity = lessonLevelActivity;
        this.answerBeanX = answerBeanX;
    }

    private static Action1 get$Lambda(LessonLevelActivity lessonLevelActivity, LevelTestBean.DataBean.ListBeanXXX.AnswerBeanX answerBeanX) {
        return new FirstOpeningRowBinder(lessonLevelActivity, answerBeanX);
    }

    public static Action1 lambdaFactory$(LessonLevelActivity lessonLevelActivity, LevelTestBean.DataBean.ListBeanXXX.AnswerBeanX answerBeanX) {
        return new FirstOpeningRowBinder(lessonLevelActivity, answerBeanX);
    }

    @Override
    public void call(Object obj) {
        // The cast expects a SimpleViewHolder; any other non-null item throws ClassCastException
        // before the activity is called, and null is passed on as null.
        this.lessonLevelActivity.bindFirstOpeningRow(this.answerBeanX, (SimpleViewHolder) obj);
    }
}
