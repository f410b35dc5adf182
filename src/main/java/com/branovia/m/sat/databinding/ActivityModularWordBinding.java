/*
 * Binds the activity_modular_word layout by casting seven mapped slots into typed fields: the root
 * LinearLayout in slot 0 and six id-listed views in slots 1 to 6. No variables or observed fields
 * exist, so invalidateAll, hasPendingBindings and executeBindings only set, test and clear a
 * single dirty bit. The static inflate overloads either let DataBindingUtil build the binding or
 * inflate without a parent and pass the result to bind. That bind refuses any root whose tag is
 * not the expected layout string.
 */
package com.branovia.m.sat.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.branovia.m.sat.R;

public class ActivityModularWordBinding extends ViewDataBinding {

    /**
     * With no includes, every mapped slot is a plain View.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot numbers here must agree with the indexes in the constructor; the root needs no
        // entry because mapBindings always puts it in slot 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.generalaty_main, 1);
        sViewsWithIds.put(R.id.generalaty_left, 2);
        sViewsWithIds.put(R.id.generalaty_middle, 3);
        sViewsWithIds.put(R.id.generalaty_right, 4);
        sViewsWithIds.put(R.id.pb, 5);
        sViewsWithIds.put(R.id.study_fragment, 6);
    }

    public final android.widget.TextView generalatyLeft;
    public final android.widget.RelativeLayout generalatyMain;
    public final android.widget.TextView generalatyMiddle;
    public final android.widget.TextView generalatyRight;
    public final android.widget.LinearLayout llMain;
    public final android.widget.ProgressBar pb;
    public final com.desarrollodroide.libraryfragmenttransactionextended.SlidingRelativeLayout studyFragment;
    /**
     * All bits set until the constructor calls invalidateAll, so a fresh binding always reports
     * pending work.
     */
    private long mDirtyFlags = -1L;

    public ActivityModularWordBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields, so there is nothing for onFieldChange to react to.
        super(bindingComponent, root, 0);
        // Seven slots: the root plus six ids. A view missing from the inflated layout leaves its
        // slot null.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.generalatyLeft = (android.widget.TextView) bindings[2];
        this.generalatyMain = (android.widget.RelativeLayout) bindings[1];
        this.generalatyMiddle = (android.widget.TextView) bindings[3];
        this.generalatyRight = (android.widget.TextView) bindings[4];
        // llMain is slot 0, the root itself, which is why it has no entry in sViewsWithIds.
        this.llMain = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag after the constructor has been reached through the layout-tag
        // check in bind.
        this.llMain.setTag(null);
        this.pb = (android.widget.ProgressBar) bindings[5];
        this.studyFragment = (com.desarrollodroide.libraryfragmenttransactionextended.SlidingRelativeLayout) bindings[6];
        // Attaches this binding to the root view, so DataBindingUtil can find it from that view
        // later.
        setRootTag(root);
        // Sets the only dirty bit and requests the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A plain assignment is enough, because 0x1 is the sole flag this class defines.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock pairs with the writes in invalidateAll and executeBindings, because the long
        // field may be written from another thread.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared for this layout, so every id returns false and nothing is
        // stored.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields, the base class has no field change to report here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags atomically with respect to invalidateAll, so no rebind
        // request is lost mid-pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ActivityModularWordBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityModularWordBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_modular_word into root (attached only if attachToRoot
        // is true) and returns the binding it creates for it.
        return (ActivityModularWordBinding)android.databinding.DataBindingUtil.<ActivityModularWordBinding>inflate(inflater, com.branovia.m.sat.R.layout.activity_modular_word, root, attachToRoot, bindingComponent);
    }
    public static ActivityModularWordBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityModularWordBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Parentless inflation: the view is built with a null parent and attachToRoot false, then
        // checked by bind.
        return bind(inflater.inflate(com.branovia.m.sat.R.layout.activity_modular_word, null, false), bindingComponent);
    }
    public static ActivityModularWordBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityModularWordBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null or different tag throws, and the message includes the tag that was found.
        if (!"layout/activity_modular_word_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityModularWordBinding(bindingComponent, view);
    }
}
