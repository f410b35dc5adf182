/*
 * Holds typed references to the fourteen views of the activity_lesson layout, including the root
 * rlShow, and two of them use the app's RichText widget. The static inflate and bind methods all
 * end at the constructor: the inflate overloads either call DataBindingUtil or inflate the layout
 * and pass it through bind, and bind first compares the root's tag with the layout marker. The
 * constructor fills every field from one mapBindings pass over the tree and then invalidates.
 * Because the layout has no variables, executeBindings only clears mDirtyFlags, and that field is
 * what hasPendingBindings reads.
 */
package com.branovia.m.sat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.branovia.m.sat.R;

public class ActivityLessonBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =  null;
    /**
     * Slot numbers 1 to 13 are given to the ids below; slot 0 is kept for the root, which gives
     * the array size of 14.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_timeout, 1);
        sViewsWithIds.put(R.id.txt_time, 2);
        sViewsWithIds.put(R.id.txt_o, 3);
        sViewsWithIds.put(R.id.txt_t, 4);
        sViewsWithIds.put(R.id.lesson_title, 5);
        sViewsWithIds.put(R.id.txt_title, 6);
        sViewsWithIds.put(R.id.txt_content, 7);
        sViewsWithIds.put(R.id.level_title, 8);
        sViewsWithIds.put(R.id.txt_level_title, 9);
        sViewsWithIds.put(R.id.level_txt_bold, 10);
        sViewsWithIds.put(R.id.level_txt_content, 11);
        sViewsWithIds.put(R.id.txt_go, 12);
        sViewsWithIds.put(R.id.fab, 13);
    }
    // views
    public final android.support.design.widget.FloatingActionButton fab;
    public final android.widget.TextView lessonTitle;
    public final android.widget.TextView levelTitle;
    public final android.widget.TextView levelTxtBold;
    /**
     * Its RichText type must match the view the layout declares at slot 11, otherwise the cast in
     * the constructor throws ClassCastException; the same applies to txtContent at slot 7.
     */
    public final com.branovia.m.sat.ui.main.widget.RichText levelTxtContent;
    public final android.widget.RelativeLayout rlShow;
    public final android.widget.RelativeLayout rlTimeout;
    public final com.branovia.m.sat.ui.main.widget.RichText txtContent;
    public final android.widget.TextView txtGo;
    public final android.widget.TextView txtLevelTitle;
    public final android.widget.TextView txtO;
    public final android.widget.TextView txtT;
    public final android.widget.TextView txtTime;
    public final android.widget.TextView txtTitle;

    /**
     * Passes 0 observed fields to super. The count 14 must cover slot 13 (fab), the highest slot
     * in sViewsWithIds.
     */
    public ActivityLessonBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.fab = (android.support.design.widget.FloatingActionButton) bindings[13];
        this.lessonTitle = (android.widget.TextView) bindings[5];
        this.levelTitle = (android.widget.TextView) bindings[8];
        this.levelTxtBold = (android.widget.TextView) bindings[10];
        this.levelTxtContent = (com.branovia.m.sat.ui.main.widget.RichText) bindings[11];
        this.rlShow = (android.widget.RelativeLayout) bindings[0];
        // The root's layout tag has already been checked by bind, so it is cleared here before
        // setRootTag attaches this binding to the view.
        this.rlShow.setTag(null);
        this.rlTimeout = (android.widget.RelativeLayout) bindings[1];
        this.txtContent = (com.branovia.m.sat.ui.main.widget.RichText) bindings[7];
        this.txtGo = (android.widget.TextView) bindings[12];
        this.txtLevelTitle = (android.widget.TextView) bindings[9];
        this.txtO = (android.widget.TextView) bindings[3];
        this.txtT = (android.widget.TextView) bindings[4];
        this.txtTime = (android.widget.TextView) bindings[2];
        this.txtTitle = (android.widget.TextView) bindings[6];
        setRootTag(root);
        // Runs last so that every field is assigned before a rebind is requested.
        invalidateAll();
    }

    /**
     * Sets the single flag 0x1 under the lock and then asks the library to schedule
     * executeBindings.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Only this binding's own flags are checked, because the layout includes no other bindings.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variables exist in activity_lesson, so any variable id gets false.
     */
    public boolean setVariable(int variableId, Object variable) {
            return false;
    }

    /**
     * No observables are registered, so a field-change callback never marks this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Swaps the flags to zero under the lock; hasPendingBindings then reports false until the next
     * invalidateAll.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityLessonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLessonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil creating the binding that matches
        // R.layout.activity_lesson.
        return (ActivityLessonBinding) DataBindingUtil.inflate(inflater, R.layout.activity_lesson, root, attachToRoot,
                bindingComponent);
    }

    public static ActivityLessonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLessonBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Uses the plain inflater with a null parent, so the layout's root parameters are not
        // resolved against a parent, and then binds.
        return bind(inflater.inflate(R.layout.activity_lesson, null, false), bindingComponent);
    }

    public static ActivityLessonBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws a RuntimeException that shows the actual tag when the view was not inflated from
     * activity_lesson; only an exact string match passes.
     */
    public static ActivityLessonBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_lesson_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLessonBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
