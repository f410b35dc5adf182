/*
 * Binds the activity_mine_set layout, which embeds a generalaty_head layout that has its own
 * binding. Alongside its direct views, this class keeps that nested GeneralatyHeadBinding in the
 * head field. The include table and the id table both feed mapBindings, which places the nested
 * binding in slot 1. The two bindings are kept in step. invalidateAll and executeBindings forward
 * to head. hasPendingBindings checks both. A field change reported by head sets bit 0 of
 * mDirtyFlags, while invalidateAll uses bit 1.
 */
package com.branovia.m.sat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.branovia.m.sat.R;

public class ActivityMineSetBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 4 sizes the include table to the full bindings array. The root, slot 0, holds one
        // include tagged generalaty_head; it is inflated from R.layout.generalaty_head and its
        // binding goes to slot 1, leaving slots 2 and 3 for sViewsWithIds.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"generalaty_head"},
            new int[] {1},
            new int[] {R.layout.generalaty_head});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.Content, 2);
        sViewsWithIds.put(R.id.tv_quit, 3);
    }
    // views
    public final cn.iwgang.familiarrecyclerview.FamiliarRecyclerView Content;
    public final com.branovia.m.sat.databinding.GeneralatyHeadBinding head;
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.TextView tvQuit;

    public ActivityMineSetBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 passed to super registers one observed local field, the head binding, which is
        // reported back as localFieldId 0 in onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.Content = (cn.iwgang.familiarrecyclerview.FamiliarRecyclerView) bindings[2];
        // Slot 1 holds the nested binding object rather than a View, so the cast is to the binding
        // type.
        this.head = (com.branovia.m.sat.databinding.GeneralatyHeadBinding) bindings[1];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's layout tag after it has been checked, before this binding is attached
        // as the root tag.
        this.mboundView0.setTag(null);
        this.tvQuit = (android.widget.TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Writes 0x2, the full-refresh bit, which replaces any head bit already set, and then
     * invalidates head so that both layouts rebind.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        head.invalidateAll();
        requestRebind();
    }

    /**
     * Pending work in head also counts, so a call on the outer binding covers the included layout.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (head.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the head binding, is observed; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeHead((com.branovia.m.sat.databinding.GeneralatyHeadBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHead(com.branovia.m.sat.databinding.GeneralatyHeadBinding Head, int fieldId) {
        // Only field id 0 of head counts here: it sets bit 0x1 under the lock and returns true,
        // which has the library schedule a rebind. Any other id returns false.
        switch (fieldId) {
            // any change of the included head binding
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After the outer flags are cleared, head runs its own pending bindings, so a single
        // executePendingBindings on this binding also refreshes the included layout.
        head.executePendingBindings();
    }

    public static ActivityMineSetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMineSetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (ActivityMineSetBinding) DataBindingUtil.inflate(inflater, R.layout.activity_mine_set, root,
                attachToRoot, bindingComponent);
    }

    public static ActivityMineSetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMineSetBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_mine_set, null, false), bindingComponent);
    }

    public static ActivityMineSetBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMineSetBinding bind(View view, DataBindingComponent bindingComponent) {
        // Checks only the outer layout's marker; the nested head binding is built later, inside
        // mapBindings.
        if (!"layout/activity_mine_set_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMineSetBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): head
        flag 1 (0x2L): null
    flag mapping end*/
}
