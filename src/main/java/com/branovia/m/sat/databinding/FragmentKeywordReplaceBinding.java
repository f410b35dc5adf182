/*
 * Gives typed access to the views of the fragment_keyword_replace layout, so callers need no
 * lookups by id. The static id table gives each view a slot, and the constructor has the base
 * class walk the inflated tree once into a nine-slot array. Each slot is then cast into its field.
 * The layout declares no variables, so the binding cycle only clears flags. Every inflate overload
 * ends in bind or DataBindingUtil, and bind rejects any view whose tag does not match this layout.
 */
package com.branovia.m.sat.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.branovia.m.sat.R;

public class FragmentKeywordReplaceBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 0 is reserved for the root, so ids start at 1. For example, the view with id tvNext
        // is stored in bindings[7] and cast into tvNext.
        sViewsWithIds.put(R.id.llMainCard, 1);
        sViewsWithIds.put(R.id.tvWordCategory, 2);
        sViewsWithIds.put(R.id.tvCorrection, 3);
        sViewsWithIds.put(R.id.tvKeyWord, 4);
        sViewsWithIds.put(R.id.tvTip, 5);
        sViewsWithIds.put(R.id.vDividerOfNext, 6);
        sViewsWithIds.put(R.id.tvNext, 7);
        sViewsWithIds.put(R.id.vNextBottom, 8);
    }
    // views
    public final android.widget.LinearLayout llMainCard;
    /**
     * The root has no public field. Its plain tag is cleared in the constructor, so calling bind
     * again on the same root view throws because the tag no longer matches.
     */
    private final com.desarrollodroide.libraryfragmenttransactionextended.SlidingRelativeLayout mboundView0;
    public final android.widget.TextView tvCorrection;
    public final android.widget.TextView tvKeyWord;
    public final android.widget.TextView tvNext;
    public final android.widget.TextView tvTip;
    public final android.widget.TextView tvWordCategory;
    public final android.view.View vDividerOfNext;
    public final android.view.View vNextBottom;

    public FragmentKeywordReplaceBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 9 is the root plus the eight mapped ids. A view at one of these ids with a different
        // type fails with ClassCastException in the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.llMainCard = (android.widget.LinearLayout) bindings[1];
        this.mboundView0 = (com.desarrollodroide.libraryfragmenttransactionextended.SlidingRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCorrection = (android.widget.TextView) bindings[3];
        this.tvKeyWord = (android.widget.TextView) bindings[4];
        this.tvNext = (android.widget.TextView) bindings[7];
        this.tvTip = (android.widget.TextView) bindings[5];
        this.tvWordCategory = (android.widget.TextView) bindings[2];
        this.vDividerOfNext = (android.view.View) bindings[6];
        this.vNextBottom = (android.view.View) bindings[8];
        setRootTag(root);
        // Leaves the binding dirty with a rebind scheduled, so hasPendingBindings returns true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every variable id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags under one lock. With no expressions to evaluate, this
            // reset is the whole effect of a rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static FragmentKeywordReplaceBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentKeywordReplaceBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentKeywordReplaceBinding)android.databinding.DataBindingUtil.<FragmentKeywordReplaceBinding>inflate(inflater, R.layout.fragment_keyword_replace, root, attachToRoot, bindingComponent);
    }
    public static FragmentKeywordReplaceBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentKeywordReplaceBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // A null parent means the root's XML layout parameters are not applied. Routing through
        // bind still enforces the tag check.
        return bind(inflater.inflate(R.layout.fragment_keyword_replace, null, false), bindingComponent);
    }
    public static FragmentKeywordReplaceBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentKeywordReplaceBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view from another layout, or one with a null tag, throws instead of binding.
        if (!"layout/fragment_keyword_replace_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentKeywordReplaceBinding(bindingComponent, view);
    }
}
