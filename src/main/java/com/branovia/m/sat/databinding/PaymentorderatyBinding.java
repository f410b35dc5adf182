/*
 * Wraps an inflated paymentorderaty layout so its views and its included header can be reached
 * through fields instead of by lookup. The static tables assign each view id and the one include
 * to a slot in a 13-entry array, which mapBindings fills in the constructor and each field then
 * casts out of. State lives in mDirtyFlags and in the header binding pay: invalidateAll and
 * onChangePay set bits, hasPendingBindings reads both, and executeBindings clears the bits and
 * runs pay's pending work. The layout has no variables, so setVariable always refuses.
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
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;

import com.branovia.m.sat.R;

public class PaymentorderatyBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final FamiliarRecyclerView Content;
    private final RelativeLayout mboundView0;
    public final GeneralatyHeadBinding pay;
    public final ScrollView paymentSv;
    public final TextView paymentTv;
    public final TextView paymentTvOrdernum;
    public final TextView paymentorderAmount;
    public final TextView paymentorderBalance;
    public final Button paymentorderBtPayment;
    public final TextView paymentorderChose;
    public final TextView paymentorderOrderAmt;
    public final RelativeLayout paymentorderRl;
    public final TextView paymentorderatySuccess;
    /**
     * Starts at -1 so every bit reads dirty until the first executeBindings; value 2 marks a full
     * invalidation and value 1 a change reported by pay.
     */
    private long mDirtyFlags = -1;

    static {
        // Thirteen slots: 0 is the root RelativeLayout, 1 the included header, 2 to 12 the views
        // mapped below.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(13);
        sIncludes = includedLayouts;
        // Registers generalaty_head as included under the view in slot 0, with its binding stored
        // in slot 1, which is why pay is read from bindings[1].
        includedLayouts.setIncludes(0, new String[]{"generalaty_head"}, new int[]{1}, new int[]{R.layout.generalaty_head});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.payment_sv, 2);
        sViewsWithIds.put(R.id.paymentorderaty_success, 3);
        sViewsWithIds.put(R.id.paymentorder_rl, 4);
        sViewsWithIds.put(R.id.payment_tv, 5);
        sViewsWithIds.put(R.id.payment_tv_ordernum, 6);
        sViewsWithIds.put(R.id.paymentorder_order_amt, 7);
        sViewsWithIds.put(R.id.paymentorder_balance, 8);
        sViewsWithIds.put(R.id.paymentorder_amount, 9);
        sViewsWithIds.put(R.id.paymentorder_chose, 10);
        sViewsWithIds.put(R.id.Content, 11);
        sViewsWithIds.put(R.id.paymentorder_bt_payment, 12);
    }

    public PaymentorderatyBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed local field, id 0, which onFieldChange routes to
        // onChangePay.
        super(bindingComponent, root, 1);
        // Every index cast below must match the slot numbers in the static block, for example
        // paymentorder_bt_payment in slot 12 becomes the Button.
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.Content = (FamiliarRecyclerView) bindings[11];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's "layout/paymentorderaty_0" tag, the value bind checks.
        this.mboundView0.setTag(null);
        this.pay = (GeneralatyHeadBinding) bindings[1];
        this.paymentSv = (ScrollView) bindings[2];
        this.paymentTv = (TextView) bindings[5];
        this.paymentTvOrdernum = (TextView) bindings[6];
        this.paymentorderAmount = (TextView) bindings[9];
        this.paymentorderBalance = (TextView) bindings[8];
        this.paymentorderBtPayment = (Button) bindings[12];
        this.paymentorderChose = (TextView) bindings[10];
        this.paymentorderOrderAmt = (TextView) bindings[7];
        this.paymentorderRl = (RelativeLayout) bindings[4];
        this.paymentorderatySuccess = (TextView) bindings[3];
        setRootTag(root);
        // Marks everything dirty and schedules a rebind, so executeBindings runs at least once for
        // a new binding.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending pay change is folded into the full
            // invalidation: 3 becomes 2.
            this.mDirtyFlags = 2L;
        }
        // Cascades so the included header is rebuilt on the same pass.
        this.pay.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header alone is enough to report true, even when this binding's own
        // flags are 0.
        if (this.pay.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangePay((GeneralatyHeadBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangePay(GeneralatyHeadBinding pay, int fieldId) {
        // Only fieldId 0 marks this binding dirty; any other id returns false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // ORs in bit 0, so a full invalidation already pending (2) becomes 3 and is kept.
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Reset inside the lock so a change reported after this point sets fresh bits for the
            // next pass instead of being lost.
            this.mDirtyFlags = 0L;
        }
        // No view of this layout itself takes data, so running the header's pending bindings is
        // the only work done here.
        this.pay.executePendingBindings();
    }

    public static PaymentorderatyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload, using the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PaymentorderatyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (PaymentorderatyBinding) DataBindingUtil.inflate(inflater, R.layout.paymentorderaty, root, attachToRoot, bindingComponent);
    }

    public static PaymentorderatyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static PaymentorderatyBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no LayoutParams from a container, then
        // validates the view through bind.
        return bind(inflater.inflate(R.layout.paymentorderaty, null, false), bindingComponent);
    }

    public static PaymentorderatyBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PaymentorderatyBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view not inflated from this layout, or one whose tag the constructor already cleared,
        // fails this check and reaches the throw.
        if ("layout/paymentorderaty_0".equals(view.getTag())) {
            return new PaymentorderatyBinding(bindingComponent, view);
        }
        // The message carries the tag actually found, which is null when the view has none.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
