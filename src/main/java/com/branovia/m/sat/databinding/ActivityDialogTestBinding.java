/*
 * Gives code typed access to the views of the activity_dialog_test layout and tracks whether a
 * rebind is pending. The static inflate and bind methods create instances. The constructor pulls
 * the views out of the tree once with mapBindings, tags the root with this binding and marks
 * everything dirty. The layout binds no data, so a rebind only clears the flags under the same
 * lock that invalidateAll and hasPendingBindings take.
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

import com.branovia.m.sat.R;

/**
 * Binding for the activity_dialog_test layout: the test button and the root, which anchors the
 * popup. It has no variables to bind.
 */
public class ActivityDialogTestBinding extends ViewDataBinding {
    /**
     * The layout includes no other layouts, so mapBindings gets null for includes.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the array that mapBindings returns; a view whose id is not
     * listed gets no slot and no field.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slot 0 is the root; the other slots follow these puts.
        sViewsWithIds.put(R.id.test, 1);
    }

    // views
    public final RelativeLayout rlShow;
    public final Button test;

    @Override
    protected void executeBindings() {
        // Reads and clears the flags under the lock. The layout has no expressions, so no view is
        // written and the read value goes nowhere.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused with false.
        return false;
    }

    public ActivityDialogTestBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 tells the base class that this binding observes no fields, so onFieldChange is
        // never given real work.
        super(bindingComponent, root, 0);
        // Two slots: slot 0 for the root RelativeLayout and slot 1 for the test button.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rlShow = (RelativeLayout) bindings[0];
        // Clears the layout tag from the root. After this, bind on the same view fails its tag
        // check, because the tag is now null.
        this.rlShow.setTag(null);
        this.test = (Button) bindings[1];
        // Stores this binding on the root so DataBindingUtil can look it up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag. Setting it and requesting a rebind keeps hasPendingBindings
            // true until executeBindings clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static ActivityDialogTestBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With a parent given, inflation goes through DataBindingUtil, which can apply the parent's
     * layout params and attach the view when attachToRoot is true.
     */
    public static ActivityDialogTestBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityDialogTestBinding)DataBindingUtil.<ActivityDialogTestBinding>inflate(inflater, R.layout.activity_dialog_test, root, attachToRoot, bindingComponent);
    }
    public static ActivityDialogTestBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDialogTestBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then passes the view through the tag
        // check in bind.
        return bind(inflater.inflate(R.layout.activity_dialog_test, null, false), bindingComponent);
    }
    public static ActivityDialogTestBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDialogTestBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of this layout carries the tag layout/activity_dialog_test_0. Any other
        // view throws a RuntimeException, and so does a root already bound, whose tag is null.
        if (!"layout/activity_dialog_test_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDialogTestBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
