/*
 * Holds direct references to the four id-bearing views of the item_ordercoupon layout and its
 * root, so list code can fill them without searching the view tree. A view reaches the constructor
 * either through inflate, which builds the layout, or through bind, which first checks the layout
 * tag. The constructor then places the views into slots, clears the root's tag, registers itself
 * on the root and marks itself dirty. With no variables or expressions, each later rebind only
 * clears the dirty flag.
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
 * Binding for the item_ordercoupon layout, a purchase option: title, price, description and the
 * chosen mark. It has no variables to bind.
 */
public class ItemOrdercouponBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills; every slot number must
     * stay below the size passed in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Nonzero means a rebind is pending; the constructor's invalidateAll replaces the starting -1
     * with 0x1, and executeBindings sets it back to 0.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slot 0 is the root.
        sViewsWithIds.put(R.id.chose_tv, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.price, 3);
        sViewsWithIds.put(R.id.desc, 4);
    }

    // views
    public final View choseTv;
    public final TextView desc;
    private final RelativeLayout mboundView0;
    public final TextView price;
    public final TextView tvTitle;

    public ItemOrdercouponBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 5 covers slot 0 for the root plus slots 1 to 4 from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout tag that bind matched on, so the bound root no longer carries it.
        this.mboundView0.setTag(null);
        this.choseTv = (View) bindings[1];
        this.tvTitle = (TextView) bindings[2];
        this.price = (TextView) bindings[3];
        this.desc = (TextView) bindings[4];
        // Stores this binding on the root view, which is how DataBindingUtil.getBinding finds it
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings; until it runs, hasPendingBindings reports true.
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
        // There are no variables, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public static ItemOrdercouponBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemOrdercouponBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates into the given parent, attaching only when attachToRoot is true, and returns
        // the binding DataBindingUtil creates for this layout.
        return DataBindingUtil.<ItemOrdercouponBinding>inflate(inflater, R.layout.item_ordercoupon, root, attachToRoot, bindingComponent);
    }

    public static ItemOrdercouponBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemOrdercouponBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and never attaches, then goes through bind, so the tag check
        // still applies.
        return bind(inflater.inflate(R.layout.item_ordercoupon, null, false), bindingComponent);
    }

    public static ItemOrdercouponBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemOrdercouponBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag compared is the one the data binding build puts on this layout's root; a view
        // from another layout, or with no tag, throws.
        if (!"layout/item_ordercoupon_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOrdercouponBinding(bindingComponent, view);
    }
}
