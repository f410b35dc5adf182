/*
 * Holds a reference to every id-bearing view of the cargodetailaty layout, plus a nested binding
 * for its included generalaty_head header. The static inflate and bind methods check the view and
 * build an instance. The constructor has mapBindings fill a 13-slot array and casts each slot into
 * its field. The only state is mDirtyFlags: invalidateAll and onChangeHead set bits in it,
 * hasPendingBindings reads it, and executeBindings clears it and runs the header's pending
 * bindings.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.branovia.m.sat.R;
import com.branovia.m.sat.constant.shopping.MGridView;

public class CargodetailatyBinding extends ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final Button btCargoExchange;
    public final TextView cargoCoin;
    public final LinearLayout cargoSizeLL;
    public final MGridView gv;
    /**
     * Slot 1 of the bindings array. Because it is observed as local field 0, a change to it sets
     * bit value 1 in mDirtyFlags.
     */
    public final GeneralatyHeadBinding head;
    public final ImageView ivImage;
    public final RelativeLayout main;
    /**
     * Bit value 1 means the header changed and bit value 2 means a full invalidate. It is only
     * touched while the instance lock is held.
     */
    private long mDirtyFlags;
    public final TextView text;
    public final TextView tvChange;
    public final TextView tvDetail;
    public final TextView tvName;
    public final TextView tvRepertory;
    public final TextView tvSize;

    static {
        // 13 slots: the root at 0, the include at 1 and the id-bearing views at 2 through 12.
        sIncludes = new IncludedLayouts(13);
        sIncludes.setIncludes(0, new String[]{"generalaty_head"}, new int[]{1}, new int[]{R.layout.generalaty_head});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivImage, 2);
        sViewsWithIds.put(R.id.tvName, 3);
        sViewsWithIds.put(R.id.cargoCoin, 4);
        sViewsWithIds.put(R.id.text, 5);
        sViewsWithIds.put(R.id.tvChange, 6);
        sViewsWithIds.put(R.id.tvRepertory, 7);
        sViewsWithIds.put(R.id.cargoSizeLL, 8);
        sViewsWithIds.put(R.id.tvSize, 9);
        sViewsWithIds.put(R.id.gv, 10);
        sViewsWithIds.put(R.id.tvDetail, 11);
        sViewsWithIds.put(R.id.btCargoExchange, 12);
    }

    public CargodetailatyBinding(DataBindingComponent bindingComponent, View root) {
        // Registers a single observed local field, the header binding. Any other localFieldId
        // reaching onFieldChange is ignored.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        // Fills the slots listed in sViewsWithIds, plus the root and the include. The count must
        // be one more than the highest slot, which is 12.
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.btCargoExchange = (Button) bindings[12];
        this.cargoCoin = (TextView) bindings[4];
        this.cargoSizeLL = (LinearLayout) bindings[8];
        this.gv = (MGridView) bindings[10];
        this.head = (GeneralatyHeadBinding) bindings[1];
        this.ivImage = (ImageView) bindings[2];
        this.main = (RelativeLayout) bindings[0];
        // The root has no id and is found by its tag; the tag is cleared once it has been mapped.
        this.main.setTag(null);
        this.text = (TextView) bindings[5];
        this.tvChange = (TextView) bindings[6];
        this.tvDetail = (TextView) bindings[11];
        this.tvName = (TextView) bindings[3];
        this.tvRepertory = (TextView) bindings[7];
        this.tvSize = (TextView) bindings[9];
        setRootTag(root);
        // Must run after head is assigned, because invalidateAll calls head.invalidateAll.
        invalidateAll();
    }

    /**
     * Sets the flags to exactly 2, dropping any pending header bit, then invalidates the header
     * and schedules a rebind.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.head.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if either this binding's flags or the header's own pending state show work
     * left.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.head.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Only local field 0, the header, is handled; every other index returns false.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHead((GeneralatyHeadBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * fieldId 0 sets bit value 1 and returns true to start a rebind. For example, flags of 2
     * become 3. Any other fieldId returns false.
     */
    private boolean onChangeHead(GeneralatyHeadBinding head, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Clears the flags under the lock, then runs the header's bindings. This class makes no view
     * updates of its own.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        this.head.executePendingBindings();
    }

    public static CargodetailatyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CargodetailatyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (CargodetailatyBinding) DataBindingUtil.inflate(inflater, R.layout.cargodetailaty, root, attachToRoot, bindingComponent);
    }

    public static CargodetailatyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view is inflated without a parent and must still carry the layout's root tag for bind to
     * accept it.
     */
    public static CargodetailatyBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.cargodetailaty, null, false), bindingComponent);
    }

    public static CargodetailatyBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws a RuntimeException, not returning null, when the tag differs, and the message
     * includes the tag found.
     */
    public static CargodetailatyBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/cargodetailaty_0".equals(view.getTag())) {
            return new CargodetailatyBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
