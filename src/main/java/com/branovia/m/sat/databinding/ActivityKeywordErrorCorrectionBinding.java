/*
 * Exposes the ListView and root of the activity_keyword_error_correction layout as fields, found
 * once by mapBindings when an instance is built. Instances come from the static inflate overloads
 * or from bind. bind accepts only a view whose tag matches this layout's root. The dirty flags
 * start all set and are cleared by executeBindings under a lock on this object. The layout binds
 * no data, so hasPendingBindings only reflects whether a rebind has been requested since the last
 * one ran.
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
import android.widget.ListView;

import com.branovia.m.sat.R;

/**
 * Binding for the activity_keyword_error_correction layout: the list of problem kinds of the
 * word-error sheet. It has no variables to bind.
 */
public class ActivityKeywordErrorCorrectionBinding extends ViewDataBinding {
    /**
     * No included layouts, so mapBindings gets null for includes.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * View id to slot index, filled in the static block and read by mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slot 0 is the root; the constructor casts each slot below to its view type.
        sViewsWithIds.put(R.id.list, 1);
    }

    // views
    public final ListView list;
    /**
     * Slot 0 holds the root, kept private; callers use getRoot or the list field.
     */
    private final LinearLayout rootView;

    public ActivityKeywordErrorCorrectionBinding(DataBindingComponent bindingComponent, View root) {
        // Passing 0 tells ViewDataBinding that no observable fields are tracked.
        super(bindingComponent, root, 0);
        // Two slots: 0 for the root LinearLayout and 1 for the ListView.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.list = (ListView) bindings[1];
        this.rootView = (LinearLayout) bindings[0];
        // Clears the root's layout tag after mapping. Binding the same view again then fails the
        // check in bind.
        this.rootView.setTag(null);
        setRootTag(root);
        // Starts in the dirty state, so the first executePendingBindings runs executeBindings
        // once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One flag bit; setting it and calling requestRebind marks a rebind as pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the all-ones start value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist in this layout, so each id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the flags under the lock; with nothing bound, no view is changed.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityKeywordErrorCorrectionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityKeywordErrorCorrectionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into the given parent, which supplies layout params and may
        // take the view when attachToRoot is true.
        return (ActivityKeywordErrorCorrectionBinding)DataBindingUtil.<ActivityKeywordErrorCorrectionBinding>inflate(inflater, R.layout.activity_keyword_error_correction, root, attachToRoot, bindingComponent);
    }
    public static ActivityKeywordErrorCorrectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityKeywordErrorCorrectionBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with a null parent and no attach, then validates the view through bind.
        return bind(inflater.inflate(R.layout.activity_keyword_error_correction, null, false), bindingComponent);
    }
    public static ActivityKeywordErrorCorrectionBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityKeywordErrorCorrectionBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag must equal layout/activity_keyword_error_correction_0 exactly; a null or
        // different tag throws a RuntimeException.
        if (!"layout/activity_keyword_error_correction_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityKeywordErrorCorrectionBinding(bindingComponent, view);
    }
}
