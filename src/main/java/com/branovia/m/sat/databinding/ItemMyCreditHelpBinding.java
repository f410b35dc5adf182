/*
 * Binds the item_my_credit_help row. Only its root LinearLayout is mapped, so the binding exposes
 * no child views. Construction maps the single root slot, stores the binding on the root and marks
 * one pending bit. That bit survives until the scheduled executeBindings clears it, because no
 * variables or observables exist. The inflate overloads and bind all reach the constructor, and
 * bind first checks the root's layout tag.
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
 * Binding for the item_my_credit_help layout (a help row); its texts are reached by id, so only the
 * root is bound. It has no variables to bind.
 */
public class ItemMyCreditHelpBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null rather than empty, because no child ids are mapped and mapBindings then fills only the
     * root slot.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;

    // views
    private final LinearLayout mboundView0;

    public ItemMyCreditHelpBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One slot: index 0 is the root and nothing else is collected.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the layout tag that bind looks for, so binding this same root again throws.
        this.mboundView0.setTag(null);
        // Puts this binding on the root so DataBindingUtil can return it for that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value makes hasPendingBindings report true, and the single bit keeps
            // that true until executeBindings runs.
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
        // No variable ids exist here, so all of them are declined with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change notice can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the bit under the same lock as invalidateAll keeps the two from interleaving.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public static ItemMyCreditHelpBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMyCreditHelpBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemMyCreditHelpBinding>inflate(inflater, R.layout.item_my_credit_help, root, attachToRoot, bindingComponent);
    }

    public static ItemMyCreditHelpBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMyCreditHelpBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, then passes the detached root through
        // the same tag check as bind.
        return bind(inflater.inflate(R.layout.item_my_credit_help, null, false), bindingComponent);
    }

    public static ItemMyCreditHelpBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMyCreditHelpBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root still carrying this layout's tag is accepted. A null tag or another layout's
        // tag throws.
        if (!"layout/item_my_credit_help_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMyCreditHelpBinding(bindingComponent, view);
    }
}
