/*
 * Binds the activity_keyword_study layout, whose root LinearLayout is exposed publicly as llMain.
 * Alongside it are a relative layout, three text views, a progress bar and a
 * SlidingRelativeLayout, all found by ID. The constructor maps the tree once, assigns the fields,
 * attaches the binding to the root and requests a first pass. No variables exist, so each pass
 * only clears the dirty flag.
 */
package com.branovia.m.sat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.desarrollodroide.libraryfragmenttransactionextended.SlidingRelativeLayout;
import com.branovia.m.sat.R;

public class ActivityKeywordStudyBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Six IDs fill slots 1 to 6, with slot 0 left for the root, which the constructor reads back
     * as llMain.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits are set at start, so the binding counts as pending until executeBindings first
     * clears it.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.generalaty_main, 1);
        sViewsWithIds.put(R.id.generalaty_left, 2);
        sViewsWithIds.put(R.id.generalaty_middle, 3);
        sViewsWithIds.put(R.id.generalaty_right, 4);
        sViewsWithIds.put(R.id.pb, 5);
        sViewsWithIds.put(R.id.study_fragment, 6);
    }

    // views
    public final TextView generalatyLeft;
    public final RelativeLayout generalatyMain;
    public final TextView generalatyMiddle;
    public final TextView generalatyRight;
    public final ProgressBar pb;
    public final SlidingRelativeLayout studyFragment;
    public final LinearLayout llMain;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public ActivityKeywordStudyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots cover the root and six IDs; for instance R.id.study_fragment lands in slot 6
        // and is cast to SlidingRelativeLayout.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.generalatyLeft = (TextView) bindings[2];
        this.generalatyMain = (RelativeLayout) bindings[1];
        this.generalatyMiddle = (TextView) bindings[3];
        this.generalatyRight = (TextView) bindings[4];
        this.llMain = (LinearLayout) bindings[0];
        // Clears the layout marker tag after mapping; setRootTag below stores the binding on the
        // root instead.
        this.llMain.setTag(null);
        this.pb = (ProgressBar) bindings[5];
        this.studyFragment = (SlidingRelativeLayout) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // Only bit 0 is used; setting it and calling requestRebind schedules the pass
                    // rather than running it at once.
                    mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Flags are read under the lock because invalidateAll and executeBindings change them
            // under the same lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }






    public static ActivityKeywordStudyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityKeywordStudyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityKeywordStudyBinding)DataBindingUtil.<ActivityKeywordStudyBinding>inflate(inflater, R.layout.activity_keyword_study, root, attachToRoot, bindingComponent);
    }
    public static ActivityKeywordStudyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityKeywordStudyBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflating with no parent leaves the root without parent layout params; bind then
        // confirms the tag before the constructor runs.
        return bind(inflater.inflate(R.layout.activity_keyword_study, null, false), bindingComponent);
    }
    public static ActivityKeywordStudyBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityKeywordStudyBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only views inflated from activity_keyword_study pass; anything else throws a
        // RuntimeException, and no binding is made.
        if (!"layout/activity_keyword_study_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityKeywordStudyBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
