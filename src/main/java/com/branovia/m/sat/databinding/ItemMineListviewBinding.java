/*
 * Binds the item_mine_listview menu row. The constructor walks the inflated tree once, places the
 * root, the two text views and the red-dot view into four slots, and keeps the last three as
 * public fields for callers to set. There is nothing to bind, so invalidateAll, hasPendingBindings
 * and executeBindings only raise, report and clear one dirty bit. The static inflate overloads
 * either go through DataBindingUtil or inflate with no parent and then call bind, which checks the
 * root's layout tag before constructing.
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
import android.widget.TextView;

import com.branovia.m.sat.R;

/**
 * Binding for the item_mine_listview layout, a menu row: label, right-hand tag and red dot. It has
 * no variables to bind.
 */
public class ItemMineListviewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Filled once in the static block below and then read by each constructor call.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;

    static {
        // Slot 0 is the root.
        sViewsWithIds.put(R.id.tv, 1);
        // Slot numbers must match the indexes the constructor casts. Moving an id to another slot
        // without also changing the constructor gives a ClassCastException or the wrong view.
        sViewsWithIds.put(R.id.tv_next_aty_tag, 2);
        sViewsWithIds.put(R.id.next_tv_red_circle, 3);
    }

    // views
    private final RelativeLayout mboundView0;
    public final View nextTvRedCircle;
    public final TextView tv;
    public final TextView tvNextAtyTag;

    public ItemMineListviewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root at index 0 plus the three registered ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Removes the layout tag, so a later bind on this root view throws instead of building a
        // second binding.
        this.mboundView0.setTag(null);
        this.tv = (TextView) bindings[1];
        this.tvNextAtyTag = (TextView) bindings[2];
        // Cast only to View, so the red dot may be any widget type in the layout.
        this.nextTvRedCircle = (View) bindings[3];
        setRootTag(root);
        // Leaves one dirty bit set and schedules executeBindings, which clears it.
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
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the pending bit, because the layout has no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }

    public static ItemMineListviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMineListviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // When attachToRoot is true the row is added to root. In both cases a non-null root
        // supplies the layout params for the row's own root.
        return DataBindingUtil.<ItemMineListviewBinding>inflate(inflater, R.layout.item_mine_listview, root, attachToRoot, bindingComponent);
    }

    public static ItemMineListviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMineListviewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // A null parent means the row root's layout_ attributes are not turned into LayoutParams
        // until the view is later added to a parent.
        return bind(inflater.inflate(R.layout.item_mine_listview, null, false), bindingComponent);
    }

    public static ItemMineListviewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMineListviewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from this layout, including one with no tag. The message
        // shows the tag actually found, for example "view tag isn't correct on view:null".
        if (!"layout/item_mine_listview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMineListviewBinding(bindingComponent, view);
    }
}
