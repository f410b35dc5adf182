/*
 * Gives typed access to the views of the activity_mineshop layout, which has no included layouts
 * and no observed fields. The constructor uses sViewsWithIds to let mapBindings fill a 10-slot
 * array and stores each slot in a final field. Since nothing is observed, mDirtyFlags only records
 * a full invalidation, which executeBindings resets to 0. The static inflate and bind overloads
 * are the ways to create an instance, and bind requires the layout's root tag.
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
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;

import com.branovia.m.sat.R;

public class ActivityMineshopBinding extends ViewDataBinding {
    /**
     * Null because this layout contains no include tags, so mapBindings is given no include data.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * Maps nine resource ids to slots 1 to 9; slot 0 is the root LinearLayout.
     */
    private static final SparseIntArray sViewsWithIds;
    public final TextView changeRecord;
    public final TextView generalatyLeft;
    public final RelativeLayout generalatyMain;
    public final TextView generalatyMiddle;
    public final TextView generalatyRight;
    private final LinearLayout mboundView0;
    public final TextView myCredit;
    public final FamiliarRecyclerView recyclerView;
    public final ScrollView scroll;
    public final ImageView shopIv;
    /**
     * Only bit value 1 is used here, meaning a rebind is pending; the field is guarded by
     * synchronized(this).
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.generalaty_main, 1);
        sViewsWithIds.put(R.id.generalaty_left, 2);
        sViewsWithIds.put(R.id.generalaty_middle, 3);
        sViewsWithIds.put(R.id.generalaty_right, 4);
        sViewsWithIds.put(R.id.scroll, 5);
        sViewsWithIds.put(R.id.shopIv, 6);
        sViewsWithIds.put(R.id.myCredit, 7);
        sViewsWithIds.put(R.id.changeRecord, 8);
        sViewsWithIds.put(R.id.recyclerView, 9);
    }

    public ActivityMineshopBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields, which is why onFieldChange has nothing to route.
        super(bindingComponent, root, 0);
        mDirtyFlags = -1;
        // Ten slots hold the root plus the nine views listed in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.changeRecord = (TextView) bindings[8];
        this.generalatyLeft = (TextView) bindings[2];
        this.generalatyMain = (RelativeLayout) bindings[1];
        this.generalatyMiddle = (TextView) bindings[3];
        this.generalatyRight = (TextView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root container's tag after mapBindings has used it, before setRootTag
        // attaches this binding.
        this.mboundView0.setTag(null);
        this.myCredit = (TextView) bindings[7];
        this.recyclerView = (FamiliarRecyclerView) bindings[9];
        this.scroll = (ScrollView) bindings[5];
        this.shopIv = (ImageView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * There is no include to forward to, so the method only marks the binding dirty and schedules
     * a pass with requestRebind.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * With no nested bindings, pending work depends only on the flags, which are checked inside
     * the lock.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * The layout has no variables, so every id is refused.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No fields are observed, so no change can mark this binding dirty.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no expressions to evaluate, so a pass just clears the pending flag, and
     * hasPendingBindings then returns false.
     */
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityMineshopBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Uses DataBindingUtil to inflate activity_mineshop under root and to create the binding for
     * it.
     */
    public static ActivityMineshopBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityMineshopBinding) DataBindingUtil.inflate(inflater, R.layout.activity_mineshop, root, attachToRoot, bindingComponent);
    }

    public static ActivityMineshopBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMineshopBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The inflated view has no parent and is not attached; bind validates its tag before
        // constructing the binding.
        return bind(inflater.inflate(R.layout.activity_mineshop, null, false), bindingComponent);
    }

    public static ActivityMineshopBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMineshopBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view with no tag or any other tag fails the check, and the RuntimeException message
        // includes the tag it found.
        if ("layout/activity_mineshop_0".equals(view.getTag())) {
            return new ActivityMineshopBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
