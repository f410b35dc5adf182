/*
 * Binds the fragment_keyword_cn2en layout, whose root is a SlidingRelativeLayout, and exposes one
 * LinearLayout and four TextViews from it as public fields. The factories lead through bind's tag
 * check to the constructor, which maps six slots, stores the binding on the root and marks it
 * dirty. executeBindings takes and clears the flags under the lock but binds no data, so the
 * fields serve only as handles for callers to fill.
 */
package com.branovia.m.sat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.desarrollodroide.libraryfragmenttransactionextended.SlidingRelativeLayout;

import com.branovia.m.sat.R;

/**
 * Binding for the fragment_keyword_cn2en layout (Chinese to English choice): the question, the tip,
 * the category line, the correction button and the card the options are added to.
 */
public class FragmentKeywordCn2enBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table read by mapBindings to place each view in the array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slot 0 is the root; the constructor casts each slot below to its view type.
        sViewsWithIds.put(R.id.tvWordCategory, 1);
        sViewsWithIds.put(R.id.tvCorrection, 2);
        sViewsWithIds.put(R.id.tvKeyWord, 3);
        sViewsWithIds.put(R.id.tvTip, 4);
        sViewsWithIds.put(R.id.llMainCard, 5);
    }

    // views
    public final LinearLayout llMainCard;
    private final SlidingRelativeLayout rootView;
    public final TextView tvCorrection;
    public final TextView tvKeyWord;
    public final TextView tvTip;
    public final TextView tvWordCategory;

    public FragmentKeywordCn2enBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root at 0 and the five ids at 1 to 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // Fields are assigned in a different order from the slots; each one reads the slot given
        // to its id in the static block.
        this.llMainCard = (LinearLayout) bindings[5];
        this.rootView = (SlidingRelativeLayout) bindings[0];
        // Clears the root's layout tag after mapping; setRootTag then stores the binding under its
        // own key.
        this.rootView.setTag(null);
        this.tvCorrection = (TextView) bindings[2];
        this.tvKeyWord = (TextView) bindings[3];
        this.tvTip = (TextView) bindings[4];
        this.tvWordCategory = (TextView) bindings[1];
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x1 is used after construction; any non-zero value means a pass is owed.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the lock that executeBindings holds while it takes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing in one locked step means an invalidateAll that lands after the
        // clear sets the flag again for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentKeywordCn2enBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentKeywordCn2enBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated view joins the given parent; the binding returned is
        // for the layout's own root.
        return (FragmentKeywordCn2enBinding)DataBindingUtil.<FragmentKeywordCn2enBinding>inflate(inflater, R.layout.fragment_keyword_cn2en, root, attachToRoot, bindingComponent);
    }
    public static FragmentKeywordCn2enBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentKeywordCn2enBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then binds the new root.
        return bind(inflater.inflate(R.layout.fragment_keyword_cn2en, null, false), bindingComponent);
    }
    public static FragmentKeywordCn2enBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentKeywordCn2enBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any root not tagged for fragment_keyword_cn2en, including an untagged one.
        if (!"layout/fragment_keyword_cn2en_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentKeywordCn2enBinding(bindingComponent, view);
    }
}
