/*
 * Binds the fragment_keyword_complete layout, holds its SlidingRelativeLayout root privately and
 * exposes one ImageView by id. The factories reach the constructor either through bind's tag check
 * or through DataBindingUtil. The constructor maps two slots, stores the binding on the root and
 * schedules a rebind. No variables or observed fields exist, so the rebind only takes and clears
 * mDirtyFlags under the lock.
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

import com.desarrollodroide.libraryfragmenttransactionextended.SlidingRelativeLayout;

import com.branovia.m.sat.R;

/**
 * Binding for the fragment_keyword_complete layout (drill result). Only the Weibo banner is read
 * through the binding; CompleteFragment finds the other views by id.
 */
public class FragmentKeywordCompleteBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table; its one entry places iv_wei_bo in slot 1, beside the root at slot 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slot 0 is the root; the constructor casts each slot below to its view type.
        sViewsWithIds.put(R.id.iv_wei_bo, 1);
    }

    // views
    public final ImageView ivWeiBo;
    private final SlidingRelativeLayout rootView;

    public FragmentKeywordCompleteBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root and the single id-mapped view.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        // The cast assumes the view with that id is an ImageView in the layout; a different type
        // throws ClassCastException on construction.
        this.ivWeiBo = (ImageView) bindings[1];
        this.rootView = (SlidingRelativeLayout) bindings[0];
        // Clears the layout tag after mapping; setRootTag keeps the binding on the root under its
        // own key.
        this.rootView.setTag(null);
        setRootTag(root);
        // Starts dirty so that hasPendingBindings is true until the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Narrows the flags to the one bit this binding uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change ever marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags together under the lock keeps a concurrent invalidateAll
        // from being lost between the read and the reset.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentKeywordCompleteBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentKeywordCompleteBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil with this layout's resource id; attachToRoot decides
        // whether the new view joins root.
        return (FragmentKeywordCompleteBinding)DataBindingUtil.<FragmentKeywordCompleteBinding>inflate(inflater, R.layout.fragment_keyword_complete, root, attachToRoot, bindingComponent);
    }
    public static FragmentKeywordCompleteBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentKeywordCompleteBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and sends the root through bind's tag check.
        return bind(inflater.inflate(R.layout.fragment_keyword_complete, null, false), bindingComponent);
    }
    public static FragmentKeywordCompleteBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentKeywordCompleteBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for fragment_keyword_complete is accepted; anything else throws with
        // the tag it found.
        if (!"layout/fragment_keyword_complete_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentKeywordCompleteBinding(bindingComponent, view);
    }
}
