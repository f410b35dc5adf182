/*
 * Click listener that forwards the clicked view to the activity's _lambda$initUi$1. It captures
 * only the activity and holds no per-row state.
 */
package com.branovia.m.sat.ui.main.activity;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

final class LessonActivity$$Lambda$2 implements View.OnClickListener {
    private final LessonActivity activity;

    private LessonActivity$$Lambda$2(LessonActivity activity) {
        this.activity = activity;
    }

    private static View.OnClickListener get$Lambda(LessonActivity activity) {
        return new LessonActivity$$Lambda$2(activity);
    }

    /**
     * Returns a fresh listener on each call, and each one holds its own activity reference.
     */
    public static View.OnClickListener lambdaFactory$(LessonActivity activity) {
        return new LessonActivity$$Lambda$2(activity);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        this.activity._lambda$initUi$1(view);
    }
}
