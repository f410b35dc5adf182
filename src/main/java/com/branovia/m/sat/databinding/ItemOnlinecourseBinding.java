/*
 * Holds typed references to the views of the item_onlinecourse layout: two images, a frame, four
 * text views and the root. Callers either inflate the layout or pass in an existing view. bind
 * verifies the layout tag on that view, and the constructor then maps each id to its slot. The
 * binding carries no variables. Its dirty flag only records whether a rebind pass has run since
 * the last invalidation.
 */
package com.branovia.m.sat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.branovia.m.sat.R;

public class ItemOnlinecourseBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Seven ids map to slots 1 to 7. For example, R.id.txt_goon is registered as 7, so txtGoon is
     * read from bindings[7].
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final FrameLayout fl;
    public final ImageView imgAbove;
    public final ImageView imgArticle;
    /**
     * All bits are set at first, so the binding is pending until the first executeBindings. Access
     * is guarded by this object's lock.
     */
    private long mDirtyFlags = -1L;
    public final RelativeLayout rlDetail;
    public final TextView txtArtContent;
    public final TextView txtArtTitle;
    public final TextView txtGoon;
    public final TextView txtPro;

    static {
        sViewsWithIds.put(R.id.fl, 1);
        sViewsWithIds.put(R.id.imgArticle, 2);
        sViewsWithIds.put(R.id.img_above, 3);
        sViewsWithIds.put(R.id.txt_art_title, 4);
        sViewsWithIds.put(R.id.txt_art_content, 5);
        sViewsWithIds.put(R.id.txt_pro, 6);
        sViewsWithIds.put(R.id.txt_goon, 7);
    }

    public ItemOnlinecourseBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size of 8 is the root slot plus seven ids. If the shown view types do not match the
        // layout, these casts fail.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.fl = (FrameLayout) bindings[1];
        this.imgAbove = (ImageView) bindings[3];
        this.imgArticle = (ImageView) bindings[2];
        // rlDetail is slot 0, the root view itself. Unlike the root in item_renewordcoup, it is
        // exposed as a public field.
        this.rlDetail = (RelativeLayout) bindings[0];
        // The layout tag is dropped once the binding exists. A second bind on this view would find
        // a null tag and throw.
        this.rlDetail.setTag(null);
        this.txtArtContent = (TextView) bindings[5];
        this.txtArtTitle = (TextView) bindings[4];
        this.txtGoon = (TextView) bindings[7];
        this.txtPro = (TextView) bindings[6];
        // Stores this binding on the root view so the library can find it again from that view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks the one dirty bit and requests a rebind, outside the lock so the scheduling call does
     * not hold it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * This layout has no variables, so every id is rejected by returning false.
     */
    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        return false;
    }

    /**
     * The constructor passed 0 observable fields to super, so there are no change events to react
     * to; this always returns false.
     */
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    /**
     * Snapshots and resets the flags atomically. If invalidateAll runs afterwards, it sets the
     * flag again and schedules another pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ItemOnlinecourseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil.inflate picks the binding for R.layout.item_onlinecourse; the cast expects
     * that binding to be this class. When attachToRoot is true, the new view is added to root.
     */
    public static ItemOnlinecourseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemOnlinecourseBinding) DataBindingUtil.inflate(inflater, R.layout.item_onlinecourse, root, attachToRoot, bindingComponent);
    }

    public static ItemOnlinecourseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemOnlinecourseBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_onlinecourse, null, false), bindingComponent);
    }

    public static ItemOnlinecourseBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The tag must equal the layout string exactly; a missing tag or one from another layout
     * throws a RuntimeException.
     */
    public static ItemOnlinecourseBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/item_onlinecourse_0".equals(view.getTag())) {
            return new ItemOnlinecourseBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
