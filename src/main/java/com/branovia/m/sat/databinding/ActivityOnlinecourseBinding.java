/*
 * Holds typed references to the nine mapped views of the activity_onlinecourse layout: the root,
 * the head title, two tab headers each with a title and an underline view, and the RecyclerView.
 * The inflate overloads and bind create instances, and bind first checks the root tag. The
 * constructor fills the fields from one mapBindings call, records the binding on the root and
 * calls invalidateAll. The dirty flags are guarded by a lock on this object and carry no
 * data-driven work, because the layout declares no variables.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.branovia.m.sat.R;

/**
 * Binding for the activity_onlinecourse layout: the head title, the two tab headers with their
 * underlines, and the course list. It has no variables to bind.
 */
public class ActivityOnlinecourseBinding extends ViewDataBinding {
    /**
     * No included layouts, so mapBindings gets null.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * View id to slot index; the slot order here decides which array entry each field is cast
     * from.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slot 0 is the root; the other slots follow these puts.
        sViewsWithIds.put(R.id.head_title, 1);
        sViewsWithIds.put(R.id.rl0, 2);
        sViewsWithIds.put(R.id.txt_title, 3);
        sViewsWithIds.put(R.id.title_live, 4);
        sViewsWithIds.put(R.id.rl1, 5);
        sViewsWithIds.put(R.id.txt_title1, 6);
        sViewsWithIds.put(R.id.title_live1, 7);
        // Slot numbers follow the order of the puts, not the order of the field declarations.
        // Content, declared first, comes from slot 8.
        sViewsWithIds.put(R.id.Content, 8);
    }

    // views
    public final RecyclerView Content;
    public final TextView headTitle;
    /**
     * Slot 0 holds the root RelativeLayout, kept private.
     */
    private final RelativeLayout mboundView0;
    public final RelativeLayout rl0;
    public final RelativeLayout rl1;
    public final View titleLive;
    public final View titleLive1;
    public final TextView txtTitle;
    public final TextView txtTitle1;

    @Override
    protected void executeBindings() {
        // Snapshots and clears the flags under the lock. The snapshot drives no view updates, as
        // nothing is bound.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused.
        return false;
    }

    public ActivityOnlinecourseBinding(DataBindingComponent bindingComponent, View root) {
        // 0 observable fields are tracked by this binding.
        super(bindingComponent, root, 0);
        // Nine slots: the root plus the eight ids from the static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.Content = (RecyclerView) bindings[8];
        this.headTitle = (TextView) bindings[1];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Removes the layout tag from the root after mapping. Calling bind on this view later then
        // throws, since its tag is null.
        this.mboundView0.setTag(null);
        this.rl0 = (RelativeLayout) bindings[2];
        this.rl1 = (RelativeLayout) bindings[5];
        // The underlines are cast to plain View, which holds for any view type in those slots.
        this.titleLive = (View) bindings[4];
        this.titleLive1 = (View) bindings[7];
        this.txtTitle = (TextView) bindings[3];
        this.txtTitle1 = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One flag bit; requestRebind then schedules executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, from construction until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change is handled.
        return false;
    }

    public static ActivityOnlinecourseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityOnlinecourseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // With a parent, DataBindingUtil inflates and can attach the view when attachToRoot is
        // true.
        return (ActivityOnlinecourseBinding)DataBindingUtil.<ActivityOnlinecourseBinding>inflate(inflater, R.layout.activity_onlinecourse, root, attachToRoot, bindingComponent);
    }
    public static ActivityOnlinecourseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityOnlinecourseBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the tag in bind.
        return bind(inflater.inflate(R.layout.activity_onlinecourse, null, false), bindingComponent);
    }
    public static ActivityOnlinecourseBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityOnlinecourseBinding bind(View view, DataBindingComponent bindingComponent) {
        // The view must carry the tag layout/activity_onlinecourse_0; a null or different tag
        // throws a RuntimeException.
        if (!"layout/activity_onlinecourse_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOnlinecourseBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
