/*
 * Gives typed access to the views of the activity_mineorder layout, which are a ListView, two
 * TextViews and the included generalaty_head binding. mapBindings fills a 5-slot array using the
 * include and id tables, and the constructor casts each slot into a final field. Shared state is
 * limited to mDirtyFlags under synchronized(this): invalidateAll and onChangeHead raise it, and
 * executeBindings lowers it to 0 and then updates head. Callers obtain instances through the
 * inflate or bind overloads.
 */
package com.branovia.m.sat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.branovia.m.sat.R;

public class ActivityMineorderBinding extends ViewDataBinding {
    /**
     * The include is declared on slot 0, the root, and its generalaty_head binding goes into slot
     * 1.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * myorder_tv, myorderaty_lv and txt are found by resource id and stored in slots 2, 3 and 4.
     */
    private static final SparseIntArray sViewsWithIds;
    public final GeneralatyHeadBinding head;
    private final RelativeLayout mboundView0;
    public final TextView myorderTv;
    public final ListView myorderatyLv;
    public final TextView txt;
    /**
     * Holds bit 1 for a head change and bit 2 for a full rebind; the constructor starts it at -1,
     * which invalidateAll then overwrites.
     */
    private long mDirtyFlags;

    static {
        // Five slots cover the root, the include and the three id'd views.
        sIncludes = new IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"generalaty_head"}, new int[]{1}, new int[]{R.layout.generalaty_head});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.myorder_tv, 2);
        sViewsWithIds.put(R.id.myorderaty_lv, 3);
        sViewsWithIds.put(R.id.txt, 4);
    }

    public ActivityMineorderBinding(DataBindingComponent bindingComponent, View root) {
        // The count of 1 matches the single field id handled in onFieldChange.
        super(bindingComponent, root, 1);
        mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.head = (GeneralatyHeadBinding) bindings[1];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Removes the tag from the root container once mapBindings has used it, before setRootTag
        // attaches this binding.
        this.mboundView0.setTag(null);
        this.myorderTv = (TextView) bindings[2];
        this.myorderatyLv = (ListView) bindings[3];
        this.txt = (TextView) bindings[4];
        setRootTag(root);
        // Queues the first binding pass so the include is brought up to date after construction.
        invalidateAll();
    }

    /**
     * Any earlier bits are replaced by 2, and head is invalidated too so that both refresh in the
     * next pass.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.head.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if either this binding or head still has work; it returns false only when both
     * are clean.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.head.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * No variable ids are accepted, so the method always returns false.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHead((GeneralatyHeadBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * A change with field id 0 ORs bit 1 into the flags; for example, flags of 2 become 3. Other
     * ids are ignored.
     */
    private boolean onChangeHead(GeneralatyHeadBinding head, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Taking and zeroing the flags together under the lock prevents a concurrent change from being
     * lost; head then executes its pending bindings.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        this.head.executePendingBindings();
    }

    public static ActivityMineorderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMineorderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityMineorderBinding) DataBindingUtil.inflate(inflater, R.layout.activity_mineorder, root, attachToRoot, bindingComponent);
    }

    public static ActivityMineorderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMineorderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates the layout without a parent and hands the view to bind, which checks its tag.
        return bind(inflater.inflate(R.layout.activity_mineorder, null, false), bindingComponent);
    }

    public static ActivityMineorderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMineorderBinding bind(View view, DataBindingComponent bindingComponent) {
        // bind succeeds only when the root tag equals this literal; otherwise a RuntimeException
        // names the tag it found.
        if ("layout/activity_mineorder_0".equals(view.getTag())) {
            return new ActivityMineorderBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
