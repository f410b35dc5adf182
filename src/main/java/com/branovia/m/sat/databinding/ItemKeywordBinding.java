/*
 * Gives typed access to the key-word row: the root FrameLayout and six named views are found once
 * by mapBindings through the static id-to-slot table. The static inflate and bind methods all end
 * in the constructor, which fills the fields, stores the binding on the root and marks it dirty
 * through invalidateAll. With no variables, executeBindings only consumes the single dirty bit
 * listed in the flag mapping at the end.
 */
package com.branovia.m.sat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branovia.m.sat.R;

/**
 * Binding for the item_keyword layout: one key-word row with its number, word, meaning and
 * add toggle. It has no variables to bind.
 */
public class ItemKeywordBinding extends ViewDataBinding {
    /**
     * Null: no included layouts here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Seven slots in all: the root at 0, ll at 1, and the number, word and meaning views with
     * img_add and txt_add at 2 to 6.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slot 0 is the root; the other slots follow these puts.
        sViewsWithIds.put(R.id.ll, 1);
        sViewsWithIds.put(R.id.txt_num, 2);
        sViewsWithIds.put(R.id.txt_word, 3);
        sViewsWithIds.put(R.id.txt_mean, 4);
        sViewsWithIds.put(R.id.img_add, 5);
        sViewsWithIds.put(R.id.txt_add, 6);
    }

    // views
    public final ImageView imgAdd;
    public final LinearLayout ll;
    private final FrameLayout mboundView0;
    public final TextView txtAdd;
    public final TextView txtMean;
    public final TextView txtNum;
    public final TextView txtWord;

    /**
     * Takes and zeroes the mask under the lock; no view is updated because nothing is bound.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The read and the reset happen in one locked step.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Declines every id, since the layout has no variables.
        return false;
    }

    public ItemKeywordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 7 covers slots 0 to 6; a new id at slot 7 would need a count of 8.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.imgAdd = (ImageView) bindings[5];
        // Filled from slot 1; if the view there is not a LinearLayout the cast throws.
        this.ll = (LinearLayout) bindings[1];
        this.mboundView0 = (FrameLayout) bindings[0];
        // After this the root no longer carries its layout tag, so bind throws if given it again.
        this.mboundView0.setTag(null);
        this.txtAdd = (TextView) bindings[6];
        this.txtMean = (TextView) bindings[4];
        this.txtNum = (TextView) bindings[2];
        this.txtWord = (TextView) bindings[3];
        setRootTag(root);
        // Sets flag 0 and schedules the first rebind, after all fields are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1L is flag 0 from the mapping at the end of the class.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed objects, so no change can set a flag.
        return false;
    }

    public static ItemKeywordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemKeywordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates and hands back this binding type.
        return (ItemKeywordBinding)DataBindingUtil.<ItemKeywordBinding>inflate(inflater, R.layout.item_keyword, root, attachToRoot, bindingComponent);
    }
    public static ItemKeywordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemKeywordBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Parentless inflate, then the tag check in bind.
        return bind(inflater.inflate(R.layout.item_keyword, null, false), bindingComponent);
    }
    public static ItemKeywordBinding bind(View view) {
        // Default component from DataBindingUtil, possibly null.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemKeywordBinding bind(View view, DataBindingComponent bindingComponent) {
        // Compares on the constant string, so a null tag fails without a NullPointerException.
        if (!"layout/item_keyword_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemKeywordBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
