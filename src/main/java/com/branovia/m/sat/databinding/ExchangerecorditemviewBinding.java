/*
 * Binds the layout exchangerecorditemview to typed fields: a View at slot 1 and four TextViews at
 * slots 2–5, under a LinearLayout root at slot 0 that stays private. The layout has no include
 * tags, variables or expressions. So the dirty-flag cycle tracks one invalidate bit and writes
 * nothing to the views, and the work here is mapping the tree once in the constructor.
 */
package com.branovia.m.sat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branovia.m.sat.R;

public class ExchangerecorditemviewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ids map to slots 1–5. The constructor reads tvCtime from slot 3 and tvAmt from slot 4,
        // so the slot order is not the order of the fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line, 1);
        sViewsWithIds.put(R.id.tvAction, 2);
        sViewsWithIds.put(R.id.tvCtime, 3);
        sViewsWithIds.put(R.id.tvAmt, 4);
        sViewsWithIds.put(R.id.tvAmta, 5);
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final View line;
    /**
     * The root, taken from slot 0; it has no id entry, so it is found by its tag.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvAction;
    @NonNull
    public final TextView tvAmt;
    @NonNull
    public final TextView tvAmta;
    @NonNull
    public final TextView tvCtime;

    public ExchangerecorditemviewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means no observed fields, so onFieldChange never asks for a rebind.
        super(bindingComponent, root, 0);
        // Six slots: the root at 0 plus the five ids. A new entry at slot 6 would need this raised
        // to 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.line = (View) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag once it has been mapped; bind checked that tag before this
        // constructor ran.
        this.mboundView0.setTag(null);
        this.tvAction = (TextView) bindings[2];
        this.tvAmt = (TextView) bindings[4];
        this.tvAmta = (TextView) bindings[5];
        this.tvCtime = (TextView) bindings[3];
        setRootTag(root);
        // Replaces the starting all-bits value of mDirtyFlags with flag 0 and schedules the first
        // pass.
        invalidateAll();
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    @NonNull
    public static ExchangerecorditemviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ExchangerecorditemviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ExchangerecorditemviewBinding) DataBindingUtil.inflate(inflater, R.layout.exchangerecorditemview, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ExchangerecorditemviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ExchangerecorditemviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout_* attributes have no parent to apply to.
        // The view is then passed to bind for the tag check.
        return bind(inflater.inflate(R.layout.exchangerecorditemview, null, false), bindingComponent);
    }

    public static ExchangerecorditemviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public static ExchangerecorditemviewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws unless the view's tag is exactly layout/exchangerecorditemview_0; a null tag also
        // fails.
        if (!"layout/exchangerecorditemview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ExchangerecorditemviewBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
