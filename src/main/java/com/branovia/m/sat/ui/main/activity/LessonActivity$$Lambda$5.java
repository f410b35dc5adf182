/*
 * Action1 that passes each emitted SimpleViewHolder to the static
 * LessonActivity._lambda$showPopup$12 and captures no state.
 */
package com.branovia.m.sat.ui.main.activity;

import com.minimize.android.rxrecycleradapter.SimpleViewHolder;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class LessonActivity$$Lambda$5 implements Action1 {
    /**
     * With nothing captured, one shared instance built at class load serves every caller of
     * lambdaFactory$.
     */
    private static final LessonActivity$$Lambda$5 instance = new LessonActivity$$Lambda$5();

    private LessonActivity$$Lambda$5() {
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        LessonActivity._lambda$showPopup$12((SimpleViewHolder) obj);
    }
}
