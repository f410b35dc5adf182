/*
 * Row click listener that captures a PopupItemBinding, an index, a ListBean and a list when it is
 * built. A click forwards those four values and the clicked view to the activity's _lambda$null$9
 * and does nothing else.
 */
package com.branovia.m.sat.ui.main.activity;

import android.view.View;

import com.branovia.m.sat.databinding.PopupItemBinding;
import com.branovia.m.sat.entity.SetStudyTimeEntity;

import java.lang.invoke.LambdaForm$Hidden;
import java.util.List;

final class LessonActivity$$Lambda$11 implements View.OnClickListener {
    private final LessonActivity activity;
    private final PopupItemBinding popupItemBinding;
    /**
     * Fixed when the listener is built, so later changes to the caller's variable do not affect
     * which index is reported.
     */
    private final int position;
    private final SetStudyTimeEntity.DataBean.ExerciseBean.ListBeanX.ListBean listBean;
    /**
     * Kept by reference, so additions or removals made before the click are visible to the
     * handler.
     */
    private final List list;

    private LessonActivity$$Lambda$11(LessonActivity activity, PopupItemBinding popupItemBinding, int i, SetStudyTimeEntity.DataBean.ExerciseBean.ListBeanX.ListBean listBean, List list) {
        this.activity = activity;
        this.popupItemBinding = popupItemBinding;
        this.position = i;
        this.listBean = listBean;
        this.list = list;
    }

    private static View.OnClickListener get$Lambda(LessonActivity activity, PopupItemBinding popupItemBinding, int i, SetStudyTimeEntity.DataBean.ExerciseBean.ListBeanX.ListBean listBean, List list) {
        return new LessonActivity$$Lambda$11(activity, popupItemBinding, i, listBean, list);
    }

    /**
     * Returns a fresh instance each time, since the captured row values differ from one listener
     * to another.
     */
    public static View.OnClickListener lambdaFactory$(LessonActivity activity, PopupItemBinding popupItemBinding, int i, SetStudyTimeEntity.DataBean.ExerciseBean.ListBeanX.ListBean listBean, List list) {
        return new LessonActivity$$Lambda$11(activity, popupItemBinding, i, listBean, list);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        this.activity._lambda$null$9(this.popupItemBinding, this.position, this.listBean, this.list, view);
    }
}
