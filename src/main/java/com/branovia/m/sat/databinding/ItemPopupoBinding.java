/*
 * Keeps typed references to the three id-bearing text views of the item_popupo layout and its
 * root, found once through mapBindings so callers set text directly. An instance comes from
 * inflate or from bind, which rejects any view lacking the item_popupo layout tag. The constructor
 * fills the fields, drops the root tag, attaches itself to the root and requests a rebind. There
 * are no variables or observed fields, so each rebind only resets the dirty flags.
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
 * Binding for the item_popupo layout: a read-only question row with its analysis, which starts
 * hidden. It has no variables to bind.
 */
public class ItemPopupoBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each put gives a view id a slot; mapBindings uses it to place the matching view in the
     * bindings array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slot 0 is the root; the other slots follow these puts.
        sViewsWithIds.put(R.id.txt_content, 1);
        sViewsWithIds.put(R.id.txt_detail_title, 2);
        sViewsWithIds.put(R.id.txt_detail_result, 3);
    }

    // views
    private final LinearLayout mboundView0;
    public final TextView txtContent;
    public final TextView txtDetailResult;
    public final TextView txtDetailTitle;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clears the dirty flags under the lock; no expressions are bound, so no view is changed.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so false is returned for any id.
        return false;
    }

    public ItemPopupoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 4 is the root slot plus slots 1 to 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout tag that bind checked.
        this.mboundView0.setTag(null);
        this.txtContent = (TextView) bindings[1];
        // Fields take their slot from the static puts, not from declaration order: the result view
        // is slot 3 and the title slot 2.
        this.txtDetailResult = (TextView) bindings[3];
        this.txtDetailTitle = (TextView) bindings[2];
        // Puts this binding on the root so DataBindingUtil.getBinding can return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Queues executeBindings, after which hasPendingBindings returns false again.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registered 0 observed fields, so no change ever arrives here to start a
        // rebind.
        return false;
    }

    public static ItemPopupoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemPopupoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemPopupoBinding)DataBindingUtil.<ItemPopupoBinding>inflate(inflater, R.layout.item_popupo, root, attachToRoot, bindingComponent);
    }
    public static ItemPopupoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemPopupoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and passes the result through the tag check in bind.
        return bind(inflater.inflate(R.layout.item_popupo, null, false), bindingComponent);
    }
    public static ItemPopupoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemPopupoBinding bind(View view, DataBindingComponent bindingComponent) {
        // A missing tag fails too, since equals with null is false; the exception names the tag
        // that was found.
        if (!"layout/item_popupo_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPopupoBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
