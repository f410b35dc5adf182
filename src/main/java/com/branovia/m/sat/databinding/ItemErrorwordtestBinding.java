/*
 * Binds the word-test card: its root RelativeLayout and eleven named views are found once through
 * the static id-to-slot table and kept in public final fields. All static factories end in the
 * constructor, which casts each slot to its declared type, then stores the binding on the root and
 * marks it dirty. With no variables, the later executeBindings only resets the dirty mask, so this
 * class never writes to any view itself.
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
import com.branovia.m.sat.ui.main.widget.StateButton;

/**
 * Binding for the item_errorwordtest card: the word face with its "remember" / "do not remember"
 * buttons, and the end panel with the summary and the "try again" button.
 */
public class ItemErrorwordtestBinding extends ViewDataBinding {
    /**
     * No included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Twelve slots in all: the root at 0 and the eleven ids below at 1 to 11.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slot 0 is the root; the constructor casts each slot below to its view type.
        sViewsWithIds.put(R.id.rl, 1);
        sViewsWithIds.put(R.id.txt_word, 2);
        sViewsWithIds.put(R.id.txt_mean, 3);
        sViewsWithIds.put(R.id.richtext, 4);
        sViewsWithIds.put(R.id.remember, 5);
        sViewsWithIds.put(R.id.not_remember, 6);
        sViewsWithIds.put(R.id.ll_last, 7);
        sViewsWithIds.put(R.id.txt_end, 8);
        sViewsWithIds.put(R.id.txt_re, 9);
        sViewsWithIds.put(R.id.txt_not_re, 10);
        // BtnGo takes slot 11, the highest index, which is why the constructor asks mapBindings
        // for 12 entries.
        sViewsWithIds.put(R.id.BtnGo, 11);
    }

    // views
    public final StateButton BtnGo;
    public final LinearLayout llLast;
    /**
     * Typed as View rather than a subclass, so only View methods are available on it without a
     * cast.
     */
    public final View notRemember;
    public final View remember;
    public final TextView richtext;
    public final RelativeLayout rl;
    private final RelativeLayout rootView;
    public final TextView txtEnd;
    public final TextView txtMean;
    public final TextView txtNotRe;
    public final TextView txtRe;
    public final TextView txtWord;

    public ItemErrorwordtestBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 12 is one more than the largest slot in the table; an id put at 12 or higher
        // would need a larger count.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        // If the view under the BtnGo id is of another type, this cast throws ClassCastException.
        this.BtnGo = (StateButton) bindings[11];
        this.llLast = (LinearLayout) bindings[7];
        this.notRemember = (View) bindings[6];
        this.remember = (View) bindings[5];
        this.richtext = (TextView) bindings[4];
        this.rl = (RelativeLayout) bindings[1];
        this.rootView = (RelativeLayout) bindings[0];
        // Clears the root's layout tag, so bind refuses this root a second time.
        this.rootView.setTag(null);
        this.txtEnd = (TextView) bindings[8];
        this.txtMean = (TextView) bindings[3];
        this.txtNotRe = (TextView) bindings[10];
        this.txtRe = (TextView) bindings[9];
        this.txtWord = (TextView) bindings[2];
        setRootTag(root);
        // Sets bit 0 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Deferred: executeBindings runs later, not inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from the constructor until executeBindings resets the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is refused since the layout has no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so no change notification makes the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Read and reset share one locked step, so an invalidateAll cannot land between them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ItemErrorwordtestBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemErrorwordtestBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns it as this binding type.
        return (ItemErrorwordtestBinding)DataBindingUtil.<ItemErrorwordtestBinding>inflate(inflater, R.layout.item_errorwordtest, root, attachToRoot, bindingComponent);
    }
    public static ItemErrorwordtestBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemErrorwordtestBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then validates the tag through bind.
        return bind(inflater.inflate(R.layout.item_errorwordtest, null, false), bindingComponent);
    }
    public static ItemErrorwordtestBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemErrorwordtestBinding bind(View view, DataBindingComponent bindingComponent) {
        // A missing tag gives null, which the equals check rejects, so the method throws instead
        // of building a binding on the wrong tree.
        if (!"layout/item_errorwordtest_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemErrorwordtestBinding(bindingComponent, view);
    }
}
