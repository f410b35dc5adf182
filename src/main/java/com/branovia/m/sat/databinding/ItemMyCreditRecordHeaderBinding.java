/*
 * Binds the item_my_credit_record_header layout, which holds two text views. The constructor maps
 * the root plus the money and message views into a three-slot array and exposes the two views for
 * callers to fill. With no bound variables, invalidateAll only sets and schedules one dirty bit,
 * and executeBindings only clears it. Instances come from the static inflate overloads or from
 * bind, and bind accepts only a root tagged for this layout.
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
import android.widget.TextView;

import com.branovia.m.sat.R;

/**
 * Binding for the item_my_credit_record_header layout: the coin balance and its message. It has no
 * variables to bind.
 */
public class ItemMyCreditRecordHeaderBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Shared by all instances, and read by mapBindings to know which child ids go to which slot.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;

    static {
        // Slot 0 is the root.
        sViewsWithIds.put(R.id.tvMoney, 1);
        // tvMessage takes slot 2, matching the cast of bindings[2] in the constructor.
        sViewsWithIds.put(R.id.tvMessage, 2);
    }

    // views
    private final LinearLayout mboundView0;
    public final TextView tvMessage;
    public final TextView tvMoney;

    public ItemMyCreditRecordHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: root, tvMoney and tvMessage.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the root's layout tag, which stops a second bind on the same view.
        this.mboundView0.setTag(null);
        this.tvMoney = (TextView) bindings[1];
        this.tvMessage = (TextView) bindings[2];
        // Attaches this binding to the root so it can be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Keeps hasPendingBindings true from here until the scheduled executeBindings runs.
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
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so false is returned for every id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are watched, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the bit, because the layout has no expressions to evaluate.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public static ItemMyCreditRecordHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Falls back to DataBindingUtil's default component, which is null unless one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMyCreditRecordHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemMyCreditRecordHeaderBinding>inflate(inflater, R.layout.item_my_credit_record_header, root, attachToRoot, bindingComponent);
    }

    public static ItemMyCreditRecordHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMyCreditRecordHeaderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The root is inflated with no parent, so its layout_ attributes get no LayoutParams until
        // it is added somewhere.
        return bind(inflater.inflate(R.layout.item_my_credit_record_header, null, false), bindingComponent);
    }

    public static ItemMyCreditRecordHeaderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMyCreditRecordHeaderBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null tag also lands here, because equals is called on the literal.
        if (!"layout/item_my_credit_record_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMyCreditRecordHeaderBinding(bindingComponent, view);
    }
}
