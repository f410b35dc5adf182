/*
 * Binds the inflated study-time layout to typed fields, giving screen code direct access to its
 * title and time texts, seek bar, number text and StateButton. The static table lists each view id
 * with its slot, mapBindings fills a nine-element array from the root, and the constructor casts
 * each slot into its field. There are no variables or observed fields, so the dirty flag only
 * tracks whether a rebind is pending. The static inflate and bind overloads check or create the
 * layout and then call the constructor.
 */
package com.branovia.m.sat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.branovia.m.sat.R;
import com.branovia.m.sat.ui.main.widget.StateButton;

public class ActivitySetstudytimeBinding extends ViewDataBinding {

    /**
     * The layout has no include tags, so no included bindings are mapped.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slots 1 to 8 come from this table; slot 0 always holds the root.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_title, 1);
        sViewsWithIds.put(R.id.txt_time, 2);
        sViewsWithIds.put(R.id.txt_History, 3);
        sViewsWithIds.put(R.id.colorSlider, 4);
        sViewsWithIds.put(R.id.txt_time_start, 5);
        sViewsWithIds.put(R.id.txt_time_end, 6);
        sViewsWithIds.put(R.id.txt_num, 7);
        sViewsWithIds.put(R.id.BtnGo, 8);
    }
    // views
    public final StateButton BtnGo;
    public final SeekBar colorSlider;
    /**
     * Kept private because only the constructor uses it, to clear the root tag.
     */
    private final RelativeLayout mboundView0;
    public final TextView txtHistory;
    public final TextView txtNum;
    public final TextView txtTime;
    public final TextView txtTimeEnd;
    public final TextView txtTimeStart;
    public final TextView txtTitle;

    public ActivitySetstudytimeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nine slots: the root plus eight ids, so BtnGo at slot 8 is the last index.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        // The view with id BtnGo must be a StateButton in the layout, otherwise this cast throws.
        this.BtnGo = (StateButton) bindings[8];
        this.colorSlider = (SeekBar) bindings[4];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root tag was only needed by bind to confirm the layout, so it is cleared once
        // mapping is done.
        this.mboundView0.setTag(null);
        this.txtHistory = (TextView) bindings[3];
        this.txtNum = (TextView) bindings[7];
        this.txtTime = (TextView) bindings[2];
        this.txtTimeEnd = (TextView) bindings[6];
        this.txtTimeStart = (TextView) bindings[5];
        this.txtTitle = (TextView) bindings[1];
        setRootTag(root);
        // Overwrites the initial all-ones mDirtyFlags with 0x1 and asks for a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true whenever any bit remains, from construction until executeBindings clears
        // it.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist in this layout, so false is returned for any id.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered (the 0 given to the base class), so this always
        // returns false.
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing under the lock ends the pending state; nothing else is applied since the
            // layout has no expressions.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static ActivitySetstudytimeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySetstudytimeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_setstudytime and builds this binding for it.
        return DataBindingUtil.<ActivitySetstudytimeBinding>inflate(inflater, R.layout.activity_setstudytime, root, attachToRoot, bindingComponent);
    }

    public static ActivitySetstudytimeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySetstudytimeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // A null parent means the result is not attached; bind then validates the tag before
        // construction.
        return bind(inflater.inflate(R.layout.activity_setstudytime, null, false), bindingComponent);
    }

    public static ActivitySetstudytimeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySetstudytimeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for any root whose tag is not this layout's, including a null tag.
        if (!"layout/activity_setstudytime_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySetstudytimeBinding(bindingComponent, view);
    }
}
