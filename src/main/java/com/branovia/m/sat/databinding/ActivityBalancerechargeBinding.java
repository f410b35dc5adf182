/*
 * Holds typed references to the views of the activity_balancerecharge layout, among them an
 * EditText and a Button, plus the included generalaty_head binding. Construction goes through
 * inflate or bind, which verify the root tag and then let mapBindings fill an eight-slot array
 * from which the constructor casts each view. mDirtyFlags records pending work under the object's
 * lock. executeBindings clears it and hands the pass down to the header binding, since this layout
 * has no variables of its own.
 */
package com.branovia.m.sat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.branovia.m.sat.R;

public class ActivityBalancerechargeBinding extends ViewDataBinding {
    /**
     * Slot 0 is the root, and slot 1 receives the included generalaty_head, whose binding object
     * is created alongside this one.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-to-slot table for views 2 to 7. Together with the root and the include, it fills all 8
     * slots passed to mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final GeneralatyHeadBinding head;
    public final Button mybalanceatyLayoutPayment;
    public final RelativeLayout mybalanceatyLayoutRlBalance;
    public final RelativeLayout mybalanceatyRlMoney;
    public final TextView mybalanceatyTvMoney;
    public final EditText mybalanceatyTvRecharge;
    public final TextView text;
    private final RelativeLayout mboundView0;
    /**
     * Two flags are used: 1 for a header change and 2 for invalidate-all. The initial -1 sets
     * every bit.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"generalaty_head"}, new int[]{1}, new int[]{R.layout.generalaty_head});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mybalanceaty_layout_rl_balance, 2);
        sViewsWithIds.put(R.id.text, 3);
        sViewsWithIds.put(R.id.mybalanceaty_tv_money, 4);
        sViewsWithIds.put(R.id.mybalanceaty_rl_money, 5);
        sViewsWithIds.put(R.id.mybalanceaty_tv_recharge, 6);
        sViewsWithIds.put(R.id.mybalanceaty_layout_payment, 7);
    }

    public ActivityBalancerechargeBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field, id 0, which is the header binding.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.head = (GeneralatyHeadBinding) bindings[1];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root's layout tag is dropped once consumed, then setRootTag links the root view back
        // to this binding.
        this.mboundView0.setTag(null);
        this.mybalanceatyLayoutPayment = (Button) bindings[7];
        this.mybalanceatyLayoutRlBalance = (RelativeLayout) bindings[2];
        this.mybalanceatyRlMoney = (RelativeLayout) bindings[5];
        this.mybalanceatyTvMoney = (TextView) bindings[4];
        this.mybalanceatyTvRecharge = (EditText) bindings[6];
        this.text = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 replaces any earlier bits rather than adding to them, because a full
            // rebind covers them.
            this.mDirtyFlags = 2L;
        }
        // Invalidation is passed on to the included header so that its views are rebound as well.
        this.head.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Even when this binding is clean, the header may still have work queued.
        return this.head.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist in this layout, so false is returned for every id.
        return false;
    }

    @Override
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
            case 0:
                synchronized (this) {
                    // A header notification with field id 0 sets bit 1 and returns true so that a
                    // rebind is requested; any other field id is reported as unhandled.
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The header's pending bindings run inside this pass, so both layouts update together.
        this.head.executePendingBindings();
    }

    @NonNull
    public static ActivityBalancerechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBalancerechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil mapping activity_balancerecharge to this class.
        return (ActivityBalancerechargeBinding) DataBindingUtil.inflate(inflater, R.layout.activity_balancerecharge, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityBalancerechargeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBalancerechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent or attachment, then passed through the same tag check as any
        // other view.
        return bind(inflater.inflate(R.layout.activity_balancerecharge, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityBalancerechargeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBalancerechargeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root still carrying this layout's tag is accepted; anything else throws, with the
        // tag it found in the message.
        if ("layout/activity_balancerecharge_0".equals(view.getTag())) {
            return new ActivityBalancerechargeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
