/*
 * Action1 that passes each emitted SimpleViewHolder to the activity's _lambda$null$13 and keeps
 * only the activity as state.
 */
package com.branovia.m.sat.ui.main.activity;

import com.minimize.android.rxrecycleradapter.SimpleViewHolder;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class LessonActivity$$Lambda$7 implements Action1 {
    private final LessonActivity activity;

    private LessonActivity$$Lambda$7(LessonActivity activity) {
        this.activity = activity;
    }

    private static Action1 get$Lambda(LessonActivity activity) {
        return new LessonActivity$$Lambda$7(activity);
    }

    /**
     * Builds a fresh instance on each call, each bound to the activity that was passed in.
     */
    public static Action1 lambdaFactory$(LessonActivity activity) {
        return new LessonActivity$$Lambda$7(activity);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // The cast throws ClassCastException for any other item type.
        this.activity._lambda$null$13((SimpleViewHolder) obj);
    }
}
