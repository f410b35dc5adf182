/*
 * Exposes the nine views of the activity_keyword layout as final fields, found in one pass at
 * construction instead of repeated lookups. Callers reach the layout through the static inflate or
 * bind factories, and each of them ends in the constructor. That constructor fills the fields,
 * ties the binding to the root view and requests a first pass. No variables are declared, so
 * setVariable rejects every ID and executeBindings only clears the dirty flags.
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
import android.widget.ScrollView;
import android.widget.TextView;

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;

import com.branovia.m.sat.R;
import com.branovia.m.sat.ui.main.widget.StateButton;

public class ActivityKeywordBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Eight view IDs map to slots 1 to 8, for example R.id.rl_go to slot 7; IDs absent from this
     * table are not kept as fields.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts as all ones so the binding reads as pending from the moment it exists.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.scroll, 1);
        sViewsWithIds.put(R.id.rl_keyword, 2);
        sViewsWithIds.put(R.id.txt_title, 3);
        sViewsWithIds.put(R.id.rl, 4);
        sViewsWithIds.put(R.id.txt_content, 5);
        sViewsWithIds.put(R.id.Content, 6);
        sViewsWithIds.put(R.id.rl_go, 7);
        sViewsWithIds.put(R.id.BtnGo, 8);
    }

    // views
    public final StateButton BtnGo;
    public final FamiliarRecyclerView Content;
    private final RelativeLayout rootView;
    public final RelativeLayout rl;
    public final RelativeLayout rlGo;
    public final RelativeLayout rlKeyword;
    public final ScrollView scroll;
    public final TextView txtContent;
    public final TextView txtTitle;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public ActivityKeywordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nine slots hold the root in slot 0 plus the eight IDs above; the count must exceed the
        // highest slot, 8.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.BtnGo = (StateButton) bindings[8];
        this.Content = (FamiliarRecyclerView) bindings[6];
        this.rootView = (RelativeLayout) bindings[0];
        // Clears the layout marker tag now that mapping is done, before setRootTag stores this
        // binding on the root.
        this.rootView.setTag(null);
        this.rl = (RelativeLayout) bindings[4];
        this.rlGo = (RelativeLayout) bindings[7];
        this.rlKeyword = (RelativeLayout) bindings[2];
        this.scroll = (ScrollView) bindings[1];
        this.txtContent = (TextView) bindings[5];
        this.txtTitle = (TextView) bindings[3];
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
            // Any set bit, including the start value -1, counts as a pending rebind.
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






    public static ActivityKeywordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityKeywordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates under the given parent and attaches the result only when attachToRoot is true;
        // the cast holds because this layout maps to this binding class.
        return (ActivityKeywordBinding)DataBindingUtil.<ActivityKeywordBinding>inflate(inflater, R.layout.activity_keyword, root, attachToRoot, bindingComponent);
    }
    public static ActivityKeywordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityKeywordBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_keyword, null, false), bindingComponent);
    }
    public static ActivityKeywordBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityKeywordBinding bind(View view, DataBindingComponent bindingComponent) {
        // Guards against binding a view not inflated from activity_keyword; the message includes
        // the tag found, which prints as null for an untagged view.
        if (!"layout/activity_keyword_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityKeywordBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
