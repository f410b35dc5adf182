/*
 * Wraps the root and eight views of the fragment_keyword_spell layout as typed fields. The
 * constructor has mapBindings fill a nine-slot array keyed by the static id table, casts each
 * slot, and then marks the binding dirty. The layout binds no data, so a rebind only resets the
 * dirty flags. The static inflate and bind methods are the entry points, and bind insists that the
 * view carries this layout's tag.
 */
package com.branovia.m.sat.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.branovia.m.sat.R;

public class FragmentKeywordSpellBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each put fixes the array slot for one id. llMain at slot 1 reaches this.llMain through
        // bindings[1], and slot 0 stays for the root.
        sViewsWithIds.put(R.id.llMain, 1);
        sViewsWithIds.put(R.id.tvWordCategory, 2);
        sViewsWithIds.put(R.id.tvCorrection, 3);
        sViewsWithIds.put(R.id.tvKeyWordCN, 4);
        sViewsWithIds.put(R.id.tvTip, 5);
        sViewsWithIds.put(R.id.rlWord, 6);
        sViewsWithIds.put(R.id.llSelected, 7);
        sViewsWithIds.put(R.id.tvDonNotKnow, 8);
    }
    // views
    public final android.widget.LinearLayout llMain;
    public final android.widget.LinearLayout llSelected;
    /**
     * The root view is private, since callers reach it as the binding's root. Its tag is nulled in
     * the constructor.
     */
    private final com.desarrollodroide.libraryfragmenttransactionextended.SlidingRelativeLayout mboundView0;
    public final android.widget.RelativeLayout rlWord;
    public final android.widget.TextView tvCorrection;
    public final android.widget.TextView tvDonNotKnow;
    public final android.widget.TextView tvKeyWordCN;
    public final android.widget.TextView tvTip;
    public final android.widget.TextView tvWordCategory;

    public FragmentKeywordSpellBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count must stay one more than the number of ids in sViewsWithIds: eight ids plus the
        // root give 9.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.llMain = (android.widget.LinearLayout) bindings[1];
        this.llSelected = (android.widget.LinearLayout) bindings[7];
        this.mboundView0 = (com.desarrollodroide.libraryfragmenttransactionextended.SlidingRelativeLayout) bindings[0];
        // Clearing the layout tag here means the same view cannot pass bind's check a second time.
        this.mboundView0.setTag(null);
        this.rlWord = (android.widget.RelativeLayout) bindings[6];
        this.tvCorrection = (android.widget.TextView) bindings[3];
        this.tvDonNotKnow = (android.widget.TextView) bindings[8];
        this.tvKeyWordCN = (android.widget.TextView) bindings[4];
        this.tvTip = (android.widget.TextView) bindings[5];
        this.tvWordCategory = (android.widget.TextView) bindings[2];
        setRootTag(root);
        // Sets flag 0x1 and asks for a rebind. Every view field is already assigned, so nothing
        // depends on this pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is ever set, because the layout has nothing else to track.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means a rebind was requested but executeBindings has not yet cleared
            // it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells the caller that no variable was accepted, since the layout
        // declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and the reset share one lock with invalidateAll and hasPendingBindings.
            // Nothing else follows because there are no expressions.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static FragmentKeywordSpellBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentKeywordSpellBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Delegates inflation to DataBindingUtil with the spell layout id, attaching to root only
        // when attachToRoot is true.
        return (FragmentKeywordSpellBinding)android.databinding.DataBindingUtil.<FragmentKeywordSpellBinding>inflate(inflater, R.layout.fragment_keyword_spell, root, attachToRoot, bindingComponent);
    }
    public static FragmentKeywordSpellBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentKeywordSpellBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflated without a parent, so root layout parameters from XML are dropped. The result is
        // then passed to bind for the tag check.
        return bind(inflater.inflate(R.layout.fragment_keyword_spell, null, false), bindingComponent);
    }
    public static FragmentKeywordSpellBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentKeywordSpellBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The message includes the tag actually found, which is null for a view without one.
        if (!"layout/fragment_keyword_spell_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentKeywordSpellBinding(bindingComponent, view);
    }
}
