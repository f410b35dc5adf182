/*
 * Turns each Rx emission into a call to the activity's showAnswers, paired with a parent bean
 * captured by the factory. The emitted item carries no data and is only a trigger.
 */
package com.branovia.m.sat.ui.main.activity;

import com.branovia.m.sat.entity.LevelTestBean;

import rx.functions.Action1;

/**
 * Action1 binding an activity and one answerBeanX. It forwards each emission to showAnswers
 * along with that bean.
 */
final class ShowAnswersAction implements Action1 {
    private final LessonLevelActivity lessonLevelActivity;
    /**
     * The bean every emission is paired with, held by reference.
     */
    private final LevelTestBean.DataBean.ListBeanXXX.AnswerBeanX answerBeanX;

    private ShowAnswersAction(LessonLevelActivity lessonLevelActivity, LevelTestBean.DataBean.ListBeanXXX.AnswerBeanX answerBeanX) {
        this.lessonLevelActivity = lessonLevelActivity;
        this.answerBeanX = answerBeanX;
    }

    private static Action1 get$Lambda(LessonLevelActivity lessonLevelActivity, LevelTestBean.DataBean.ListBeanXXX.AnswerBeanX answerBeanX) {
        return new ShowAnswersAction(lessonLevelActivity, answerBeanX);
    }

    public static Action1 lambdaFactory$(LessonLevelActivity lessonLevelActivity, LevelTestBean.DataBean.ListBeanXXX.AnswerBeanX answerBeanX) {
        return new ShowAnswersAction(lessonLevelActivity, answerBeanX);
    }

    @Override
    public void call(Object obj) {
        // Casting to Void lets null through and throws ClassCastException for any non-null item
        // that is not a Void, so the subscribed source has to emit null items.
        this.lessonLevelActivity.showAnswers(this.answerBeanX, (Void) obj);
    }
}
