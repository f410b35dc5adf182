/*
 * Holds the grid cell's root LinearLayout, ImageView and TextView as fields, found once by
 * mapBindings through the static id-to-slot table. The static inflate and bind methods all reach
 * the constructor, which assigns the fields, stores the binding on the root and marks it dirty.
 * The binding has no variables, so its rebind pass only clears the dirty mask.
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
 * Binding for item_coursedetail_url, one cell of the course summary grid on the course detail
 * page: an image and its text. It has no variables to bind.
 */
public class ItemCoursedetailUrlBinding extends ViewDataBinding {
    /**
     * Null: there are no included layouts to bind.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Filled once in the static block before any constructor runs.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 marks every bit dirty at creation.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slot 0 is the root; the ids take slots 1 to 2.
        sViewsWithIds.put(R.id.img_detailurl, 1);
        sViewsWithIds.put(R.id.txt_detail_title, 2);
    }

    // views
    public final ImageView imgDetailurl;
    private final LinearLayout mboundView0;
    public final TextView txtDetailTitle;

    /**
     * Resets the mask to 0 under the lock; no view is written because there are no bound
     * expressions.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Returns false for any id, as nothing in this layout can be set.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public ItemCoursedetailUrlBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: root, img_detailurl and txt_detail_title; the count must be one more than
        // the highest slot in the table.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.imgDetailurl = (ImageView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Strips the root's layout tag once the views are mapped, so bind rejects this root if it
        // is passed again.
        this.mboundView0.setTag(null);
        this.txtDetailTitle = (TextView) bindings[2];
        setRootTag(root);
        // Called after all fields are set and the root tag is stored, so a rebind never sees a
        // half-built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Asks the framework to run executeBindings later rather than inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the mask under the same lock its writers use.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static ItemCoursedetailUrlBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemCoursedetailUrlBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns the matching binding, honouring the
        // parent and attachToRoot.
        return (ItemCoursedetailUrlBinding)DataBindingUtil.<ItemCoursedetailUrlBinding>inflate(inflater, R.layout.item_coursedetail_url, root, attachToRoot, bindingComponent);
    }
    public static ItemCoursedetailUrlBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemCoursedetailUrlBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // No parent and no attach; the result still passes through bind's tag check.
        return bind(inflater.inflate(R.layout.item_coursedetail_url, null, false), bindingComponent);
    }
    public static ItemCoursedetailUrlBinding bind(View view) {
        // Fills in DataBindingUtil's default component, which can be null.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemCoursedetailUrlBinding bind(View view, DataBindingComponent bindingComponent) {
        // The view must carry the item_coursedetail_url tag; any other tag, including none, throws.
        if (!"layout/item_coursedetail_url_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCoursedetailUrlBinding(bindingComponent, view);
    }
}
