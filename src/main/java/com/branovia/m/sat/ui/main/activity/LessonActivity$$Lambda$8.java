/*
 * Stateless Action1 that forwards each emitted SimpleViewHolder to the static
 * LessonActivity._lambda$null$14.
 */
package com.branovia.m.sat.ui.main.activity;

import com.minimize.android.rxrecycleradapter.SimpleViewHolder;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class LessonActivity$$Lambda$8 implements Action1 {
    private static final LessonActivity$$Lambda$8 instance = new LessonActivity$$Lambda$8();

    private LessonActivity$$Lambda$8() {
    }

    /**
     * Returns the single instance created at class load, since there is no captured state to keep
     * apart.
     */
    public static Action1 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        LessonActivity._lambda$null$14((SimpleViewHolder) obj);
    }
}
