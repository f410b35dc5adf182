/*
 * Gives typed access to the views of the fragment_keyword_en2cn layout, so callers can reach the
 * word, tip, category, correction, voice and card views without looking them up by id. Every
 * static inflate and bind factory ends in the constructor. The constructor asks mapBindings for a
 * seven-slot array and casts each slot to its field. No variables are accepted, so the binding
 * cycle only moves the dirty flag: invalidateAll sets it, requestRebind schedules a pass, and
 * executeBindings clears it without writing to any view.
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
 * Binding for the fragment_keyword_en2cn layout (English to Chinese choice): the word, the voice
 * icon, the tip, the category line, the correction button (also the countdown label) and the
 * card the options are added to.
 */
public class FragmentKeywordEn2cnBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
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
        sViewsWithIds.put(R.id.vVoice, 4);
        sViewsWithIds.put(R.id.tvTip, 5);
        sViewsWithIds.put(R.id.llMainCard, 6);
    }

    // views
    public final LinearLayout llMainCard;
    private final SlidingRelativeLayout rootView;
    public final TextView tvCorrection;
    public final TextView tvKeyWord;
    public final TextView tvTip;
    public final TextView tvWordCategory;
    public final View vVoice;

    public FragmentKeywordEn2cnBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven is the root in slot 0 plus the six ids from the static block. A slot whose id is
        // not found in the inflated tree stays null, so its field would be null too.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.llMainCard = (LinearLayout) bindings[6];
        this.rootView = (SlidingRelativeLayout) bindings[0];
        // The root still carries the layout tag that bind has already checked; clearing it here
        // leaves the plain tag empty once the views are mapped.
        this.rootView.setTag(null);
        this.tvCorrection = (TextView) bindings[2];
        this.tvKeyWord = (TextView) bindings[3];
        this.tvTip = (TextView) bindings[5];
        this.tvWordCategory = (TextView) bindings[1];
        this.vVoice = (View) bindings[4];
        // Records this binding on the root view so the data binding library can find it from the
        // view later; this runs after every field is assigned.
        setRootTag(root);
        // Leaves the flag at 0x1, so a fresh binding reports pending work until its first
        // scheduled pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any earlier value with the single bit 0x1, the only bit this class uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // For example, right after construction the flag is 0x1 and this returns true; after
            // executeBindings zeroes it, the method falls through to false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids belong to this layout, so each id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registers zero local fields, so nothing is observed and no change can
        // trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under the same lock that invalidateAll takes means an invalidate
        // that lands during this pass is either cleared now or left set for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentKeywordEn2cnBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentKeywordEn2cnBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // With attachToRoot true, the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return (FragmentKeywordEn2cnBinding)DataBindingUtil.<FragmentKeywordEn2cnBinding>inflate(inflater, R.layout.fragment_keyword_en2cn, root, attachToRoot, bindingComponent);
    }
    public static FragmentKeywordEn2cnBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentKeywordEn2cnBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root element's layout_ attributes are not resolved
        // against any container, then passes through bind for the tag check.
        return bind(inflater.inflate(R.layout.fragment_keyword_en2cn, null, false), bindingComponent);
    }
    public static FragmentKeywordEn2cnBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentKeywordEn2cnBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view inflated from this layout carries this exact tag. Any other view throws
        // here, and so does a view this class has already bound, because its constructor cleared
        // the tag.
        if (!"layout/fragment_keyword_en2cn_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentKeywordEn2cnBinding(bindingComponent, view);
    }
}
