/*
 * Binds the activity_keyword_error_book layout, which embeds the generalaty_head layout as a
 * nested binding exposed as head, along with seven views found by ID. The constructor maps both in
 * one pass. From then on, invalidation, pending checks and binding passes all cascade to head. The
 * parent treats head as its single observed local field, so a change reported by head sets a dirty
 * bit here and triggers a rebind.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branovia.m.sat.R;
import com.branovia.m.sat.ui.main.widget.StateButton;

public class ActivityKeywordErrorBookBinding extends ViewDataBinding {
    /**
     * Sized at nine to match the binding array; setIncludes registers one included generalaty_head
     * layout inside the view in slot 0, with its binding placed in slot 1.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    static {
        sIncludes.setIncludes(0, 
            new String[] {"generalaty_head"},
            new int[] {1},
            new int[] {R.layout.generalaty_head});
        // Slot 1 is taken by the include, so the ID table starts at slot 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvDesc, 2);
        sViewsWithIds.put(R.id.llContent, 3);
        sViewsWithIds.put(R.id.footer, 4);
        sViewsWithIds.put(R.id.tvBtn, 5);
        sViewsWithIds.put(R.id.action, 6);
        sViewsWithIds.put(R.id.test, 7);
        sViewsWithIds.put(R.id.exec, 8);
    }

    // views
    public final LinearLayout action;
    public final TextView exec;
    public final FrameLayout footer;
    public final GeneralatyHeadBinding head;
    public final LinearLayout llContent;
    private final LinearLayout rootView;
    public final TextView test;
    public final StateButton tvBtn;
    public final TextView tvDesc;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch binding
        head.executePendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public ActivityKeywordErrorBookBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one local field, index 0, which onFieldChange treats as the head binding.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.action = (LinearLayout) bindings[6];
        this.exec = (TextView) bindings[8];
        this.footer = (FrameLayout) bindings[4];
        // The included layout arrives already bound, so slot 1 holds its binding object rather
        // than a view.
        this.head = (GeneralatyHeadBinding) bindings[1];
        this.llContent = (LinearLayout) bindings[3];
        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);
        this.test = (TextView) bindings[7];
        this.tvBtn = (StateButton) bindings[5];
        this.tvDesc = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // Bit 1 marks this binding's own pending pass; bit 0 is kept for changes
                    // reported by head.
                    mDirtyFlags = 0x2L;
        }
        // Head keeps its own dirty flags, so it is invalidated separately rather than through this
        // binding's bit.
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
        // Pending work in head counts as pending here, so callers checking this binding also see
        // changes still waiting in the embedded layout.
        if (head.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the head binding, so the object is cast to
                // GeneralatyHeadBinding.
                return onChangeHead((GeneralatyHeadBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHead(GeneralatyHeadBinding Head, int fieldId) {
        switch (fieldId) {
            // any change of the included binding
            case 0: {
                synchronized(this) {
                        // Worked example: after invalidateAll the flags are 0x2; a change from
                        // head ORs in 0x1 to give 0x3, and the next executeBindings reads 0x3 and
                        // resets the flags to 0.
                        mDirtyFlags |= 0x1L;
                }
                // Returning true reports that the change matters, which lets the base class
                // schedule a rebind.
                return true;
            }
        }
        return false;
    }


    public static ActivityKeywordErrorBookBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityKeywordErrorBookBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityKeywordErrorBookBinding)DataBindingUtil.<ActivityKeywordErrorBookBinding>inflate(inflater, R.layout.activity_keyword_error_book, root, attachToRoot, bindingComponent);
    }
    public static ActivityKeywordErrorBookBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityKeywordErrorBookBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_keyword_error_book, null, false), bindingComponent);
    }
    public static ActivityKeywordErrorBookBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityKeywordErrorBookBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view inflated from any other layout, such as generalaty_head on its own, has a
        // different tag and is rejected.
        if (!"layout/activity_keyword_error_book_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityKeywordErrorBookBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): head
        flag 1 (0x2L): null
    flag mapping end*/
}
