/*
 * Exposes the views of the item_renewordcoup layout as typed fields: five text views and one
 * ImageView under a LinearLayout root. The inflate overloads either reach bind or go through
 * DataBindingUtil.inflate. bind checks the layout tag, and the constructor fills the fields from
 * one mapBindings array indexed by sViewsWithIds. Nothing is bound from data, so the dirty flag
 * only tracks whether a rebind pass is still due.
 */
package com.branovia.m.sat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branovia.m.sat.R;

public class ItemRenewordcoupBinding extends ViewDataBinding {
    public final TextView condition;
    /**
     * The root LinearLayout in slot 0 stays private; callers use getRoot to reach it.
     */
    private final LinearLayout mboundView0;
    /**
     * Begins at all bits set so the binding is pending from the start. Every access holds this
     * object's lock.
     */
    private long mDirtyFlags = -1L;
    public final TextView mycouponadapterTvExpire;
    public final TextView mycouponadapterTvName;
    public final TextView mycouponadapterTvPrice;
    public final ImageView overtime;
    public final TextView unit;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Six ids fill slots 1 to 6. For example, R.id.overtime is 6, so overtime is read from
     * bindings[6] as an ImageView.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Registration order sets the slot numbers. The constructor must read each id from the
        // same number, and its array size must stay one above the highest.
        sViewsWithIds.put(R.id.mycouponadapter_tv_price, 1);
        sViewsWithIds.put(R.id.unit, 2);
        sViewsWithIds.put(R.id.mycouponadapter_tv_name, 3);
        sViewsWithIds.put(R.id.condition, 4);
        sViewsWithIds.put(R.id.mycouponadapter_tv_expire, 5);
        sViewsWithIds.put(R.id.overtime, 6);
    }

    public ItemRenewordcoupBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root plus six mapped views. A view type different from its cast throws
        // ClassCastException during construction.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.condition = (TextView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that bind verified, so a second bind on this root throws.
        this.mboundView0.setTag(null);
        this.mycouponadapterTvExpire = (TextView) bindings[5];
        this.mycouponadapterTvName = (TextView) bindings[3];
        this.mycouponadapterTvPrice = (TextView) bindings[1];
        this.overtime = (ImageView) bindings[6];
        this.unit = (TextView) bindings[2];
        // Stores the binding on its root view, then invalidateAll schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the one dirty bit under the lock, then requests a rebind without holding it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Reports true until executeBindings has reset the flags to zero.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * With no variables in this layout, every id returns false and nothing is stored.
     */
    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        return false;
    }

    /**
     * Zero observable fields were passed to super, so there is nothing to react to and this
     * returns false.
     */
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    /**
     * Resets the flags atomically and assigns no view values, so after a pass the binding reports
     * nothing pending.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ItemRenewordcoupBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemRenewordcoupBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemRenewordcoupBinding) DataBindingUtil.inflate(inflater, R.layout.item_renewordcoup, root, attachToRoot, bindingComponent);
    }

    public static ItemRenewordcoupBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent and passes the view to bind, which still checks the layout tag.
     */
    public static ItemRenewordcoupBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_renewordcoup, null, false), bindingComponent);
    }

    public static ItemRenewordcoupBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Only the exact item_renewordcoup tag is accepted. A missing tag or one from another layout
     * throws with that tag in the message.
     */
    public static ItemRenewordcoupBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/item_renewordcoup_0".equals(view.getTag())) {
            return new ItemRenewordcoupBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
