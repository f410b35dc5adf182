/*
 * Wraps the activity_startup_home_page layout and holds only its RelativeLayout root. It offers
 * one inflate overload, using the default DataBindingComponent, and a bind that checks the root's
 * layout tag before building the binding. No variables or observed fields exist, so the dirty flag
 * is the only state.
 */
package com.branovia.m.sat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.branovia.m.sat.R;

/**
 * Binding for the activity_startup_home_page layout. The splash looks its views up itself, so only
 * the root is held; there are no variables to bind.
 */
public class ActivityStartupHomePageBinding extends ViewDataBinding {
    private long mDirtyFlags = -1L;

    private final RelativeLayout mboundView0;

    public ActivityStartupHomePageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // No include or id table is passed, so mapBindings collects just the root into the single
        // slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, null, null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The binding starts dirty and asks for a rebind, which only clears mDirtyFlags.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static ActivityStartupHomePageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Hands inflation to DataBindingUtil with this layout's resource id and the default
        // component.
        return DataBindingUtil.<ActivityStartupHomePageBinding>inflate(inflater, R.layout.activity_startup_home_page, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityStartupHomePageBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view without this layout's tag throws before any binding is made.
        if (!"layout/activity_startup_home_page_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityStartupHomePageBinding(bindingComponent, view);
    }
}
