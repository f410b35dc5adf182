/*
 * Sends clicks on an option view to the activity's chooseDOnReopening, together with a binding, an
 * option bean and its parent bean fixed at construction. All fields are final, so a listener
 * always targets the same data. Build a new listener through the factory to point a view at
 * different data.
 */
package com.branovia.m.sat.ui.main.activity;

import android.view.View;

import com.branovia.m.sat.databinding.PopupItemBinding;
import com.branovia.m.sat.entity.LevelTestBean;

/**
 * Click listener binding an activity, one PopupItemBinding, one ListBean and its answerBeanX. Each
 * click passes all three, plus the view, to chooseDOnReopening.
 */
final class ReopeningOptionDListener implements View.OnClickListener {
    private final LessonLevelActivity lessonLevelActivity;
    private final PopupItemBinding popupItemBinding;
    /**
     * Shared by reference, so the handler reads this option's current state at click time.
     */
    private final LevelTestBean.DataBean.ListBeanXXX.AnswerBeanX.ListBeanX.ListBean listBean;
    private final LevelTestBean.DataBean.ListBeanXXX.AnswerBeanX answerBeanX;

    private ReopeningOptionDListener(LessonLevelActivity lessonLevelActivity, PopupItemBinding popupItemBinding, LevelTestBean.DataBean.ListBeanXXX.AnswerBeanX.ListBeanX.ListBean listBean, LevelTestBean.DataBean.ListBeanXXX.AnswerBeanX answerBeanX) {
        this.lessonLevelActivity = lessonLevelActivity;
        this.popupItemBinding = popupItemBinding;
        this.listBean = listBean;
        this.answerBeanX = answerBeanX;
    }

    private static View.OnClickListener get$Lambda(LessonLevelActivity lessonLevelActivity, PopupItemBinding popupItemBinding, LevelTestBean.DataBean.ListBeanXXX.AnswerBeanX.ListBeanX.ListBean listBean, LevelTestBean.DataBean.ListBeanXXX.AnswerBeanX answerBeanX) {
        return new ReopeningOptionDListener(lessonLevelActivity, popupItemBinding, listBean, answerBeanX);
    }

    /**
     * Stores its arguments unchecked; nulls travel through to the handler.
     */
    public static View.OnClickListener lambdaFactory$(LessonLevelActivity lessonLevelActivity, PopupItemBinding popupItemBinding, LevelTestBean.DataBean.ListBeanXXX.AnswerBeanX.ListBeanX.ListBean listBean, LevelTestBean.DataBean.ListBeanXXX.AnswerBeanX answerBeanX) {
        return new ReopeningOptionDListener(lessonLevelActivity, popupItemBinding, listBean, answerBeanX);
    }

    @Override
    public void onClick(View view) {
        // The handler takes the binding, option bean and parent bean first and the view last;
        // reordering here would break the call.
        this.lessonLevelActivity.chooseDOnReopening(this.popupItemBinding, this.listBean, this.answerBeanX, view);
    }
}
