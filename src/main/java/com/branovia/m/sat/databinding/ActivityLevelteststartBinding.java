/*
 * Binds the activity_levelteststart layout: four text views and a FamiliarRecyclerView from the
 * familiarrecyclerview library, with the root held privately. A static inflate or bind method
 * checks that the root carries the layout marker tag and then constructs the binding. The
 * constructor gets all views from one mapBindings traversal, indexed by sViewsWithIds. With no
 * variables or observed fields, the only state is mDirtyFlags: invalidateAll sets it,
 * executeBindings clears it, and hasPendingBindings reads it.
 */
package com.branovia.m.sat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.branovia.m.sat.R;

public class ActivityLevelteststartBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =  null;
    /**
     * Slots 1 to 5 for the ids and slot 0 for the root, so the array holds 6 entries.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txt_time, 1);
        sViewsWithIds.put(R.id.txt_title, 2);
        sViewsWithIds.put(R.id.txt_num, 3);
        sViewsWithIds.put(R.id.txt_index, 4);
        sViewsWithIds.put(R.id.Content, 5);
    }
    // views
    public final cn.iwgang.familiarrecyclerview.FamiliarRecyclerView Content;
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.TextView txtIndex;
    public final android.widget.TextView txtNum;
    public final android.widget.TextView txtTime;
    public final android.widget.TextView txtTitle;

    /**
     * Passes 0 observed fields to super. The array size of 6 reaches slot 5, the recycler view.
     */
    public ActivityLevelteststartBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // The view at slot 5 must be a FamiliarRecyclerView, otherwise the cast throws during
        // construction.
        this.Content = (cn.iwgang.familiarrecyclerview.FamiliarRecyclerView) bindings[5];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's layout tag after bind has matched it; setRootTag then makes this
        // binding findable from the root.
        this.mboundView0.setTag(null);
        this.txtIndex = (android.widget.TextView) bindings[4];
        this.txtNum = (android.widget.TextView) bindings[3];
        this.txtTime = (android.widget.TextView) bindings[1];
        this.txtTitle = (android.widget.TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Puts the lone flag 0x1 in place under the lock, then requests a rebind pass.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports pending work only while mDirtyFlags is nonzero.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variables are declared in the layout, so every id is refused.
     */
    public boolean setVariable(int variableId, Object variable) {
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reads and zeroes the flags in one locked step; no views need updating.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityLevelteststartBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLevelteststartBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // DataBindingUtil builds the binding for R.layout.activity_levelteststart, which makes
        // this cast hold.
        return (ActivityLevelteststartBinding) DataBindingUtil.inflate(inflater, R.layout.activity_levelteststart, root,
                attachToRoot, bindingComponent);
    }

    public static ActivityLevelteststartBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLevelteststartBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and routes the result through bind, so this path also checks
        // the tag.
        return bind(inflater.inflate(R.layout.activity_levelteststart, null, false), bindingComponent);
    }

    public static ActivityLevelteststartBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Only a view tagged exactly with the activity_levelteststart marker is accepted. Anything
     * else, including a null tag, raises a RuntimeException.
     */
    public static ActivityLevelteststartBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_levelteststart_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLevelteststartBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
