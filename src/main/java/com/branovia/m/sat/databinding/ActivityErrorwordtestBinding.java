/*
 * Gives code typed references to the views of the activity_errorwordtest layout and keeps the
 * dirty flags that ViewDataBinding uses to schedule rebinds. The inflate overloads and bind
 * produce instances, and bind refuses a view without the expected root tag. The constructor maps
 * the five slots once, stores the binding on the root and calls invalidateAll. No data is bound,
 * so executeBindings does nothing beyond clearing the flags under the lock shared with
 * invalidateAll and hasPendingBindings.
 */
package com.branovia.m.sat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.branovia.m.sat.R;

/**
 * Binding for the activity_errorwordtest layout: the title, the "i/N" counter, the card list and
 * the close button. It has no variables to bind.
 */
public class ActivityErrorwordtestBinding extends ViewDataBinding {
    /**
     * No included layouts, so mapBindings receives null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Filled once in the static block; the constructor relies on these slot numbers when it casts.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slot 0 is the root; the constructor casts each slot below to its view type.
        sViewsWithIds.put(R.id.txt_title, 1);
        sViewsWithIds.put(R.id.txt_num, 2);
        sViewsWithIds.put(R.id.Content, 3);
        // The slot numbers must match the casts in the constructor; a view of another type in a
        // slot would throw a ClassCastException there.
        sViewsWithIds.put(R.id.img_delete, 4);
    }

    // views
    public final RecyclerView Content;
    public final ImageView imgDelete;
    /**
     * The root stays private; callers reach the layout through the public child fields or through
     * getRoot.
     */
    private final RelativeLayout rootView;
    public final TextView txtNum;
    public final TextView txtTitle;

    public ActivityErrorwordtestBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 means this binding observes no fields.
        super(bindingComponent, root, 0);
        // Five slots: the root plus the four ids put in the static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.Content = (RecyclerView) bindings[3];
        this.imgDelete = (ImageView) bindings[4];
        this.rootView = (RelativeLayout) bindings[0];
        // Removes the layout tag from the root once mapping is done. A second bind on this view
        // then sees a null tag and throws.
        this.rootView.setTag(null);
        this.txtNum = (TextView) bindings[2];
        this.txtTitle = (TextView) bindings[1];
        // Records this binding on the root view so DataBindingUtil can find it again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single flag bit and schedules a rebind; hasPendingBindings reports true
            // until executeBindings runs.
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
        // The layout has no variables, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never requires a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock. The layout has no expressions, so the
        // snapshot is not used to update any view.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityErrorwordtestBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityErrorwordtestBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // With a parent, DataBindingUtil does the inflating and may attach the view when
        // attachToRoot is true.
        return (ActivityErrorwordtestBinding)DataBindingUtil.<ActivityErrorwordtestBinding>inflate(inflater, R.layout.activity_errorwordtest, root, attachToRoot, bindingComponent);
    }
    public static ActivityErrorwordtestBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityErrorwordtestBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then runs the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_errorwordtest, null, false), bindingComponent);
    }
    public static ActivityErrorwordtestBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityErrorwordtestBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag is not layout/activity_errorwordtest_0, including a null tag, is
        // rejected with a RuntimeException.
        if (!"layout/activity_errorwordtest_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityErrorwordtestBinding(bindingComponent, view);
    }
}
