/*
 * Binds the activity_mycredit layout, whose root contains one included layout that gets its own
 * GeneralatyHeadBinding in slot 1 alongside seven id-listed views. The child binding is registered
 * as observed local field 0. A whole-object change reported for it sets bit 0x1, and invalidateAll
 * sets bit 0x2. Invalidation, the pending check and execution are each forwarded to head:
 * invalidateAll also invalidates the child, hasPendingBindings also asks it, and executeBindings
 * runs its pending bindings within the same pass.
 */
package com.branovia.m.sat.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.branovia.m.sat.R;

public class ActivityMycreditBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Nine slots in all. setIncludes(0, ...) says the view in slot 0, the root, holds one
        // include tagged generalaty_head, whose binding goes into slot 1 and is built from the
        // generalaty_head layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"generalaty_head"},
            new int[] {1},
            new int[] {R.layout.generalaty_head});
        // Ids fill slots 2 to 8. Slot 1 is taken by the include and slot 0 by the root, so neither
        // is listed.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll, 2);
        sViewsWithIds.put(R.id.llTask, 3);
        sViewsWithIds.put(R.id.tvContent, 4);
        sViewsWithIds.put(R.id.tvBtnText, 5);
        sViewsWithIds.put(R.id.llRecord, 6);
        sViewsWithIds.put(R.id.llHelp, 7);
        sViewsWithIds.put(R.id.txt, 8);
    }

    public final com.branovia.m.sat.databinding.GeneralatyHeadBinding head;
    public final android.widget.LinearLayout llHelp;
    public final android.widget.LinearLayout llRecord;
    public final android.widget.LinearLayout llTask;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.ScrollView scroll;
    public final android.widget.TextView tvBtnText;
    public final android.widget.TextView tvContent;
    public final android.widget.TextView txt;
    /**
     * All bits set until the constructor's invalidateAll replaces them with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityMycreditBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observed local field: the included head binding, numbered 0 in onFieldChange.
        super(bindingComponent, root, 1);
        // mapBindings builds the included layout as its own binding object while walking the tree.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        // Slot 1 holds a binding, not a View, because it was declared as an include in sIncludes.
        this.head = (com.branovia.m.sat.databinding.GeneralatyHeadBinding) bindings[1];
        this.llHelp = (android.widget.LinearLayout) bindings[7];
        this.llRecord = (android.widget.LinearLayout) bindings[6];
        this.llTask = (android.widget.LinearLayout) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once bind has checked it against the layout string.
        this.mboundView0.setTag(null);
        this.scroll = (android.widget.ScrollView) bindings[2];
        this.tvBtnText = (android.widget.TextView) bindings[5];
        this.tvContent = (android.widget.TextView) bindings[4];
        this.txt = (android.widget.TextView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 records a full invalidation and bit 0x1 a change reported by head, so 0x3
            // would mean both are pending.
            mDirtyFlags = 0x2L;
        }
        // Invalidates the child too; otherwise the header's own views would not be refreshed by a
        // full invalidation of this screen.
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
        // Also pending when only the header has work, even while this binding's own flags are
        // zero.
        if (head.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the head binding; any other id is not observed and yields false.
        switch (localFieldId) {
            case 0 :
                return onChangeHead((com.branovia.m.sat.databinding.GeneralatyHeadBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, which data binding uses for a change to the whole object, marks this
     * binding dirty. Returning true tells the base class that a rebind is needed.
     */
    private boolean onChangeHead(com.branovia.m.sat.databinding.GeneralatyHeadBinding Head, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // ORs bit 0x1 in, so a pending 0x2 from invalidateAll is kept.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset happen under one lock, so a change that arrives during the pass
            // stays set for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the header's pending bindings synchronously inside this pass, so its views are
        // current when this pass returns.
        head.executePendingBindings();
    }
    public static ActivityMycreditBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMycreditBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_mycredit into root, attaching only when asked, and
        // returns the binding it builds.
        return (ActivityMycreditBinding)android.databinding.DataBindingUtil.<ActivityMycreditBinding>inflate(inflater, com.branovia.m.sat.R.layout.activity_mycredit, root, attachToRoot, bindingComponent);
    }
    public static ActivityMycreditBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMycreditBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and sends the result through the tag check in bind.
        return bind(inflater.inflate(com.branovia.m.sat.R.layout.activity_mycredit, null, false), bindingComponent);
    }
    public static ActivityMycreditBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMycreditBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root carrying a null or different tag throws; equals on the literal returns false for
        // null.
        if (!"layout/activity_mycredit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMycreditBinding(bindingComponent, view);
    }
}
