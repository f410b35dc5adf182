/*
 * Binds the one-view cargodetailgvview layout, whose root Button is exposed as cargoBt. It has no
 * includes and no observed fields. mDirtyFlags tracks only whether invalidateAll has been called
 * since the last executeBindings. The static inflate and bind methods check the root tag and build
 * an instance.
 */
package com.branovia.m.sat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.branovia.m.sat.R;

public class CargodetailgvviewBinding extends ViewDataBinding {
    /**
     * Null because the layout has no included layouts.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because the only view is the root, which mapBindings finds without an id table.
     */
    private static final SparseIntArray sViewsWithIds = null;
    public final Button cargoBt;
    private long mDirtyFlags;

    public CargodetailgvviewBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 means no local fields are observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // One slot is enough, since the root Button is the only mapped view.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.cargoBt = (Button) bindings[0];
        // The binding tag is cleared from the root once the view has been mapped.
        this.cargoBt.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * There is no nested binding here, so only this object's flag is set to 1 before a rebind is
     * scheduled.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Has no nested binding to consult, so the answer depends only on whether mDirtyFlags is
     * nonzero.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Every variable id is rejected and false is returned.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flags to 0 under the lock. No view is updated here.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static CargodetailgvviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CargodetailgvviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (CargodetailgvviewBinding) DataBindingUtil.inflate(inflater, R.layout.cargodetailgvview, root, attachToRoot, bindingComponent);
    }

    public static CargodetailgvviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static CargodetailgvviewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.cargodetailgvview, null, false), bindingComponent);
    }

    public static CargodetailgvviewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws a RuntimeException that names the tag found unless the view carries this layout's
     * root tag.
     */
    public static CargodetailgvviewBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/cargodetailgvview_0".equals(view.getTag())) {
            return new CargodetailgvviewBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
