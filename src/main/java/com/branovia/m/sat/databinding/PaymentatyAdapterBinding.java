/*
 * Holds the icon and name views of one payment method row, found once through mapBindings so an
 * adapter can set them directly. A binding comes from inflate, or from bind after it checks the
 * layout tag. The constructor fills the fields, clears the root tag, registers itself on the root
 * and marks itself dirty. With nothing bound by expression, each rebind only resets the flag.
 */
package com.branovia.m.sat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.branovia.m.sat.R;

/**
 * Binding for the paymentaty_adapter layout, a payment method row: icon and name. It has no
 * variables to bind.
 */
public class PaymentatyAdapterBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the icon slot 1 and the name slot 2 in the bindings array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Nonzero means a rebind is pending; it becomes 0x1 in the constructor and 0 after
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slot 0 is the root.
        sViewsWithIds.put(R.id.paymentaty_iv_payimg, 1);
        sViewsWithIds.put(R.id.paymentaty_tv_payname, 2);
    }

    // views
    private final RelativeLayout mboundView0;
    public final ImageView paymentatyIvPayimg;
    public final TextView paymentatyTvPayname;

    public PaymentatyAdapterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 3 covers the root and the two mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The layout tag was only needed for the check in bind and is cleared here.
        this.mboundView0.setTag(null);
        this.paymentatyIvPayimg = (ImageView) bindings[1];
        this.paymentatyTvPayname = (TextView) bindings[2];
        // Stores the binding on the root view for later lookup.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings; hasPendingBindings stays true until then.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending while any flag bit is set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id because the layout has no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 observed fields registered, no change notification ever reaches this method.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting the flag is all a rebind does, as no expressions are bound.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public static PaymentatyAdapterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PaymentatyAdapterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates into the parent, attaching only when attachToRoot is true.
        return DataBindingUtil.<PaymentatyAdapterBinding>inflate(inflater, R.layout.paymentaty_adapter, root, attachToRoot, bindingComponent);
    }

    public static PaymentatyAdapterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static PaymentatyAdapterBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Builds the view with no parent and validates its tag through bind.
        return bind(inflater.inflate(R.layout.paymentaty_adapter, null, false), bindingComponent);
    }

    public static PaymentatyAdapterBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PaymentatyAdapterBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from another layout, or with no tag, throws here.
        if (!"layout/paymentaty_adapter_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PaymentatyAdapterBinding(bindingComponent, view);
    }
}
