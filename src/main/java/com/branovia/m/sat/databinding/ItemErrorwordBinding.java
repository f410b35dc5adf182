/*
 * Wraps one word row: its root LinearLayout and three text views become final fields, found
 * through the static id-to-slot table. Every static factory ends in the constructor, which maps
 * the views, clears the root tag, stores the binding and requests a first rebind. Since the row
 * binds no variables, the rebind only moves the dirty mask to zero.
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
 * Binding for the item_errorword row of the new-word book: number, word and translation.
 */
public class ItemErrorwordBinding extends ViewDataBinding {
    /**
     * Null: the layout has no include tags to bind.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot indexes here must line up with the bindings indexes in the constructor; txt_num is slot
     * 3, read as txtNum.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slot 0 is the root; the constructor casts each slot below to its view type.
        sViewsWithIds.put(R.id.txt_id, 1);
        sViewsWithIds.put(R.id.txt_title, 2);
        sViewsWithIds.put(R.id.txt_num, 3);
    }

    // views
    private final LinearLayout rootView;
    public final TextView txtId;
    public final TextView txtNum;
    public final TextView txtTitle;

    public ItemErrorwordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root at 0 and txt_id, txt_title, txt_num at 1 to 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootView = (LinearLayout) bindings[0];
        // The root loses its layout tag here, so a second bind on it throws.
        this.rootView.setTag(null);
        this.txtId = (TextView) bindings[1];
        this.txtNum = (TextView) bindings[3];
        this.txtTitle = (TextView) bindings[2];
        setRootTag(root);
        // Sets the mask to 1 and queues executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The actual rebind happens later, when the framework runs executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The long is read under the same lock it is written under, which keeps the read
            // consistent with the writers.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed; returning false means no field change dirties the binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Read and reset happen in one locked step, so no invalidateAll can slip between them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ItemErrorwordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemErrorwordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates and returns this binding type, honouring root and attachToRoot.
        return (ItemErrorwordBinding)DataBindingUtil.<ItemErrorwordBinding>inflate(inflater, R.layout.item_errorword, root, attachToRoot, bindingComponent);
    }
    public static ItemErrorwordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemErrorwordBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Parentless inflate, then the tag check in bind.
        return bind(inflater.inflate(R.layout.item_errorword, null, false), bindingComponent);
    }
    public static ItemErrorwordBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemErrorwordBinding bind(View view, DataBindingComponent bindingComponent) {
        // Null or foreign tags fail the equals check and throw with the tag in the message.
        if (!"layout/item_errorword_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemErrorwordBinding(bindingComponent, view);
    }
}
