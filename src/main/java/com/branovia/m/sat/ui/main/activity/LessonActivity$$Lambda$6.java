/*
 * Click listener that holds an activity, a list and a position. A click sends all three, plus the
 * view, to the activity's _lambda$showPopup$15.
 */
package com.branovia.m.sat.ui.main.activity;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;
import java.util.List;

final class LessonActivity$$Lambda$6 implements View.OnClickListener {
    private final LessonActivity activity;
    private final List list;
    /**
     * Fixed at construction, unlike the list, which is held by reference and reflects any later
     * changes.
     */
    private final int position;

    private LessonActivity$$Lambda$6(LessonActivity activity, List list, int i) {
        this.activity = activity;
        this.list = list;
        this.position = i;
    }

    private static View.OnClickListener get$Lambda(LessonActivity activity, List list, int i) {
        return new LessonActivity$$Lambda$6(activity, list, i);
    }

    /**
     * Creates a new listener on every call, so each one keeps its own position.
     */
    public static View.OnClickListener lambdaFactory$(LessonActivity activity, List list, int i) {
        return new LessonActivity$$Lambda$6(activity, list, i);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        this.activity._lambda$showPopup$15(this.list, this.position, view);
    }
}
