/*
 * Wraps an inflated home layout in a ViewDataBinding whose final fields point at its root and nine
 * named views, found once through the static id-to-slot table. Every static inflate or bind
 * factory ends in the constructor, which fills the fields and then marks the binding dirty. The
 * binding has no variables or observed fields, so the invalidateAll, requestRebind and
 * executeBindings cycle only sets and clears one bit and never touches a view.
 */
package com.branovia.m.sat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;

import com.branovia.m.sat.R;
import com.branovia.m.sat.ui.main.widget.RichText;

/**
 * Binding for the homerecommend_fragment layout, the home page: the user header, the info
 * banner, the nav grid and the article sections. It has no variables to bind.
 */
public class HomerecommendFragmentBinding extends ViewDataBinding {
    /**
     * Null because the layout pulls in no other layouts, so mapBindings has none to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its index in the array that mapBindings returns; the constructor reads
     * those same indexes, so a put and its cast must change together.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit set of pending work, guarded by this; any non-zero value means a rebind is still
     * outstanding.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slot 0 is the root.
        sViewsWithIds.put(R.id.scroll, 1);
        sViewsWithIds.put(R.id.img, 2);
        sViewsWithIds.put(R.id.txt_name, 3);
        sViewsWithIds.put(R.id.txt_time, 4);
        sViewsWithIds.put(R.id.rl_jpush, 5);
        sViewsWithIds.put(R.id.richtext, 6);
        sViewsWithIds.put(R.id.img_delete, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
        sViewsWithIds.put(R.id.Content, 9);
    }

    // views
    public final RecyclerView Content;
    public final ImageView img;
    public final ImageView imgDelete;
    private final FrameLayout mboundView0;
    public final FamiliarRecyclerView recyclerView;
    public final RichText richtext;
    public final RelativeLayout rlJpush;
    public final NestedScrollView scroll;
    public final TextView txtName;
    public final TextView txtTime;

    /**
     * Clears the flags under the lock so hasPendingBindings turns false; there is no expression to
     * evaluate, so no view changes here.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id because the layout declares none; false tells the caller the
        // id was not handled.
        return false;
    }

    public HomerecommendFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Asks for 10 slots: the root at index 0 plus the nine ids from the static table at 1 to
        // 9, so adding an id means raising this count too.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the root's layout tag after mapping; setRootTag then stores the binding itself,
        // so a later bind on this same root fails the string check there and throws.
        this.mboundView0.setTag(null);
        this.scroll = (NestedScrollView) bindings[1];
        this.img = (ImageView) bindings[2];
        this.txtName = (TextView) bindings[3];
        this.txtTime = (TextView) bindings[4];
        this.rlJpush = (RelativeLayout) bindings[5];
        this.richtext = (RichText) bindings[6];
        this.imgDelete = (ImageView) bindings[7];
        this.recyclerView = (FamiliarRecyclerView) bindings[8];
        this.Content = (RecyclerView) bindings[9];
        setRootTag(root);
        // Runs last, after every field is set, so the first scheduled executeBindings sees a
        // complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 0, the one flag this binding has, replacing the initial all-ones
            // value.
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings to run later instead of running it inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static HomerecommendFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component, which may be null when none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static HomerecommendFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and picks this binding class for it, honouring root
        // and attachToRoot.
        return DataBindingUtil.<HomerecommendFragmentBinding>inflate(inflater, R.layout.homerecommend_fragment, root, attachToRoot, bindingComponent);
    }

    public static HomerecommendFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static HomerecommendFragmentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout params are not resolved against any
        // container, then runs the same tag check as bind.
        return bind(inflater.inflate(R.layout.homerecommend_fragment, null, false), bindingComponent);
    }

    public static HomerecommendFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static HomerecommendFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Calls equals on the constant, so a view with no tag yields false instead of a
        // NullPointerException; a view from any other layout also fails.
        if (!"layout/homerecommend_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomerecommendFragmentBinding(bindingComponent, view);
    }
}
