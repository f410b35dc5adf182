/*
 * Binds the inflated reset-password layout to typed view fields so screen code reaches each view
 * with an id through a field instead of lookups. The static id table drives the constructor:
 * mapBindings walks the root, puts each listed view into its slot of a ten-element array, and the
 * constructor casts each slot into its field. No variables or observed fields exist, so the
 * dirty-flag methods only record whether a rebind is still due. Instances come from the static
 * inflate and bind methods, which all end in the constructor.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.branovia.m.sat.R;

public class ActivityResetPasswordBinding extends ViewDataBinding {

    /**
     * No include tags in this layout, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Each view id maps to its slot in the bindings array; slot 0 is kept for the root, which
     * needs no entry here.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.generalaty_main, 1);
        sViewsWithIds.put(R.id.generalaty_left, 2);
        sViewsWithIds.put(R.id.generalaty_middle, 3);
        sViewsWithIds.put(R.id.generalaty_right, 4);
        sViewsWithIds.put(R.id.setpasswordaty_layout_rl, 5);
        sViewsWithIds.put(R.id.setpasswordaty_et_setpassword, 6);
        sViewsWithIds.put(R.id.setpasswordaty_layout_tv_showpassword, 7);
        sViewsWithIds.put(R.id.setpasswordaty_layout_tv_limit, 8);
        sViewsWithIds.put(R.id.setpasswordaty_layout_bt_next, 9);
    }
    // views
    public final TextView generalatyLeft;
    public final RelativeLayout generalatyMain;
    public final TextView generalatyMiddle;
    public final TextView generalatyRight;
    public final EditText setpasswordatyEtSetpassword;
    public final Button setpasswordatyLayoutBtNext;
    /**
     * This field comes from slot 0, the root view itself, so the root must be a LinearLayout.
     */
    public final LinearLayout setpasswordatyLayoutHeadLl;
    public final RelativeLayout setpasswordatyLayoutRl;
    public final TextView setpasswordatyLayoutTvLimit;
    public final TextView setpasswordatyLayoutTvShowpassword;

    /**
     * The 0 passed to the base class is the count of locally observed fields. Root must be the
     * inflated activity_reset_password tree; a view whose class does not match its field fails the
     * cast with ClassCastException.
     */
    public ActivityResetPasswordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 10 covers slot 0 plus the nine listed ids; an id absent from the tree leaves its
        // slot, and so its field, null.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.generalatyLeft = (TextView) bindings[2];
        this.generalatyMain = (RelativeLayout) bindings[1];
        this.generalatyMiddle = (TextView) bindings[3];
        this.generalatyRight = (TextView) bindings[4];
        this.setpasswordatyEtSetpassword = (EditText) bindings[6];
        this.setpasswordatyLayoutBtNext = (Button) bindings[9];
        this.setpasswordatyLayoutHeadLl = (LinearLayout) bindings[0];
        // Clears the layout tag on the root once mapping is done, since bind only needed it to
        // recognize the layout.
        this.setpasswordatyLayoutHeadLl.setTag(null);
        this.setpasswordatyLayoutRl = (RelativeLayout) bindings[5];
        this.setpasswordatyLayoutTvLimit = (TextView) bindings[8];
        this.setpasswordatyLayoutTvShowpassword = (TextView) bindings[7];
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x1 and schedules a rebind, so the
        // first pass runs after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value means a rebind is pending; 0x1 is the only bit this binding sets.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock as the writers so a concurrent executeBindings cannot be
            // half seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every variableId is rejected with false.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With nothing observed, no local field id causes a rebind and the result is always false.
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags under the lock makes hasPendingBindings report false
            // afterwards; there are no expressions to apply to views.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static ActivityResetPasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component; the view is attached to root only when attachToRoot
        // is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityResetPasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityResetPasswordBinding>inflate(inflater, R.layout.activity_reset_password, root, attachToRoot, bindingComponent);
    }

    public static ActivityResetPasswordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityResetPasswordBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with a null parent, so no parent layout params apply, then passes the view
        // through bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_reset_password, null, false), bindingComponent);
    }

    public static ActivityResetPasswordBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityResetPasswordBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag set for this layout; a view with no tag fails equals and
        // throws, e.g. with the message "view tag isn't correct on view:null".
        if (!"layout/activity_reset_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityResetPasswordBinding(bindingComponent, view);
    }
}
