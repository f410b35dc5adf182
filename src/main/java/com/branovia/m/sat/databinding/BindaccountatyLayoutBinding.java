/*
 * Binds the inflated account-binding layout, whose phone and code inputs and two buttons become
 * typed fields, and links an included head layout as its own child binding. The static tables tell
 * mapBindings where views and the include go in an eight-slot array, and the constructor casts the
 * slots into fields. The included head is the one observed field: changes to it set a dirty bit,
 * invalidateAll and hasPendingBindings also cover the head, and executeBindings runs the head's
 * pending bindings. The static inflate and bind methods create instances.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.branovia.m.sat.R;

public class BindaccountatyLayoutBinding extends ViewDataBinding {

    /**
     * Describes the include tags, so mapBindings builds a child binding for the head layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Eight matches the size of the bindings array filled later.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The include sits in the view at slot 1, and its binding goes into slot 2 using the
        // generalaty_head layout.
        sIncludes.setIncludes(1, new String[]{"generalaty_head"}, new int[]{2}, new int[]{R.layout.generalaty_head});
        // Slots 3 to 7 are plain views; slots 0 to 2 are the root, the include's parent and the
        // include itself.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.register_layout_phone_rl, 3);
        sViewsWithIds.put(R.id.bindaccountaty_layout_et_phone, 4);
        sViewsWithIds.put(R.id.bindaccountaty_layout_bt_identify, 5);
        sViewsWithIds.put(R.id.bindaccountaty_layout_et_identify, 6);
        sViewsWithIds.put(R.id.bindaccountaty_layout_bt_bind, 7);
    }
    // views
    public final Button bindaccountatyLayoutBtBind;
    public final Button bindaccountatyLayoutBtIdentify;
    public final EditText bindaccountatyLayoutEtIdentify;
    public final EditText bindaccountatyLayoutEtPhone;
    public final LinearLayout bindaccountatyLayoutHeadLl;
    /**
     * Child binding for the included head; this class forwards invalidation, pending checks and
     * execution to it.
     */
    public final GeneralatyHeadBinding head;
    private final RelativeLayout mboundView0;
    public final RelativeLayout registerLayoutPhoneRl;

    public BindaccountatyLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 tells the base class that one local field is observed: the head binding, local
        // field 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.bindaccountatyLayoutBtBind = (Button) bindings[7];
        this.bindaccountatyLayoutBtIdentify = (Button) bindings[5];
        this.bindaccountatyLayoutEtIdentify = (EditText) bindings[6];
        this.bindaccountatyLayoutEtPhone = (EditText) bindings[4];
        this.bindaccountatyLayoutHeadLl = (LinearLayout) bindings[1];
        // The include's parent carried a tag only for mapping, so it is cleared like the root's.
        this.bindaccountatyLayoutHeadLl.setTag(null);
        // Slot 2 holds a binding object, not a view, because the include table put it there.
        this.head = (GeneralatyHeadBinding) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.registerLayoutPhoneRl = (RelativeLayout) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the bit above the head's change bit 0x1, so a full invalidation is not
            // confused with a head change.
            mDirtyFlags = 0x2L;
        }
        // The head is invalidated too, so both parent and child rebind on the next pass.
        head.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the head counts as pending here, even when this binding's flags are 0.
        if (head.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id gets false.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the head binding registered through the count passed to the
                // base class.
                return onChangeHead((GeneralatyHeadBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHead(GeneralatyHeadBinding head, int fieldId) {
        // fieldId 0 is how this code treats a whole-object change of the head.
        switch (fieldId) {
            // any change of the included head binding
            case 0: {
                synchronized (this) {
                    // ORs in 0x1 without dropping other bits; e.g. flags at 0x2 become 0x3, and
                    // hasPendingBindings then returns true.
                    mDirtyFlags |= 0x1L;
                }
                // True tells the base class a rebind is needed.
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Flags are taken and cleared under the lock before the child runs, so changes
            // arriving during the child pass set new bits.
            mDirtyFlags = 0;
        }
        // The child binding's own pending work is done as part of this pass.
        head.executePendingBindings();
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static BindaccountatyLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static BindaccountatyLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates bindaccountaty_layout and creates this binding with its
        // include.
        return DataBindingUtil.<BindaccountatyLayoutBinding>inflate(inflater, R.layout.bindaccountaty_layout, root, attachToRoot, bindingComponent);
    }

    public static BindaccountatyLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static BindaccountatyLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // No parent is given, so the root stays detached; bind checks the tag.
        return bind(inflater.inflate(R.layout.bindaccountaty_layout, null, false), bindingComponent);
    }

    public static BindaccountatyLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static BindaccountatyLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any root without this layout's tag, including an untagged view, makes bind throw.
        if (!"layout/bindaccountaty_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BindaccountatyLayoutBinding(bindingComponent, view);
    }
}
