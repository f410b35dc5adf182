/*
 * Binds one homerecom_itemt section: a title row with its title and side text, and a detail block
 * with an image, title, content and two further texts. The constructor fills ten slots with
 * mapBindings and casts each to its field, keeping the LinearLayout root private. No variables
 * exist, so executeBindings only clears the dirty flag that invalidateAll raises.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.branovia.m.sat.R;

/**
 * Binding for the homerecom_itemt layout: one home article section, its title row and its first
 * article card. It has no variables to bind.
 */
public class HomerecomItemtBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits are set at first; the constructor's invalidateAll narrows this to 0x1.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slot 0 is the root.
        sViewsWithIds.put(R.id.rl_title, 1);
        sViewsWithIds.put(R.id.txt_title, 2);
        sViewsWithIds.put(R.id.txt_lookfor, 3);
        sViewsWithIds.put(R.id.rl_detail, 4);
        sViewsWithIds.put(R.id.img_article, 5);
        sViewsWithIds.put(R.id.txt_art_title, 6);
        sViewsWithIds.put(R.id.txt_art_content, 7);
        sViewsWithIds.put(R.id.txt_pro, 8);
        sViewsWithIds.put(R.id.txt_goon, 9);
    }

    // views
    public final ImageView imgArticle;
    private final LinearLayout mboundView0;
    public final RelativeLayout rlDetail;
    public final RelativeLayout rlTitle;
    public final TextView txtArtContent;
    public final TextView txtArtTitle;
    public final TextView txtGoon;
    public final TextView txtLookfor;
    public final TextView txtPro;
    public final TextView txtTitle;

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the flag under the lock shared with invalidateAll; no view is written because
            // there are no variables.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so each id is refused.
        return false;
    }

    public HomerecomItemtBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Ten is root slot 0 plus ids 1 to 9. An id not found in the inflated layout leaves its
        // field null, and a type mismatch fails with ClassCastException here.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tag checked by bind is cleared once mapping is done, so the view cannot be bound
        // again by bind.
        this.mboundView0.setTag(null);
        this.rlTitle = (RelativeLayout) bindings[1];
        this.txtTitle = (TextView) bindings[2];
        this.txtLookfor = (TextView) bindings[3];
        this.rlDetail = (RelativeLayout) bindings[4];
        this.imgArticle = (ImageView) bindings[5];
        this.txtArtTitle = (TextView) bindings[6];
        this.txtArtContent = (TextView) bindings[7];
        this.txtPro = (TextView) bindings[8];
        this.txtGoon = (TextView) bindings[9];
        // Stores the binding on the root so it can be found from the view later.
        setRootTag(root);
        // Raises the flag to 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit this class ever sets.
            mDirtyFlags = 0x1L;
        }
        // Schedules the pass that ends in executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from invalidateAll until the next executeBindings, for example 0x1 right after
            // construction.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so nothing here triggers a rebind.
        return false;
    }

    public static HomerecomItemtBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static HomerecomItemtBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // With attachToRoot true, the section is added to root; otherwise root only lends layout
        // parameters.
        return DataBindingUtil.<HomerecomItemtBinding>inflate(inflater, R.layout.homerecom_itemt, root, attachToRoot, bindingComponent);
    }

    public static HomerecomItemtBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static HomerecomItemtBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with a null parent, so the root's layout_ attributes are not resolved against a
        // container, then bind checks the tag.
        return bind(inflater.inflate(R.layout.homerecom_itemt, null, false), bindingComponent);
    }

    public static HomerecomItemtBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static HomerecomItemtBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a fresh view inflated from homerecom_itemt carries this tag; other views, and views
        // already bound, throw.
        if (!"layout/homerecom_itemt_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomerecomItemtBinding(bindingComponent, view);
    }
}
