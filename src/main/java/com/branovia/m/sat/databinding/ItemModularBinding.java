/*
 * Wraps the item_modular layout so callers reach its views as typed public fields instead of
 * looking each one up. Both bind overloads check the view's layout tag before building the
 * binding, and every inflate overload reaches either bind or DataBindingUtil.inflate. The
 * constructor resolves the views through sViewsWithIds, stores them, registers itself on the root
 * and marks itself dirty. The layout declares no variables or observed fields, so a rebind pass
 * only clears the dirty state.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.branovia.m.sat.R;

public class ItemModularBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view resource id to its slot in the array that mapBindings returns. Slot 0 is kept
     * for the root view, so these five ids fill slots 1 to 5.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final RelativeLayout corpusBg;
    /**
     * Starts with all bits set, so a binding counts as pending even before the constructor calls
     * invalidateAll. Every read and write happens under synchronized (this).
     */
    private long mDirtyFlags = -1L;
    public final LinearLayout llCorpusWord;
    public final LinearLayout rlCorpusIndex;
    public final TextView txtIndex;
    public final TextView txtMeaning;
    public final TextView txtWord;

    static {
        sViewsWithIds.put(R.id.rl_corpus_index, 1);
        sViewsWithIds.put(R.id.txt_index, 2);
        sViewsWithIds.put(R.id.corpus_Bg, 3);
        sViewsWithIds.put(R.id.txt_Word, 4);
        sViewsWithIds.put(R.id.txt_Meaning, 5);
    }

    public ItemModularBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root at 0 plus the five mapped ids. Each cast below needs the layout to
        // declare that view type at that id; any other type throws ClassCastException.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.corpusBg = (RelativeLayout) bindings[3];
        this.llCorpusWord = (LinearLayout) bindings[0];
        // Clears the layout tag that bind checked. Passing this same root to bind again would then
        // fail with its RuntimeException.
        this.llCorpusWord.setTag(null);
        this.rlCorpusIndex = (LinearLayout) bindings[1];
        this.txtIndex = (TextView) bindings[2];
        this.txtMeaning = (TextView) bindings[5];
        this.txtWord = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single dirty bit, then asks the library to schedule executeBindings. requestRebind
     * runs only after the lock is released.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until an executeBindings pass sets the flags back to zero.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * This binding handles no variable ids, so every call returns false, which reports that the
     * variable was not set.
     */
    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    /**
     * Takes and clears the flags under the lock and writes no view values. After this call
     * hasPendingBindings returns false until invalidateAll runs again.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ItemModularBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemModularBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemModularBinding) DataBindingUtil.inflate(inflater, R.layout.item_modular, root, attachToRoot, bindingComponent);
    }

    public static ItemModularBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with a null parent, so the root stays detached and gets no layout params from a
     * parent.
     */
    public static ItemModularBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_modular, null, false), bindingComponent);
    }

    public static ItemModularBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A null tag, or any tag other than the expected string, fails the equals check. The method
     * then throws, and the message shows the tag it found.
     */
    public static ItemModularBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/item_modular_0".equals(view.getTag())) {
            return new ItemModularBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
