/*
 * Holds direct references to the views of the activity_errorword layout, so callers reach them as
 * fields instead of looking each one up. Every static inflate and bind factory ends in the
 * constructor. The constructor makes one pass over the view tree, fills the final fields, stores
 * the binding on the root and marks it dirty. The layout has no variables or observables, so the
 * dirty flag only tracks whether a rebind is pending, and executeBindings has nothing to write to
 * the views.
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

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;

import com.branovia.m.sat.R;
import com.branovia.m.sat.ui.main.widget.StateButton;

public class ActivityErrorwordBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each view ID its slot in the array mapBindings returns; slot 0 belongs to the root, so
     * the five IDs use slots 1 to 5 and the constructor asks for six slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits are set at start, so the binding counts as pending until its first pass clears the
     * flags.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.rl_bg, 1);
        sViewsWithIds.put(R.id.txt_title, 2);
        sViewsWithIds.put(R.id.txt_content, 3);
        sViewsWithIds.put(R.id.Content, 4);
        sViewsWithIds.put(R.id.BtnGo, 5);
    }

    // views
    public final StateButton BtnGo;
    public final FamiliarRecyclerView Content;
    private final RelativeLayout rootView;
    public final RelativeLayout rlBg;
    public final TextView txtContent;
    public final TextView txtTitle;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the flags under the same lock used by invalidateAll and
        // hasPendingBindings, so a flag set between the read and the reset cannot be lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public ActivityErrorwordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Each view whose ID is in sViewsWithIds lands in its mapped slot, for example R.id.BtnGo
        // in slot 5; the casts below must match the view types in the layout or they throw
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.BtnGo = (StateButton) bindings[5];
        this.Content = (FamiliarRecyclerView) bindings[4];
        this.rootView = (RelativeLayout) bindings[0];
        this.rootView.setTag(null);
        this.rlBg = (RelativeLayout) bindings[1];
        this.txtContent = (TextView) bindings[3];
        this.txtTitle = (TextView) bindings[2];
        setRootTag(root);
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }






    public static ActivityErrorwordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityErrorwordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityErrorwordBinding)DataBindingUtil.<ActivityErrorwordBinding>inflate(inflater, R.layout.activity_errorword, root, attachToRoot, bindingComponent);
    }
    public static ActivityErrorwordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityErrorwordBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_errorword, null, false), bindingComponent);
    }
    public static ActivityErrorwordBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityErrorwordBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root inflated from activity_errorword carries this tag, so passing any other view
        // fails here with a RuntimeException naming the tag it found.
        if (!"layout/activity_errorword_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityErrorwordBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
