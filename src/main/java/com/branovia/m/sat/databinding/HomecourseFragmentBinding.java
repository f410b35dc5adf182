/*
 * Binds the homecourse_fragment layout, whose only mapped view is its FrameLayout root. With a
 * null id map, mapBindings fills just slot 0. The constructor keeps that root privately, clears
 * its layout tag and marks the binding dirty. No variables exist, so executeBindings only resets
 * the flag.
 */
package com.branovia.m.sat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.branovia.m.sat.R;

/**
 * Binding for the homecourse_fragment layout, the course tab; it has only its root and no
 * variables to bind.
 */
public class HomecourseFragmentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null rather than an empty map: no child ids are requested, so mapBindings records only the
     * root.
     */
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Every bit is set at first, then the constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    // views
    private final FrameLayout mboundView0;

    @Override
    protected void executeBindings() {
        // With no variables, the pass has nothing to write and only zeroes the flag, under the
        // lock invalidateAll also takes.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout defines no variables, so every id is refused.
        return false;
    }

    public HomecourseFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One slot, the root; a count of one matches the null id map above.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        // The tag bind just matched is cleared, so the same view cannot pass bind a second time.
        this.mboundView0.setTag(null);
        // Stores the binding on its root view for later lookup from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x1 is used, since nothing else can be dirty.
            mDirtyFlags = 0x1L;
        }
        // Schedules the pass that ends in executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means a scheduled pass has not yet run.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static HomecourseFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static HomecourseFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // With attachToRoot true, the FrameLayout is added to root.
        return DataBindingUtil.<HomecourseFragmentBinding>inflate(inflater, R.layout.homecourse_fragment, root, attachToRoot, bindingComponent);
    }

    public static HomecourseFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static HomecourseFragmentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Parentless inflate, then bind checks the tag.
        return bind(inflater.inflate(R.layout.homecourse_fragment, null, false), bindingComponent);
    }

    public static HomecourseFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static HomecourseFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view inflated from homecourse_fragment and not yet bound carries this tag;
        // anything else throws.
        if (!"layout/homecourse_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomecourseFragmentBinding(bindingComponent, view);
    }
}
