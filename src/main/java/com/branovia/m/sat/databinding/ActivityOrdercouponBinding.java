/*
 * Exposes the views of the activity_ordercoupon layout and also owns the binding of its included
 * generalaty_head layout. The outer binding drives the inner one. invalidateAll,
 * hasPendingBindings and executeBindings each pass through to the header binding. A change
 * reported for the header sets its own flag bit, apart from the bit used by invalidateAll.
 * Instances come from the inflate overloads and from bind, which checks the root tag first.
 */
package com.branovia.m.sat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;

import com.branovia.m.sat.R;

/**
 * Binding for the activity_ordercoupon layout (order confirmation): the header, the option list,
 * the coupon row and the pay button. It has no variables to bind.
 */
public class ActivityOrdercouponBinding extends ViewDataBinding {
    /**
     * Set in the static block, because this layout includes another one.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * View id to slot index for the views of this layout that are not in the include.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * All bits start set, so a new binding reports pending work until executeBindings clears them.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slot 0 is the root and slot 1 the included generalaty_head; the ids follow.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The include sits inside slot 0, the root, and its binding takes slot 1 of the 6 slots;
        // generalaty_head is the include's tag name, and its layout id follows.
        sIncludes.setIncludes(0, new String[]{"generalaty_head"}, new int[]{1}, new int[]{R.layout.generalaty_head});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.Content, 2);
        sViewsWithIds.put(R.id.orderaty_rl_chosecoupon, 3);
        sViewsWithIds.put(R.id.orderaty_tv_couponname, 4);
        sViewsWithIds.put(R.id.orderaty_bt_commit, 5);
    }

    // views
    public final FamiliarRecyclerView Content;
    /**
     * Binding of the included header, built by mapBindings rather than a plain view, so this
     * binding forwards rebinds to it.
     */
    public final GeneralatyHeadBinding head;
    private final LinearLayout mboundView0;
    public final Button orderatyBtCommit;
    public final RelativeLayout orderatyRlChosecoupon;
    public final TextView orderatyTvCouponname;

    public ActivityOrdercouponBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 tells the base class that this binding tracks one local field, the included
        // header, which is local field 0 in onFieldChange.
        super(bindingComponent, root, 1);
        // Six slots: the root, the header binding and the four ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag after mapping, so bind on this view again fails the tag
        // check.
        this.mboundView0.setTag(null);
        this.head = (GeneralatyHeadBinding) bindings[1];
        this.Content = (FamiliarRecyclerView) bindings[2];
        this.orderatyRlChosecoupon = (RelativeLayout) bindings[3];
        this.orderatyTvCouponname = (TextView) bindings[4];
        this.orderatyBtCommit = (Button) bindings[5];
        setRootTag(root);
        // Runs after head is set, because invalidateAll calls into the header binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 marks a full invalidation; bit 0 is kept for header changes.
            mDirtyFlags = 0x2L;
        }
        // Marks the header dirty too, so the next rebind refreshes both.
        head.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The outer flags are clear, so the answer depends on whether the header still has work.
        return head.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so each id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included header; only a change of the header as a whole counts.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                // Sets bit 0 under the lock. Returning true tells the base class the change
                // matters and a rebind is needed.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears both bits under the lock. The outer layout has no expressions of its own.
            mDirtyFlags = 0;
        }
        // Runs the header's pending bindings within this rebind, so one executePendingBindings on
        // the outer binding updates both.
        head.executePendingBindings();
    }

    public static ActivityOrdercouponBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityOrdercouponBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // With a parent, DataBindingUtil inflates and attaches the view when attachToRoot is true.
        return DataBindingUtil.<ActivityOrdercouponBinding>inflate(inflater, R.layout.activity_ordercoupon, root, attachToRoot, bindingComponent);
    }

    public static ActivityOrdercouponBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityOrdercouponBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with a null parent and no attach, then checks the tag in bind.
        return bind(inflater.inflate(R.layout.activity_ordercoupon, null, false), bindingComponent);
    }

    public static ActivityOrdercouponBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityOrdercouponBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view tagged layout/activity_ordercoupon_0 passes. A null or other tag throws a
        // RuntimeException before the constructor runs.
        if (!"layout/activity_ordercoupon_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOrdercouponBinding(bindingComponent, view);
    }
}
