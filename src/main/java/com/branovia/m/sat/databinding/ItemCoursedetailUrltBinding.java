/*
 * Maps the lesson row's root RelativeLayout and its five named views onto typed fields, using the
 * static id-to-slot table that mapBindings reads. The constructor is the single point all static
 * factories reach; it fills the fields, stores the binding on the root and marks it dirty. There
 * are no variables or observed objects, so a rebind only clears the dirty bit.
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

/**
 * Binding for item_coursedetail_urlt, one lesson row on the course detail page: number, title,
 * translation line, the open/lock icon and the divider. It has no variables to bind.
 */
public class ItemCoursedetailUrltBinding extends ViewDataBinding {
    /**
     * No included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The constructor indexes bindings by these slot numbers, for example slot 4 becomes imgGo and
     * slot 5 becomes view.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Dirty mask guarded by this; any non-zero value means a rebind is pending.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slot 0 is the root; the ids take slots 1 to 5.
        sViewsWithIds.put(R.id.txt_title, 1);
        sViewsWithIds.put(R.id.txt_detail_title, 2);
        sViewsWithIds.put(R.id.txt_content, 3);
        sViewsWithIds.put(R.id.img_go, 4);
        sViewsWithIds.put(R.id.view, 5);
    }

    // views
    public final ImageView imgGo;
    private final RelativeLayout mboundView0;
    public final TextView txtContent;
    public final TextView txtDetailTitle;
    public final TextView txtTitle;
    public final View view;

    /**
     * Zeroes the mask; with no expressions, the views keep whatever callers set on them.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * False for every id, as no variable is declared.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public ItemCoursedetailUrltBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: index 0 holds the root and 1 to 5 the ids above, so txt_title is slot 1 and
        // txtTitle reads bindings[1].
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.imgGo = (ImageView) bindings[4];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // With its layout tag removed, the root fails bind's string check if handed over again.
        this.mboundView0.setTag(null);
        this.txtContent = (TextView) bindings[3];
        this.txtDetailTitle = (TextView) bindings[2];
        this.txtTitle = (TextView) bindings[1];
        // Cast to View, so this slot accepts any view type in the layout.
        this.view = (View) bindings[5];
        setRootTag(root);
        // Last step, after setRootTag, so the queued rebind sees every field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1L is bit 0, the only flag this binding defines.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until the first executeBindings has run.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: no observable field is registered, so no change can mark the binding
        // dirty.
        return false;
    }

    public static ItemCoursedetailUrltBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemCoursedetailUrltBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil does the inflation and returns this binding type, attaching to root when
        // asked.
        return (ItemCoursedetailUrltBinding)DataBindingUtil.<ItemCoursedetailUrltBinding>inflate(inflater, R.layout.item_coursedetail_urlt, root, attachToRoot, bindingComponent);
    }
    public static ItemCoursedetailUrltBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemCoursedetailUrltBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and checks the tag through bind.
        return bind(inflater.inflate(R.layout.item_coursedetail_urlt, null, false), bindingComponent);
    }
    public static ItemCoursedetailUrltBinding bind(View view) {
        // Uses the default component from DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemCoursedetailUrltBinding bind(View view, DataBindingComponent bindingComponent) {
        // The view must carry the item_coursedetail_urlt tag; any other tag, including none, throws.
        if (!"layout/item_coursedetail_urlt_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCoursedetailUrltBinding(bindingComponent, view);
    }
}
