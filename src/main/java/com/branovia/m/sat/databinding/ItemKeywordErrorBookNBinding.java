/*
 * Binds the item_keyword_error_book_n layout. The constructor maps the layout's root and two text
 * views into fields. The static inflate and bind helpers are the only ways shown to obtain an
 * instance, and each of them ends in that constructor. No variables or observables are bound, so
 * the dirty-flag cycle only records whether a rebind is pending: invalidateAll sets a bit and
 * schedules a rebind, and executeBindings clears that bit without writing to any view. Callers
 * fill tvDate and tvTitle themselves.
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

import com.branovia.m.sat.R;

/**
 * Binding for the item_keyword_error_book_n row of the error book: the word and its meaning.
 */
public class ItemKeywordErrorBookNBinding extends ViewDataBinding {
    /**
     * Null because this layout pulls in no included binding layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its index in the array that mapBindings returns.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slot 0 is the root; the constructor casts each slot below to its view type.
        sViewsWithIds.put(R.id.tvDate, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
    }

    // views
    private final LinearLayout rootView;
    public final TextView tvDate;
    public final TextView tvTitle;

    public ItemKeywordErrorBookNBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots means the root plus the two ids registered above. A registered id that is
        // missing from the inflated tree leaves its slot null.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootView = (LinearLayout) bindings[0];
        // Clears the layout tag that bind checks, so binding this same root view a second time
        // fails that check.
        this.rootView.setTag(null);
        this.tvDate = (TextView) bindings[1];
        this.tvTitle = (TextView) bindings[2];
        // Stores this binding on the root view so DataBindingUtil.getBinding can find it later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough because nothing else is tracked. It only has to be non-zero so
            // that hasPendingBindings reports true until the scheduled executeBindings runs.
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
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id is refused, and false tells DataBindingUtil and
        // callers that nothing was set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the flags under the lock, so an invalidateAll on another thread cannot
        // slip in between the read and the reset. No view is written afterwards.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ItemKeywordErrorBookNBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemKeywordErrorBookNBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemKeywordErrorBookNBinding)DataBindingUtil.<ItemKeywordErrorBookNBinding>inflate(inflater, R.layout.item_keyword_error_book_n, root, attachToRoot, bindingComponent);
    }
    public static ItemKeywordErrorBookNBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemKeywordErrorBookNBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_keyword_error_book_n, null, false), bindingComponent);
    }
    public static ItemKeywordErrorBookNBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemKeywordErrorBookNBinding bind(View view, DataBindingComponent bindingComponent) {
        // The literal is the receiver, so a view with no tag fails with this RuntimeException
        // rather than a NullPointerException.
        if (!"layout/item_keyword_error_book_n_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemKeywordErrorBookNBinding(bindingComponent, view);
    }
}
