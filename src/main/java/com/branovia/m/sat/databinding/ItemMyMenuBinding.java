/*
 * Binds the item_my_menu cell, an image over a text. The constructor maps the root, ivIcon and
 * tvTxt from a three-slot array and exposes the two child views. There is nothing to bind, so
 * dirty tracking is one bit: invalidateAll sets it and requests a rebind, hasPendingBindings
 * reports it, and executeBindings clears it. The static inflate overloads lead either through
 * DataBindingUtil or through bind, which checks the root's layout tag before constructing.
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
 * Binding for the item_my_menu layout: one cell of the "mine" menu grid, an icon over its title.
 * It has no variables to bind.
 */
public class ItemMyMenuBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each child id to its slot. The constructor depends on iv_icon being at 1 and tv_txt at
     * 2.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;

    static {
        // Slot 0 is the root.
        sViewsWithIds.put(R.id.iv_icon, 1);
        sViewsWithIds.put(R.id.tv_txt, 2);
    }

    // views
    public final ImageView ivIcon;
    private final LinearLayout mboundView0;
    public final TextView tvTxt;

    @Override
    protected void executeBindings() {
        // Clearing is the whole rebind, because no view values are computed.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Declines every variable id, because the layout defines none.
        return false;
    }

    public ItemMyMenuBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root at 0 and the two registered ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that bind requires, so the root cannot be bound twice.
        this.mboundView0.setTag(null);
        // Throws ClassCastException if the view with iv_icon is not an ImageView.
        this.ivIcon = (ImageView) bindings[1];
        this.tvTxt = (TextView) bindings[2];
        setRootTag(root);
        // Leaves one bit set until the scheduled executeBindings runs.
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
            // Reading under the lock pairs with the locked writes in invalidateAll and
            // executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static ItemMyMenuBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMyMenuBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns its binding. attachToRoot decides
        // whether the cell is added to root.
        return DataBindingUtil.<ItemMyMenuBinding>inflate(inflater, R.layout.item_my_menu, root, attachToRoot, bindingComponent);
    }

    public static ItemMyMenuBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMyMenuBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates a detached cell, then checks its tag through bind.
        return bind(inflater.inflate(R.layout.item_my_menu, null, false), bindingComponent);
    }

    public static ItemMyMenuBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMyMenuBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root from another layout, or one whose tag was already cleared, is rejected here.
        if (!"layout/item_my_menu_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMyMenuBinding(bindingComponent, view);
    }
}
