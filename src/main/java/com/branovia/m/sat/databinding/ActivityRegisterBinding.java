/*
 * Maps the activity_register layout into typed view fields: two EditTexts, two Buttons and two
 * TextViews under a LinearLayout root, each found by its id. Callers get an instance from the
 * inflate or bind factories and then read the public fields to wire listeners and text themselves.
 * No variable or observable field is bound, so the rebind cycle driven by invalidateAll and
 * executeBindings only sets and clears mDirtyFlags under the instance lock.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branovia.m.sat.R;

/**
 * Binding for the activity_register layout: phone, code and the agreement link, shared by sign-up
 * and the forgotten-password start. It has no variables to bind.
 */
public class ActivityRegisterBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns; the slots must match
     * the casts in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set; invalidateAll lowers it to 0x1 and executeBindings to 0.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slot 0 is the root.
        sViewsWithIds.put(R.id.generalaty_middle, 1);
        sViewsWithIds.put(R.id.registeraty_layout_et_phone, 2);
        sViewsWithIds.put(R.id.registeraty_layout_bt_identify, 3);
        sViewsWithIds.put(R.id.registeraty_layout_et_identify, 4);
        sViewsWithIds.put(R.id.registeraty_layout_bt_register, 5);
        sViewsWithIds.put(R.id.registeraty_layout_tv_agreement, 6);
    }

    // views
    public final TextView generalatyMiddle;
    private final LinearLayout mboundView0;
    public final Button registeratyLayoutBtIdentify;
    public final Button registeratyLayoutBtRegister;
    public final EditText registeratyLayoutEtIdentify;
    public final EditText registeratyLayoutEtPhone;
    public final TextView registeratyLayoutTvAgreement;

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public ActivityRegisterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count must be one more than the highest slot in sViewsWithIds, here 6 + 1 = 7, with
        // the root in slot 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Each cast relies on the view with that id being of the declared type in the layout; a
        // mismatch throws ClassCastException when the binding is built.
        this.generalatyMiddle = (TextView) bindings[1];
        this.registeratyLayoutEtPhone = (EditText) bindings[2];
        this.registeratyLayoutBtIdentify = (Button) bindings[3];
        this.registeratyLayoutEtIdentify = (EditText) bindings[4];
        this.registeratyLayoutBtRegister = (Button) bindings[5];
        this.registeratyLayoutTvAgreement = (TextView) bindings[6];
        // Stores this binding on the root, so a later lookup of the root's binding finds this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag this binding uses; any non-zero value means a rebind is
            // pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock that executeBindings uses to clear the flags, so the
            // answer never sees a half-finished reset.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static ActivityRegisterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRegisterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityRegisterBinding>inflate(inflater, R.layout.activity_register, root, attachToRoot, bindingComponent);
    }

    public static ActivityRegisterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRegisterBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then runs bind, so the tag check below applies to the new
        // root.
        return bind(inflater.inflate(R.layout.activity_register, null, false), bindingComponent);
    }

    public static ActivityRegisterBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRegisterBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root whose tag is not this layout's, or is missing, is rejected with an exception that
        // includes the tag it found.
        if (!"layout/activity_register_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRegisterBinding(bindingComponent, view);
    }
}
