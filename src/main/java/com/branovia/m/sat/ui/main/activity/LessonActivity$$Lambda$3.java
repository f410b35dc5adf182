/*
 * Action1 bound to an activity and a list. Each emitted SimpleViewHolder is passed, together with
 * that list, to the activity's _lambda$showPopup$6.
 */
package com.branovia.m.sat.ui.main.activity;

import com.minimize.android.rxrecycleradapter.SimpleViewHolder;

import java.lang.invoke.LambdaForm$Hidden;
import java.util.List;

import rx.functions.Action1;

final class LessonActivity$$Lambda$3 implements Action1 {
    private final LessonActivity activity;
    /**
     * Stored by reference, so items added or removed before a holder is emitted are visible to the
     * callback.
     */
    private final List list;

    private LessonActivity$$Lambda$3(LessonActivity activity, List list) {
        this.activity = activity;
        this.list = list;
    }

    private static Action1 get$Lambda(LessonActivity activity, List list) {
        return new LessonActivity$$Lambda$3(activity, list);
    }

    public static Action1 lambdaFactory$(LessonActivity activity, List list) {
        return new LessonActivity$$Lambda$3(activity, list);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // An emitted item that is not a SimpleViewHolder throws ClassCastException here.
        this.activity._lambda$showPopup$6(this.list, (SimpleViewHolder) obj);
    }
}
