/*
 * Adapts an RxJava Action1 callback to the activity. Each emitted item is cast to
 * SetStudyTimeEntity and passed to the activity's _lambda$initUi$0.
 */
package com.branovia.m.sat.ui.main.activity;

import com.branovia.m.sat.entity.SetStudyTimeEntity;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class LessonActivity$$Lambda$1 implements Action1 {
    private final LessonActivity activity;

    private LessonActivity$$Lambda$1(LessonActivity activity) {
        this.activity = activity;
    }

    private static Action1 get$Lambda(LessonActivity activity) {
        return new LessonActivity$$Lambda$1(activity);
    }

    public static Action1 lambdaFactory$(LessonActivity activity) {
        return new LessonActivity$$Lambda$1(activity);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // An item of any other type throws ClassCastException here, while null passes the cast
        // unchanged.
        this.activity._lambda$initUi$0((SetStudyTimeEntity) obj);
    }
}
