/*
 * Provides typed fields for the views of the homecourse_item layout: an image, a detail container
 * and three text views under a RelativeLayout root. Construction fills a six-slot array through
 * mapBindings using the static id table, casts each slot into its field, and then marks the
 * binding dirty. The layout binds no variables, so executeBindings does nothing but reset the
 * flags. The static inflate and bind overloads create instances, and bind throws unless the view's
 * tag belongs to this layout.
 */
package com.branovia.m.sat.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.branovia.m.sat.R;

public class HomecourseItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // rl_detail becomes slot 1 and field rlDetail. Field names drop the underscores, so
        // txt_art_title becomes txtArtTitle at slot 3.
        sViewsWithIds.put(R.id.rl_detail, 1);
        sViewsWithIds.put(R.id.imgArticle, 2);
        sViewsWithIds.put(R.id.txt_art_title, 3);
        sViewsWithIds.put(R.id.txt_art_content, 4);
        sViewsWithIds.put(R.id.txt_pro, 5);
    }

    // views
    public final android.widget.ImageView imgArticle;
    /**
     * The root RelativeLayout at slot 0. Its tag is cleared below, so it no longer passes bind.
     */
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.RelativeLayout rlDetail;
    public final android.widget.TextView txtArtContent;
    public final android.widget.TextView txtArtTitle;
    public final android.widget.TextView txtPro;

    public HomecourseItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The root plus five ids gives 6 slots.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.imgArticle = (android.widget.ImageView) bindings[2];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlDetail = (android.widget.RelativeLayout) bindings[1];
        this.txtArtContent = (android.widget.TextView) bindings[4];
        this.txtArtTitle = (android.widget.TextView) bindings[3];
        this.txtPro = (android.widget.TextView) bindings[5];
        setRootTag(root);
        // All fields are assigned before this call, so the rebind scheduled here sees complete
        // state.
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
            // True from construction until executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false, because there are no variables to set.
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
            // An atomic read-and-clear under the lock. No views are updated afterward because
            // nothing is bound.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static HomecourseItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static HomecourseItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (HomecourseItemBinding) android.databinding.DataBindingUtil.<HomecourseItemBinding>inflate(inflater, R.layout.homecourse_item, root, attachToRoot, bindingComponent);
    }

    public static HomecourseItemBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static HomecourseItemBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // A null parent with no attaching returns the inflated root itself, unattached, without
        // its XML layout params applied.
        return bind(inflater.inflate(R.layout.homecourse_item, null, false), bindingComponent);
    }

    public static HomecourseItemBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static HomecourseItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Guards against binding a view from another layout. A view that is already bound has a
        // null tag and fails too.
        if (!"layout/homecourse_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomecourseItemBinding(bindingComponent, view);
    }
}
