/*
 * Exposes the views of the activity_leveltest layout: an image, five text views and a StateButton,
 * with the root kept private. The construction path runs from a static inflate or bind method,
 * through the root tag check, to the constructor. The constructor reads the views from the array
 * that mapBindings fills, using the slots in sViewsWithIds. No variables or observed fields exist.
 * invalidateAll, hasPendingBindings and executeBindings therefore only set, read and clear
 * mDirtyFlags under a lock on this binding.
 */
package com.branovia.m.sat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.branovia.m.sat.R;

public class ActivityLeveltestBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =  null;
    /**
     * Gives slots 1 to 7 to the ids; the root occupies slot 0, so 8 slots in all.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img, 1);
        sViewsWithIds.put(R.id.txt_o, 2);
        sViewsWithIds.put(R.id.txt_t, 3);
        sViewsWithIds.put(R.id.txt_th, 4);
        sViewsWithIds.put(R.id.txt_f, 5);
        sViewsWithIds.put(R.id.txt_fi, 6);
        sViewsWithIds.put(R.id.BtnGo, 7);
    }
    // views
    public final com.branovia.m.sat.ui.main.widget.StateButton BtnGo;
    public final android.widget.ImageView img;
    /**
     * The root is held privately and is not exposed as a named field; callers reach it through
     * getRoot.
     */
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.TextView txtF;
    public final android.widget.TextView txtFi;
    public final android.widget.TextView txtO;
    public final android.widget.TextView txtT;
    public final android.widget.TextView txtTh;

    /**
     * With no observed fields, super gets 0. mapBindings gets 8 so that bindings[7], the button,
     * exists.
     */
    public ActivityLeveltestBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        // The layout must declare the app's StateButton at this slot, otherwise the cast fails
        // during construction.
        this.BtnGo = (com.branovia.m.sat.ui.main.widget.StateButton) bindings[7];
        this.img = (android.widget.ImageView) bindings[1];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's layout tag, which bind has already checked, before setRootTag attaches
        // this binding to the root.
        this.mboundView0.setTag(null);
        this.txtF = (android.widget.TextView) bindings[5];
        this.txtFi = (android.widget.TextView) bindings[6];
        this.txtO = (android.widget.TextView) bindings[2];
        this.txtT = (android.widget.TextView) bindings[3];
        this.txtTh = (android.widget.TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Flag 0x1 is the only bit this binding uses; requestRebind then schedules the pass that
     * clears it.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Stays true from construction until executeBindings has run once.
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
     * With no variables declared, every id is refused.
     */
    public boolean setVariable(int variableId, Object variable) {
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flags under the lock; no expressions exist, so no view values change.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityLeveltestBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLeveltestBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // The layout id is fixed, so DataBindingUtil returns an ActivityLeveltestBinding and the
        // cast holds.
        return (ActivityLeveltestBinding) DataBindingUtil.inflate(inflater, R.layout.activity_leveltest, root,
                attachToRoot, bindingComponent);
    }

    public static ActivityLeveltestBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLeveltestBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the tag check also covers this
        // path.
        return bind(inflater.inflate(R.layout.activity_leveltest, null, false), bindingComponent);
    }

    public static ActivityLeveltestBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A view whose tag is missing or different causes a RuntimeException that names the tag it
     * found.
     */
    public static ActivityLeveltestBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_leveltest_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLeveltestBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
