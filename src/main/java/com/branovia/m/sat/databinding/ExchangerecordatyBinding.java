/*
 * Binds the layout exchangerecordaty, whose root LinearLayout includes the generalaty_head layout,
 * to typed fields. The include table puts the header's own GeneralatyHeadBinding in slot 1 of the
 * mapped array, and ids fill slots 2 and 3. The header binding is observed as local field 0, and
 * invalidateAll, hasPendingBindings and executeBindings each forward to it, so the header is
 * refreshed within this binding's pass. No variables or expressions exist, so the pass sets no
 * values on this screen's own views.
 */
package com.branovia.m.sat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branovia.m.sat.R;

public class ExchangerecordatyBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four slots in total. The include entry says the view at slot 0, the root, holds one
        // generalaty_head include whose binding goes to slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"generalaty_head"}, new int[] {1}, new int[] {R.layout.generalaty_head});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.exchangeTvCoin, 2);
        sViewsWithIds.put(R.id.exchangeDataLL, 3);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayout exchangeDataLL;
    @NonNull
    public final TextView exchangeTvCoin;
    /**
     * A binding rather than a view; the header's views are reached through it.
     */
    @Nullable
    public final GeneralatyHeadBinding head;
    @NonNull
    private final LinearLayout mboundView0;

    public ExchangerecordatyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field: index 0 is the head binding, matched by case 0 in
        // onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.exchangeDataLL = (LinearLayout) bindings[3];
        this.exchangeTvCoin = (TextView) bindings[2];
        this.head = (GeneralatyHeadBinding) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets flag 1 (0x2), the invalidate-all bit in the mapping below, then invalidates the header
     * too, so both are rebuilt in the scheduled pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        head.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding's bits are set or the header still has pending work, so a dirty
     * header counts as pending for the whole screen.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (head.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = false;
        return variableSet;
    }

    /**
     * Local field 0 is the head binding. Any other id is not observed and returns false, which
     * asks for no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHead((GeneralatyHeadBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A header change with field id 0 sets flag 0 (0x1) and returns true so a rebind is scheduled;
     * other field ids are ignored.
     */
    private boolean onChangeHead(GeneralatyHeadBinding head, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Clears both flags, then runs the header's pending bindings at once, so the header is current
     * when this pass returns.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        head.executePendingBindings();
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): head
        flag 1 (0x2L): null
    flag mapping end*/

    @NonNull
    public static ExchangerecordatyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ExchangerecordatyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ExchangerecordatyBinding) DataBindingUtil.inflate(inflater, R.layout.exchangerecordaty, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ExchangerecordatyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ExchangerecordatyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout_* attributes have no parent to apply to.
        // The view then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.exchangerecordaty, null, false), bindingComponent);
    }

    public static ExchangerecordatyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public static ExchangerecordatyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged layout/exchangerecordaty_0 is accepted. Any other tag, or null,
        // throws before any cast is made.
        if (!"layout/exchangerecordaty_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ExchangerecordatyBinding(bindingComponent, view);
    }
}
