/*
 * Wraps an inflated popup_item layout, exposing fifteen id'd views as public fields: four
 * RelativeLayouts, four ImageViews and seven TextViews. The constructor has mapBindings fill a
 * 16-slot array, with the root in slot 0 and the ids of the static block in slots 1 to 15, and
 * casts each slot into its field. The layout declares no variables and observes nothing, so the
 * dirty flag only records whether the initial pass has run, and executeBindings writes nothing to
 * the views.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.branovia.m.sat.R;

public class PopupItemBinding extends ViewDataBinding {
    /**
     * The layout has no included layouts, so mapBindings receives null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id's slot is the index the constructor reads back, for example ll0 in 2, imgA in 3 and
     * txtA in 4.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView imgA;
    public final ImageView imgB;
    public final ImageView imgC;
    public final ImageView imgD;
    public final RelativeLayout ll0;
    public final RelativeLayout ll1;
    public final RelativeLayout ll2;
    public final RelativeLayout ll3;
    private final RelativeLayout mboundView0;
    public final TextView txtA;
    public final TextView txtB;
    public final TextView txtC;
    public final TextView txtD;
    public final TextView txtDetailResult;
    public final TextView txtDetailTitle;
    public final TextView txtId;
    /**
     * -1 sets every bit, so hasPendingBindings reports true until the first executeBindings.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.txt_id, 1);
        sViewsWithIds.put(R.id.ll0, 2);
        sViewsWithIds.put(R.id.imgA, 3);
        sViewsWithIds.put(R.id.txtA, 4);
        sViewsWithIds.put(R.id.ll1, 5);
        sViewsWithIds.put(R.id.imgB, 6);
        sViewsWithIds.put(R.id.txtB, 7);
        sViewsWithIds.put(R.id.ll2, 8);
        sViewsWithIds.put(R.id.imgC, 9);
        sViewsWithIds.put(R.id.txtC, 10);
        sViewsWithIds.put(R.id.ll3, 11);
        sViewsWithIds.put(R.id.imgD, 12);
        sViewsWithIds.put(R.id.txtD, 13);
        sViewsWithIds.put(R.id.txt_detail_title, 14);
        sViewsWithIds.put(R.id.txt_detail_result, 15);
    }

    public PopupItemBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed fields, matching onFieldChange, which always returns false.
        super(bindingComponent, root, 0);
        // 16 covers the highest slot, 15 for txt_detail_result, plus one.
        Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.imgA = (ImageView) bindings[3];
        this.imgB = (ImageView) bindings[6];
        this.imgC = (ImageView) bindings[9];
        this.imgD = (ImageView) bindings[12];
        this.ll0 = (RelativeLayout) bindings[2];
        this.ll1 = (RelativeLayout) bindings[5];
        this.ll2 = (RelativeLayout) bindings[8];
        this.ll3 = (RelativeLayout) bindings[11];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the "layout/popup_item_0" tag on the root, so a later bind on this same view
        // fails its tag check.
        this.mboundView0.setTag(null);
        this.txtA = (TextView) bindings[4];
        this.txtB = (TextView) bindings[7];
        this.txtC = (TextView) bindings[10];
        this.txtD = (TextView) bindings[13];
        this.txtDetailResult = (TextView) bindings[15];
        this.txtDetailTitle = (TextView) bindings[14];
        this.txtId = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // The only bit this binding uses; value 1 makes hasPendingBindings true until the next
            // executeBindings.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            // Zero only after executeBindings has run and nothing has invalidated since.
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is rejected with false.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Clears the flag; the layout has no expressions, so nothing is applied to the views.
            this.mDirtyFlags = 0;
        }
    }

    public static PopupItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PopupItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (PopupItemBinding) DataBindingUtil.inflate(inflater, R.layout.popup_item, root, attachToRoot, bindingComponent);
    }

    public static PopupItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static PopupItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, so no container LayoutParams are generated for the root
        // before bind checks its tag.
        return bind(inflater.inflate(R.layout.popup_item, null, false), bindingComponent);
    }

    public static PopupItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PopupItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from another layout, or one this class already bound, fails the check and the
        // method throws.
        if ("layout/popup_item_0".equals(view.getTag())) {
            return new PopupItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
