/*
 * Binds the item_report layout to typed view references. The static factories inflate the layout
 * or take an existing root, and bind checks the root's tag before the constructor maps its six
 * id-bearing children into public fields. The layout declares no variables, so the dirty-flag
 * methods only track whether a rebind was requested, and running one writes nothing to the views.
 */
package com.branovia.m.sat.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.branovia.m.sat.R;

public class ItemReportBinding extends ViewDataBinding {

    /**
     * Null because this layout has no include tags, so no nested bindings are created during
     * mapping.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the array mapBindings returns; slot 0 is kept for the
        // root, so these run 1 to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vTag, 1);
        sViewsWithIds.put(R.id.ivTag, 2);
        sViewsWithIds.put(R.id.tvTag, 3);
        sViewsWithIds.put(R.id.tvTime, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.tvIntro, 6);
    }

    public final android.widget.ImageView ivTag;
    private final android.widget.FrameLayout mboundView0;
    public final android.widget.TextView tvIntro;
    public final android.widget.TextView tvTag;
    public final android.widget.TextView tvTime;
    public final android.widget.TextView tvTitle;
    public final android.view.View vTag;

    public ItemReportBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots hold the root at index 0 plus the six ids above; each cast below reads the
        // slot given to that id, so vTag comes from index 1 and tvIntro from index 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.ivTag = (android.widget.ImageView) bindings[2];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's plain tag once mapping is done, so a later static bind on this same
        // root fails the tag check.
        this.mboundView0.setTag(null);
        this.tvIntro = (android.widget.TextView) bindings[6];
        this.tvTag = (android.widget.TextView) bindings[3];
        this.tvTime = (android.widget.TextView) bindings[4];
        this.tvTitle = (android.widget.TextView) bindings[5];
        this.vTag = (android.view.View) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Replaces the all-bits start value with the single full-rebind bit, so
                // hasPendingBindings stays true until executeBindings runs.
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
            // Reads and zeroes the flags in one locked step, so an invalidateAll from another
            // thread is either consumed here or left set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    public static ItemReportBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemReportBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_report, root, attachToRoot, bindingComponent);
    }

    public static ItemReportBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemReportBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then relies on bind's tag check to confirm the
        // view is this layout.
        return bind(inflater.inflate(R.layout.item_report, null, false), bindingComponent);
    }

    public static ItemReportBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemReportBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view with no tag fails here too, since equals with a null argument returns false.
        if (!"layout/item_report_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemReportBinding(bindingComponent, view);
    }
}
