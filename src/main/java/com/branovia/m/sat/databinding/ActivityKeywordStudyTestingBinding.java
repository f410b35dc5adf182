/*
 * Gives typed access to the nine views of the activity_keyword_study_testing layout, so callers
 * avoid repeated view lookups. A static inflate or bind method checks the root view's layout tag
 * and then calls the constructor. The constructor asks mapBindings to walk the view tree once and
 * fill an array: each slot number comes from sViewsWithIds, and slot 0 is the root. The layout has
 * no variables and no observed fields. The dirty-flag cycle therefore only moves mDirtyFlags from
 * set (after invalidateAll) to zero (after executeBindings) and writes nothing to any view.
 */
package com.branovia.m.sat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.branovia.m.sat.R;

public class ActivityKeywordStudyTestingBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =  null;
    /**
     * Maps each view id to its slot in the bindings array. Slots run from 1 to 8 and slot 0
     * belongs to the root, so the array needs 9 entries.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.generalaty_main, 1);
        sViewsWithIds.put(R.id.tvTimeCount, 2);
        sViewsWithIds.put(R.id.generalaty_middle, 3);
        sViewsWithIds.put(R.id.iv_share, 4);
        sViewsWithIds.put(R.id.pb, 5);
        sViewsWithIds.put(R.id.study_fragment_scroll, 6);
        sViewsWithIds.put(R.id.study_fragment, 7);
        sViewsWithIds.put(R.id.tvdonotknow, 8);
    }
    // views
    public final android.widget.RelativeLayout generalatyMain;
    public final android.widget.TextView generalatyMiddle;
    public final android.widget.ImageView ivShare;
    public final android.widget.LinearLayout llMain;
    public final android.widget.ProgressBar pb;
    public final com.desarrollodroide.libraryfragmenttransactionextended.SlidingRelativeLayout studyFragment;
    public final android.widget.ScrollView studyFragmentScroll;
    public final android.widget.TextView tvTimeCount;
    public final android.widget.TextView tvdonotknow;

    /**
     * The 0 passed to super is the number of observed local fields, and this layout has none. The
     * 9 passed to mapBindings must be one more than the highest slot in sViewsWithIds, otherwise
     * reading bindings[8] would go out of range.
     */
    public ActivityKeywordStudyTestingBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.generalatyMain = (android.widget.RelativeLayout) bindings[1];
        this.generalatyMiddle = (android.widget.TextView) bindings[3];
        this.ivShare = (android.widget.ImageView) bindings[4];
        this.llMain = (android.widget.LinearLayout) bindings[0];
        // Clears the plain tag the layout put on the root after bind has matched it; setRootTag
        // then attaches this binding to the root.
        this.llMain.setTag(null);
        this.pb = (android.widget.ProgressBar) bindings[5];
        this.studyFragment = (com.desarrollodroide.libraryfragmenttransactionextended.SlidingRelativeLayout) bindings[7];
        this.studyFragmentScroll = (android.widget.ScrollView) bindings[6];
        this.tvTimeCount = (android.widget.TextView) bindings[2];
        this.tvdonotknow = (android.widget.TextView) bindings[8];
        setRootTag(root);
        // Marks the binding dirty so that the first scheduled pass runs.
        invalidateAll();
    }

    /**
     * Writes flag 0, the only flag, under the lock so it cannot interleave with the read-and-clear
     * in executeBindings, then schedules a pass through requestRebind.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until the next executeBindings, because the field starts with
     * every bit set and invalidateAll leaves 0x1.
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
     * The layout declares no variables, so every id is refused.
     */
    public boolean setVariable(int variableId, Object variable) {
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and zeroes the flags under the same lock that invalidateAll uses; the layout has no
     * expressions, so no view is updated.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityKeywordStudyTestingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates the layout under the given parent and returns its binding; the cast
     * holds because the layout id is fixed to activity_keyword_study_testing.
     */
    public static ActivityKeywordStudyTestingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (ActivityKeywordStudyTestingBinding) DataBindingUtil.inflate(inflater,
                R.layout.activity_keyword_study_testing, root, attachToRoot, bindingComponent);
    }

    public static ActivityKeywordStudyTestingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, then sends the result through the tag check
     * in bind.
     */
    public static ActivityKeywordStudyTestingBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_keyword_study_testing, null, false), bindingComponent);
    }

    public static ActivityKeywordStudyTestingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Refuses any view whose tag is not exactly the marker string. A null tag fails equals and
     * appears as null in the message, and a null view throws NullPointerException at getTag.
     */
    public static ActivityKeywordStudyTestingBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_keyword_study_testing_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityKeywordStudyTestingBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
