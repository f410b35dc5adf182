package com.branovia.m.sat.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.branovia.m.sat.R;

/**
 * Holds the order row views for myorderaty_adapter, including the payment button. It binds no
 * data, so the adapter must set every field itself each time a row is reused.
 */
public class MyorderatyAdapterBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Six ids take slots 1 to 6 and the root takes slot 0, which gives the 7 passed to
        // mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.myorder_adapter_state, 1);
        sViewsWithIds.put(R.id.myorder_adapter_ordernum, 2);
        sViewsWithIds.put(R.id.myorder_adapter_price, 3);
        sViewsWithIds.put(R.id.myorder_adapter_title, 4);
        sViewsWithIds.put(R.id.myorder_adapter_time, 5);
        sViewsWithIds.put(R.id.myorder_adapter_bt_payment, 6);
    }

    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.Button myorderAdapterBtPayment;
    public final android.widget.TextView myorderAdapterOrdernum;
    public final android.widget.TextView myorderAdapterPrice;
    public final android.widget.TextView myorderAdapterState;
    public final android.widget.TextView myorderAdapterTime;
    public final android.widget.TextView myorderAdapterTitle;

    public MyorderatyAdapterBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared after mapping, so calling bind again on a reused row view
        // throws rather than binding twice.
        this.mboundView0.setTag(null);
        this.myorderAdapterBtPayment = (android.widget.Button) bindings[6];
        this.myorderAdapterOrdernum = (android.widget.TextView) bindings[2];
        this.myorderAdapterPrice = (android.widget.TextView) bindings[3];
        this.myorderAdapterState = (android.widget.TextView) bindings[1];
        this.myorderAdapterTime = (android.widget.TextView) bindings[5];
        this.myorderAdapterTitle = (android.widget.TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Only flag 0 exists. It starts with all bits set, so a pass is pending from
                // construction.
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
        // No variables exist, so every id returns false.
        switch(variableId) {
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Cleared under the lock so flags set by another thread are not dropped. Nothing else
            // runs in the pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    public static MyorderatyAdapterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MyorderatyAdapterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.myorderaty_adapter, root, attachToRoot, bindingComponent);
    }

    public static MyorderatyAdapterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static MyorderatyAdapterBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflating with a null parent drops the row's layout params. The three-argument inflate
        // with a parent keeps them.
        return bind(inflater.inflate(R.layout.myorderaty_adapter, null, false), bindingComponent);
    }

    public static MyorderatyAdapterBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MyorderatyAdapterBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only the root of myorderaty_adapter passes this check. A null tag or any other tag
        // throws.
        if (!"layout/myorderaty_adapter_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyorderatyAdapterBinding(bindingComponent, view);
    }
}
