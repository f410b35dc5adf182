/*
 * Binds the item_option_of_keyword_part layout through its root only. The child-id map is empty,
 * so mapBindings fills a single slot and the binding exposes no child views. Construction clears
 * the root's layout tag, attaches the binding to the root and marks one dirty bit. A scheduled
 * executeBindings later clears that bit without writing to any view, because nothing is bound. The
 * inflate overloads and bind all end in the constructor, after bind has checked the layout tag.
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

import com.branovia.m.sat.R;

/**
 * Binding for the item_option_of_keyword_part row. The drill fragments inflate this row without
 * data binding and find tvOption by id, so the binding holds only the root.
 */
public class ItemOptionOfKeywordPartBinding extends ViewDataBinding {
    /**
     * No included binding layouts, so nothing extra is mapped.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Empty rather than null, with the same effect: no child id maps to a slot, so only the root
     * is collected.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    // views
    private final LinearLayout rootView;

    public ItemOptionOfKeywordPartBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One slot, holding the root LinearLayout; a root of another type throws
        // ClassCastException on the cast below.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.rootView = (LinearLayout) bindings[0];
        // Clears the tag bind checks, so the same root cannot be bound twice.
        this.rootView.setTag(null);
        setRootTag(root);
        // Replaces the all-bits start value with one bit and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One non-zero bit is all hasPendingBindings needs.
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
        // With no variables declared, every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change is reported as needing a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and resetting under one lock keeps a concurrent invalidateAll from being lost in
        // between.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ItemOptionOfKeywordPartBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemOptionOfKeywordPartBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // attachToRoot decides whether the row is added to root, and a non-null root supplies its
        // layout params.
        return (ItemOptionOfKeywordPartBinding)DataBindingUtil.<ItemOptionOfKeywordPartBinding>inflate(inflater, R.layout.item_option_of_keyword_part, root, attachToRoot, bindingComponent);
    }
    public static ItemOptionOfKeywordPartBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemOptionOfKeywordPartBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // A null parent leaves the row detached with no parent LayoutParams before bind checks its
        // tag.
        return bind(inflater.inflate(R.layout.item_option_of_keyword_part, null, false), bindingComponent);
    }
    public static ItemOptionOfKeywordPartBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemOptionOfKeywordPartBinding bind(View view, DataBindingComponent bindingComponent) {
        // Anything but this layout's still-tagged root, including a null tag, throws here.
        if (!"layout/item_option_of_keyword_part_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOptionOfKeywordPartBinding(bindingComponent, view);
    }
}
