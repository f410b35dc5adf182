/*
 * Gives code typed access to the RadioGroup and one RadioButton of the activity_main layout, plus
 * the private root. Instances come from the inflate overloads or from bind. bind rejects views
 * without the matching root tag. The constructor maps three slots once, stores this binding on the
 * root and marks it dirty. Because the layout binds nothing, the dirty flags are only set by
 * invalidateAll and cleared by executeBindings, both under a lock on this object.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.branovia.m.sat.R;

/**
 * Binding for the activity_main layout: the tab bar of the home tabs (the fragments go in the
 * content container above it). It has no variables to bind.
 */
public class ActivityMainBinding extends ViewDataBinding {
    /**
     * No included layouts, so this is null.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * View id to slot index, read by mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits set at the start, so hasPendingBindings is true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slot 0 is the root.
        sViewsWithIds.put(R.id.main_rg, 1);
        // Only ids listed here get fields; other views in the layout are reached through the root.
        sViewsWithIds.put(R.id.rb2, 2);
    }

    // views
    public final RadioGroup mainRg;
    /**
     * Slot 0, the root LinearLayout, kept private.
     */
    private final LinearLayout mboundView0;
    public final RadioButton rb2;

    @Override
    protected void executeBindings() {
        // Clears the flags under the lock; there are no expressions to evaluate.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables in this layout; every id returns false.
        return false;
    }

    public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 tells the base class that no observable fields are tracked.
        super(bindingComponent, root, 0);
        // Three slots: the root, the RadioGroup and rb2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag on the root after mapping, so bind on this view again fails its
        // tag check.
        this.mboundView0.setTag(null);
        this.mainRg = (RadioGroup) bindings[1];
        this.rb2 = (RadioButton) bindings[2];
        // Attaches this binding to the root for later lookup through DataBindingUtil.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single flag and schedules a rebind.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checked under the lock so a concurrent executeBindings cannot be half-seen.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so there is never a rebind to trigger.
        return false;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into the parent and attaches the view when attachToRoot is
        // true.
        return DataBindingUtil.<ActivityMainBinding>inflate(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with a null parent, not attached, then checks the tag in bind.
        return bind(inflater.inflate(R.layout.activity_main, null, false), bindingComponent);
    }

    public static ActivityMainBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMainBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any tag other than layout/activity_main_0, including null, throws a RuntimeException.
        if (!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainBinding(bindingComponent, view);
    }
}
