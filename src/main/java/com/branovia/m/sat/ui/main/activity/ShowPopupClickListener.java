/*
 * Connects a click to the activity's submitAnswers, supplying a parent bean and a list that were
 * fixed when the factory built the listener. Every tap forwards the same two references plus the
 * clicked view, so the listener itself holds no state that changes.
 */
package com.branovia.m.sat.ui.main.activity;

import android.view.View;

import com.branovia.m.sat.entity.LevelTestBean;

import java.util.List;

/**
 * Click listener binding an activity, one answerBeanX and a list. Each click calls
 * submitAnswers with all three plus the view.
 */
final class ShowPopupClickListener implements View.OnClickListener {
    private final LessonLevelActivity lessonLevelActivity;
    private final LevelTestBean.DataBean.ListBeanXXX.AnswerBeanX answerBeanX;
    /**
     * A raw List, so element types are not checked here. The same list object is kept, so items
     * added or removed after construction are what submitAnswers receives.
     */
    private final List list;

    private ShowPopupClickListener(LessonLevelActivity lessonLevelActivity, LevelTestBean.DataBean.ListBeanXXX.AnswerBeanX answerBeanX, List list) {
        this.lessonLevelActivity = lessonLevelActivity;
        this.answerBeanX = answerBeanX;
        this.list = list;
    }

    private static View.OnClickListener get$Lambda(LessonLevelActivity lessonLevelActivity, LevelTestBean.DataBean.ListBeanXXX.AnswerBeanX answerBeanX, List list) {
        return new ShowPopupClickListener(lessonLevelActivity, answerBeanX, list);
    }

    public static View.OnClickListener lambdaFactory$(LessonLevelActivity lessonLevelActivity, LevelTestBean.DataBean.ListBeanXXX.AnswerBeanX answerBeanX, List list) {
        return new ShowPopupClickListener(lessonLevelActivity, answerBeanX, list);
    }

    @Override
    public void onClick(View view) {
        // Arguments are the bean, then the list, with the clicked view last.
        this.lessonLevelActivity.submitAnswers(this.answerBeanX, this.list, view);
    }
}
