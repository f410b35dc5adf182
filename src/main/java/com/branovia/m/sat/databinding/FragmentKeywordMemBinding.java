/*
 * Wraps the fragment_keyword_mem layout's views in typed fields: the word with its phonetic,
 * interpretation and voice views, the addition block with its text and image, the check view, and
 * the category and correction lines. The inflate and bind factories all reach the constructor.
 * There mapBindings fills an eleven-slot array, the largest in this package, and each slot is cast
 * to its field. No variables exist, so the only state is the dirty flag, set by invalidateAll and
 * cleared by executeBindings without touching any view.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.desarrollodroide.libraryfragmenttransactionextended.SlidingRelativeLayout;

import com.branovia.m.sat.R;

/**
 * Binding for the fragment_keyword_mem layout (memorise card): the word, its phonetic and voice
 * icon, the translations, the optional story block with its picture, and the "next" button.
 */
public class FragmentKeywordMemBinding extends ViewDataBinding {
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
        sViewsWithIds.put(R.id.tvPronunciation, 4);
        sViewsWithIds.put(R.id.vVoice, 5);
        sViewsWithIds.put(R.id.tvInterpretation, 6);
        // llAddition, tvAddition and ivAddition take slots 7 to 9. They are separate fields, so
        // callers can address the container and its text and image children independently.
        sViewsWithIds.put(R.id.llAddition, 7);
        sViewsWithIds.put(R.id.tvAddition, 8);
        sViewsWithIds.put(R.id.ivAddition, 9);
        // Slot 10 is the highest id slot, so the array in the constructor must hold 11 entries.
        sViewsWithIds.put(R.id.vCheck, 10);
    }

    // views
    public final ImageView ivAddition;
    public final LinearLayout llAddition;
    private final SlidingRelativeLayout rootView;
    public final TextView tvAddition;
    public final TextView tvCorrection;
    public final TextView tvInterpretation;
    public final TextView tvKeyWord;
    public final TextView tvPronunciation;
    public final TextView tvWordCategory;
    public final View vCheck;
    public final View vVoice;

    public FragmentKeywordMemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eleven is slot 0 for the root plus ten registered ids; an id missing from the inflated
        // layout leaves its slot, and so its field, null.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.ivAddition = (ImageView) bindings[9];
        this.llAddition = (LinearLayout) bindings[7];
        this.rootView = (SlidingRelativeLayout) bindings[0];
        // Drops the layout tag that bind matched, once the mapping no longer needs it.
        this.rootView.setTag(null);
        this.tvAddition = (TextView) bindings[8];
        this.tvCorrection = (TextView) bindings[2];
        this.tvInterpretation = (TextView) bindings[6];
        this.tvKeyWord = (TextView) bindings[3];
        this.tvPronunciation = (TextView) bindings[4];
        this.tvWordCategory = (TextView) bindings[1];
        this.vCheck = (View) bindings[10];
        this.vVoice = (View) bindings[5];
        // Stores the binding on its root so library lookups from the view return this instance.
        setRootTag(root);
        // After this the flag is 0x1 and hasPendingBindings reports true until the scheduled pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x1 is ever set, because there are no variables to give further bits.
            mDirtyFlags = 0x1L;
        }
        // Schedules the pass that ends in executeBindings, which clears the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true whenever any flag bit is set, for example 0x1 after invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every id is declined.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, because the super call passed zero local fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flag under the lock that invalidateAll also uses keeps a
        // concurrent invalidate from being half-applied.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentKeywordMemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the library's default component for the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentKeywordMemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // When attachToRoot is true, the inflated tree is added to root; otherwise root only lends
        // layout parameters.
        return (FragmentKeywordMemBinding)DataBindingUtil.<FragmentKeywordMemBinding>inflate(inflater, R.layout.fragment_keyword_mem, root, attachToRoot, bindingComponent);
    }
    public static FragmentKeywordMemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentKeywordMemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Parentless inflate: the root element's layout_ attributes have no container to resolve
        // against, and bind then checks the tag.
        return bind(inflater.inflate(R.layout.fragment_keyword_mem, null, false), bindingComponent);
    }
    public static FragmentKeywordMemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentKeywordMemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view lacking this exact tag throws, including a view this class already bound,
        // because its constructor cleared the tag.
        if (!"layout/fragment_keyword_mem_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentKeywordMemBinding(bindingComponent, view);
    }
}
