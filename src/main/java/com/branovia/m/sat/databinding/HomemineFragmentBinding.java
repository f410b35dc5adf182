/*
 * Collects the views of the homemine_fragment layout as typed fields under a LinearLayout root.
 * Among them are a status bar view, a header, a ListView, a FamiliarRecyclerView and two
 * FrameLayouts. The constructor lets mapBindings fill an eleven-slot array from the static table
 * of ten ids and casts each slot, so the table, the slot count and the casts must agree. No data
 * is bound: setVariable refuses everything and a rebind just clears the flags. Instances come from
 * the static inflate and bind methods, guarded by a tag check for this layout.
 */
package com.branovia.m.sat.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.branovia.m.sat.R;

public class HomemineFragmentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots run from statusBar at 1 to conversationlist at 10, with slot 0 reserved for the
        // root.
        sViewsWithIds.put(R.id.statusBar, 1);
        sViewsWithIds.put(R.id.myaty_head_rl, 2);
        // The id Fl keeps its capital letter, giving the public field Fl at slot 3.
        sViewsWithIds.put(R.id.Fl, 3);
        sViewsWithIds.put(R.id.myaty_iv_headimage, 4);
        sViewsWithIds.put(R.id.myaty_tv_username, 5);
        sViewsWithIds.put(R.id.myaty_tv_aim, 6);
        sViewsWithIds.put(R.id.ll_no_network_myaty, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
        // myAty_lv maps to the field myAtyLv, a ListView, at slot 9.
        sViewsWithIds.put(R.id.myAty_lv, 9);
        sViewsWithIds.put(R.id.conversationlist, 10);
    }
    // views
    public final android.widget.FrameLayout Fl;
    public final android.widget.FrameLayout conversationlist;
    public final android.widget.LinearLayout llNoNetworkMyaty;
    /**
     * The root LinearLayout at slot 0. It is private, and its tag is cleared once it is mapped.
     */
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.ListView myAtyLv;
    public final android.widget.RelativeLayout myatyHeadRl;
    public final android.widget.ImageView myatyIvHeadimage;
    public final android.widget.TextView myatyTvAim;
    public final android.widget.TextView myatyTvUsername;
    public final cn.iwgang.familiarrecyclerview.FamiliarRecyclerView recyclerView;
    public final android.view.View statusBar;

    public HomemineFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 11 is the root plus ten ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.Fl = (android.widget.FrameLayout) bindings[3];
        this.conversationlist = (android.widget.FrameLayout) bindings[10];
        this.llNoNetworkMyaty = (android.widget.LinearLayout) bindings[7];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.myAtyLv = (android.widget.ListView) bindings[9];
        this.myatyHeadRl = (android.widget.RelativeLayout) bindings[2];
        this.myatyIvHeadimage = (android.widget.ImageView) bindings[4];
        this.myatyTvAim = (android.widget.TextView) bindings[6];
        this.myatyTvUsername = (android.widget.TextView) bindings[5];
        // A library view class. The cast fails if the layout declares a different class at this
        // id.
        this.recyclerView = (cn.iwgang.familiarrecyclerview.FamiliarRecyclerView) bindings[8];
        this.statusBar = (android.view.View) bindings[1];
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind once every field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag, including the initial all-ones value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no layout variables, so every id is declined.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and zeroed in one locked step. With nothing to bind, this is the
            // entire rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static HomemineFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static HomemineFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates homemine_fragment under root and returns the binding built for
        // it.
        return (HomemineFragmentBinding) android.databinding.DataBindingUtil.<HomemineFragmentBinding>inflate(inflater, R.layout.homemine_fragment, root, attachToRoot, bindingComponent);
    }

    public static HomemineFragmentBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static HomemineFragmentBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // There is no parent during inflation, so the root comes back unattached and its XML
        // layout params are not applied. bind then checks the tag.
        return bind(inflater.inflate(R.layout.homemine_fragment, null, false), bindingComponent);
    }

    public static HomemineFragmentBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static HomemineFragmentBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view lacking this layout's marker tag, null included, with a
        // RuntimeException that names the tag found.
        if (!"layout/homemine_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomemineFragmentBinding(bindingComponent, view);
    }
}
