/*
 * Keeps direct references to the picture, name and coin text of one shop grid cell, mapped once at
 * construction. Instances come from inflate or from bind, which checks the layout tag first. The
 * constructor places the views into slots, clears the root tag, registers itself on the root and
 * requests a rebind. That rebind only resets the dirty flag, since no variables or expressions
 * exist.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branovia.m.sat.R;

/**
 * Binding for the shopgvview layout, a shop grid cell: picture, name and coin price. It has no
 * variables to bind.
 */
public class ShopgvviewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the three view ids to slots 1 to 3; the constructor reads the same indexes.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * The starting -1 is replaced by 0x1 in the constructor; either value counts as pending.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slot 0 is the root.
        sViewsWithIds.put(R.id.img, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.coin, 3);
    }

    // views
    public final TextView coin;
    public final ImageView img;
    private final LinearLayout mboundView0;
    public final TextView title;

    public ShopgvviewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 4 is the root plus the three mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that bind required.
        this.mboundView0.setTag(null);
        this.img = (ImageView) bindings[1];
        this.title = (TextView) bindings[2];
        this.coin = (TextView) bindings[3];
        // Saves the binding on the root for DataBindingUtil.getBinding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Queues executeBindings, which brings the flag back to 0.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from invalidateAll until the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id gets false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields were registered, so no rebind starts here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only the flag is cleared; no view values are bound.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public static ShopgvviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ShopgvviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, attaching to the parent only when attachToRoot is
        // true.
        return DataBindingUtil.<ShopgvviewBinding>inflate(inflater, R.layout.shopgvview, root, attachToRoot, bindingComponent);
    }

    public static ShopgvviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ShopgvviewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent, then checked and wrapped by bind.
        return bind(inflater.inflate(R.layout.shopgvview, null, false), bindingComponent);
    }

    public static ShopgvviewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ShopgvviewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for any tag other than this layout's, including a missing one.
        if (!"layout/shopgvview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ShopgvviewBinding(bindingComponent, view);
    }
}
