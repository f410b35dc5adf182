/*
 * Binds the nickaty_layout layout. Its header LinearLayout holds an included generalaty_head
 * layout, exposed as a nested binding, head, beside an EditText and a Button. The constructor maps
 * the tree and creates head from the include table. invalidateAll, hasPendingBindings and
 * executeBindings each pass through to head, so the parent and its nested binding stay in step.
 * Changes on head reach onFieldChange, which hands them to onChangeHead to set this binding's bit
 * 0x1.
 */
package com.branovia.m.sat.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.branovia.m.sat.R;

public class NickatyLayoutBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Five slots: root 0, header LinearLayout 1, included head 2, EditText 3, Button 4.
        // setIncludes says the view in slot 1 contains one include of generalaty_head, bound into
        // slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1,
                new String[]{"generalaty_head"},
                new int[]{2},
                new int[]{R.layout.generalaty_head});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nickaty_et_revise, 3);
        sViewsWithIds.put(R.id.nickaty_bt_clear, 4);
    }

    public final GeneralatyHeadBinding head;
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.Button nickatyBtClear;
    public final android.widget.EditText nickatyEtRevise;
    public final android.widget.LinearLayout nickatyHeadLl;

    public NickatyLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One local field observer is reserved for head, and onFieldChange receives its changes as
        // localFieldId 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.head = (GeneralatyHeadBinding) bindings[2];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nickatyBtClear = (android.widget.Button) bindings[4];
        this.nickatyEtRevise = (android.widget.EditText) bindings[3];
        this.nickatyHeadLl = (android.widget.LinearLayout) bindings[1];
        this.nickatyHeadLl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x2 is the full-rebind bit and 0x1 is kept for head. Example: invalidateAll
                // gives 0x2, a head change on field 0 makes it 0x3, and executeBindings reads 0x3
                // and resets it to 0.
                mDirtyFlags = 0x2L;
        }
        // head is invalidated too, so its pending state matches the parent's after the call.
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
        // The parent still counts as pending while head has work, even when its own flags are 0.
        if (head.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0, head, is handled; any other slot returns false.
                return onChangeHead((GeneralatyHeadBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHead(GeneralatyHeadBinding Head, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        // OR keeps a full-rebind bit that may already be set.
                        mDirtyFlags |= 0x1L;
                }
                // Returning true reports the change as relevant, so the base class schedules a
                // rebind.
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
            mDirtyFlags = 0;
        }
        // Flushes head in the same pass, so one executePendingBindings on the parent also brings
        // the included header up to date.
        head.executePendingBindings();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): head
        flag 1 (0x2L): null
    flag mapping end*/

    public static NickatyLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static NickatyLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.nickaty_layout, root, attachToRoot, bindingComponent);
    }

    public static NickatyLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static NickatyLayoutBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.nickaty_layout, null, false), bindingComponent);
    }

    public static NickatyLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static NickatyLayoutBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws when the root's tag is missing or names another layout; the check runs before any
        // mapping.
        if (!"layout/nickaty_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NickatyLayoutBinding(bindingComponent, view);
    }
}
