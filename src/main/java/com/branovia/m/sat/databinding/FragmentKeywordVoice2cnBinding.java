/*
 * Binds the fragment_keyword_voice2cn layout: the root plus five views, one of which, vVoice, is
 * held only as a plain View. The constructor maps them through a six-slot array filled by the base
 * class and casts each one by its slot from the static id table. There are no layout variables or
 * observed fields, so the rebind cycle only clears the dirty flag set at construction. Callers
 * obtain instances through the static inflate and bind methods, and bind accepts only a view
 * tagged for this layout.
 */
package com.branovia.m.sat.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.branovia.m.sat.R;

public class FragmentKeywordVoice2cnBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Uses slots 1 to 5. For example, vVoice at slot 4 is read back as bindings[4].
        sViewsWithIds.put(R.id.llMainCard, 1);
        sViewsWithIds.put(R.id.tvWordCategory, 2);
        sViewsWithIds.put(R.id.tvCorrection, 3);
        sViewsWithIds.put(R.id.vVoice, 4);
        sViewsWithIds.put(R.id.tvTip, 5);
    }
    // views
    public final android.widget.LinearLayout llMainCard;
    /**
     * The root at slot 0, kept private and stripped of its tag during construction.
     */
    private final com.desarrollodroide.libraryfragmenttransactionextended.SlidingRelativeLayout mboundView0;
    public final android.widget.TextView tvCorrection;
    public final android.widget.TextView tvTip;
    public final android.widget.TextView tvWordCategory;
    public final android.view.View vVoice;

    public FragmentKeywordVoice2cnBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 6 covers slot 0 for the root and the five ids above.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.llMainCard = (android.widget.LinearLayout) bindings[1];
        this.mboundView0 = (com.desarrollodroide.libraryfragmenttransactionextended.SlidingRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCorrection = (android.widget.TextView) bindings[3];
        this.tvTip = (android.widget.TextView) bindings[5];
        this.tvWordCategory = (android.widget.TextView) bindings[2];
        // Cast only to View, so callers that need a subclass must cast it themselves.
        this.vVoice = (android.view.View) bindings[4];
        setRootTag(root);
        // The last step, after every field is set: mark the binding dirty and schedule a rebind
        // that only clears flags.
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
        // No variables exist, so the answer is false for every id.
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
            // Taking and clearing the flag inside one lock keeps it consistent with an
            // invalidateAll made from another thread.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static FragmentKeywordVoice2cnBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentKeywordVoice2cnBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentKeywordVoice2cnBinding)android.databinding.DataBindingUtil.<FragmentKeywordVoice2cnBinding>inflate(inflater, R.layout.fragment_keyword_voice2cn, root, attachToRoot, bindingComponent);
    }
    public static FragmentKeywordVoice2cnBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentKeywordVoice2cnBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // The inflated tree has no parent, so XML layout params on its root are ignored. bind then
        // validates the tag.
        return bind(inflater.inflate(R.layout.fragment_keyword_voice2cn, null, false), bindingComponent);
    }
    public static FragmentKeywordVoice2cnBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentKeywordVoice2cnBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only this layout's marker string is accepted. Anything else throws a RuntimeException
        // that reports the tag found.
        if (!"layout/fragment_keyword_voice2cn_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentKeywordVoice2cnBinding(bindingComponent, view);
    }
}
