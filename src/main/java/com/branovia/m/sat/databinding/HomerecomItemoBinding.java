/*
 * Binds one homerecom_itemo cell: an image slot and a text slot under a LinearLayout root.
 * mapBindings fills three slots, root plus the two registered ids, and the constructor casts them
 * to their fields. The root stays private, and both children are public for callers to fill. No
 * variables are accepted, so the dirty flag is set by invalidateAll and cleared by executeBindings
 * without updating any view.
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
 * Binding for the homerecom_itemo layout: one cell of the home nav grid, an icon over its text.
 * It has no variables to bind.
 */
public class HomerecomItemoBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Begins with all bits set; invalidateAll in the constructor replaces that with 0x1.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slot 0 is the root.
        sViewsWithIds.put(R.id.img_recycler, 1);
        sViewsWithIds.put(R.id.txt_recycler, 2);
    }

    // views
    public final ImageView imgRecycler;
    private final LinearLayout mboundView0;
    public final TextView txtRecycler;

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the flag; there is nothing to write because the binding has no
            // variables.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is declined, since the layout declares none.
        return false;
    }

    public HomerecomItemoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots cover root 0 plus ids 1 and 2. A missing id leaves its field null.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the layout tag bind relied on, so a second bind of this view throws.
        this.mboundView0.setTag(null);
        this.imgRecycler = (ImageView) bindings[1];
        this.txtRecycler = (TextView) bindings[2];
        // Records the binding on the root view for later lookup from the view.
        setRootTag(root);
        // Leaves the flag at 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the one bit this class uses.
            mDirtyFlags = 0x1L;
        }
        // Schedules the pass that ends in executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports true until the scheduled pass clears the flag.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never asks for a rebind.
        return false;
    }

    public static HomerecomItemoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static HomerecomItemoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // attachToRoot true adds the cell to root; false uses root only for layout parameters.
        return DataBindingUtil.<HomerecomItemoBinding>inflate(inflater, R.layout.homerecom_itemo, root, attachToRoot, bindingComponent);
    }

    public static HomerecomItemoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static HomerecomItemoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then bind checks the tag.
        return bind(inflater.inflate(R.layout.homerecom_itemo, null, false), bindingComponent);
    }

    public static HomerecomItemoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static HomerecomItemoBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for any view not inflated from homerecom_itemo, or for one already bound, because
        // its tag was cleared.
        if (!"layout/homerecom_itemo_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomerecomItemoBinding(bindingComponent, view);
    }
}
