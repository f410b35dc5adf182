/*
 * Gives typed access to the views of the activity_minelive layout: a RecyclerView from the
 * familiarrecyclerview library, a TextView, and the included generalaty_head binding. The
 * constructor fills a 4-slot array through mapBindings and copies each slot into a final field.
 * mDirtyFlags, guarded by synchronized(this), tracks pending work, and executeBindings clears it
 * before head runs its own pending bindings. The static inflate and bind overloads create the
 * binding, and bind rejects any view that lacks this layout's root tag.
 */
package com.branovia.m.sat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;

import com.branovia.m.sat.R;

public class ActivityMineliveBinding extends ViewDataBinding {
    /**
     * The root view in slot 0 includes generalaty_head, and that include's binding is placed in
     * slot 1.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * The resource ids of mybroadcaseaty_tv and Content map to slots 2 and 3.
     */
    private static final SparseIntArray sViewsWithIds;
    public final FamiliarRecyclerView Content;
    public final GeneralatyHeadBinding head;
    private final RelativeLayout mboundView0;
    public final TextView mybroadcaseatyTv;
    /**
     * Value 1 flags a change reported by head and value 2 flags a full rebind; the flags are read
     * and written only under the lock.
     */
    private long mDirtyFlags;

    static {
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"generalaty_head"}, new int[]{1}, new int[]{R.layout.generalaty_head});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mybroadcaseaty_tv, 2);
        sViewsWithIds.put(R.id.Content, 3);
    }

    public ActivityMineliveBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field, id 0, stands for head in onFieldChange.
        super(bindingComponent, root, 1);
        mDirtyFlags = -1;
        // Walks the view tree from root and places each matched view, or the include's binding, in
        // the slot given by the tables above.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.Content = (FamiliarRecyclerView) bindings[3];
        this.head = (GeneralatyHeadBinding) bindings[1];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tag on the root container that mapBindings used to recognise it.
        this.mboundView0.setTag(null);
        this.mybroadcaseatyTv = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the flags to 2, passes the invalidation on to head, and asks for executeBindings to run
     * through requestRebind.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.head.invalidateAll();
        requestRebind();
    }

    /**
     * The lock covers only this binding's own flags; head is then asked separately, outside the
     * lock.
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

    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Only local field 0 exists, so any other id returns false.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHead((GeneralatyHeadBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeHead(GeneralatyHeadBinding head, int fieldId) {
        switch (fieldId) {
            // For example, flags of 0 become 1 on a head change, and true tells the caller a
            // rebind is needed.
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
     * The layout has no expressions of its own, so the pass only resets the flags and brings head
     * up to date.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        this.head.executePendingBindings();
    }

    public static ActivityMineliveBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMineliveBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // This overload lets DataBindingUtil perform the inflation and create the binding for
        // activity_minelive, optionally attached to root.
        return (ActivityMineliveBinding) DataBindingUtil.inflate(inflater, R.layout.activity_minelive, root, attachToRoot, bindingComponent);
    }

    public static ActivityMineliveBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMineliveBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_minelive, null, false), bindingComponent);
    }

    public static ActivityMineliveBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMineliveBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag must be this layout's root marker; any other value, or no tag, ends in a
        // RuntimeException.
        if ("layout/activity_minelive_0".equals(view.getTag())) {
            return new ActivityMineliveBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
