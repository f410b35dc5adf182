/*
 * Holds direct references to the views of the activity_modular layout, so callers can reach them
 * without looking them up by id. A static table maps five view ids to slots 1 to 5 of the array
 * that mapBindings fills. Slot 0 is the root RelativeLayout, and the constructor casts each slot
 * into its field. The class declares no variables and observes no fields, so its dirty flag only
 * records that a rebind was requested, and executeBindings clears it without setting anything on
 * the views.
 */
package com.branovia.m.sat.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.branovia.m.sat.R;

public class ActivityModularBinding extends ViewDataBinding {

    /**
     * No included layouts, so mapBindings resolves views from the id table alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Each entry maps a view id to its slot in the bindings array; these slot numbers must
        // match the indexes read in the constructor, or a cast there would pick up the wrong view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txt_title, 1);
        sViewsWithIds.put(R.id.Content, 2);
        sViewsWithIds.put(R.id.rl, 3);
        sViewsWithIds.put(R.id.txt_test, 4);
        sViewsWithIds.put(R.id.txt_word, 5);
    }

    public final cn.iwgang.familiarrecyclerview.FamiliarRecyclerView Content;
    public final android.widget.RelativeLayout rl;
    public final TextView txtTest;
    public final TextView txtTitle;
    public final TextView txtWord;
    private final RelativeLayout mboundView0;
    /**
     * Starts with every bit set, so the binding counts as pending; the constructor's invalidateAll
     * then narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityModularBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The third argument is the number of observed local fields; this layout has none, which
        // is why onFieldChange returns false.
        super(bindingComponent, root, 0);
        // Walks the tree under root and returns six slots: slot 0 for the root itself and slots 1
        // to 5 for the ids in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.Content = (cn.iwgang.familiarrecyclerview.FamiliarRecyclerView) bindings[2];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that bind compared against the layout name, once the root has passed that
        // check.
        this.mboundView0.setTag(null);
        this.rl = (android.widget.RelativeLayout) bindings[3];
        this.txtTest = (android.widget.TextView) bindings[4];
        this.txtTitle = (android.widget.TextView) bindings[1];
        this.txtWord = (android.widget.TextView) bindings[5];
        // Stores this binding on the root view, so DataBindingUtil can later return it for that
        // view.
        setRootTag(root);
        // Marks the binding dirty and schedules its first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x1 is the only flag this class uses.
            mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule an executeBindings pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock as the writers, because a long write is not guaranteed atomic
        // across threads.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every variableId is rejected with false.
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
        // Takes and clears the flags in one locked step, so a request that arrives during the pass
        // stays pending for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ActivityModularBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default DataBindingComponent held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityModularBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under root, attaching it only when attachToRoot is
        // true, and returns the binding it builds.
        return (ActivityModularBinding)android.databinding.DataBindingUtil.<ActivityModularBinding>inflate(inflater, com.branovia.m.sat.R.layout.activity_modular, root, attachToRoot, bindingComponent);
    }
    public static ActivityModularBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityModularBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params are applied, then goes through the
        // tag check in bind.
        return bind(inflater.inflate(com.branovia.m.sat.R.layout.activity_modular, null, false), bindingComponent);
    }
    public static ActivityModularBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityModularBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any other tag fails here, including null, because equals on a string literal returns
        // false for null.
        if (!"layout/activity_modular_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityModularBinding(bindingComponent, view);
    }
}
