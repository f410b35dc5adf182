/*
 * Ties the course list layout's root and four named views to typed final fields, found when the
 * constructor calls mapBindings with the static id-to-slot table. All four static factories lead
 * to the constructor, either directly or through DataBindingUtil. With nothing to bind, the only
 * state is the dirty mask, set by invalidateAll and cleared by executeBindings.
 */
package com.branovia.m.sat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;

import com.branovia.m.sat.R;

/**
 * Binding for the hometest_fragment layout: a course list page with its heading texts. It has no
 * variables to bind.
 */
public class HometestFragmentBinding extends ViewDataBinding {
    /**
     * No included layouts, hence null.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table: slot numbers 1 to 4 here must match the bindings indexes cast in the
     * constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1 so the binding counts as pending from creation; the constructor's invalidateAll
     * then narrows it to 1.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slot 0 is the root.
        sViewsWithIds.put(R.id.scroll, 1);
        sViewsWithIds.put(R.id.txt_head, 2);
        sViewsWithIds.put(R.id.txt_course, 3);
        sViewsWithIds.put(R.id.Content, 4);
    }

    // views
    public final FamiliarRecyclerView Content;
    private final FrameLayout mboundView0;
    public final NestedScrollView scroll;
    public final TextView txtCourse;
    public final TextView txtHead;

    /**
     * Only resets the mask under this lock; with no variables there are no view values to compute.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Always false, since no variable id exists for this layout.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public HometestFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: index 0 for the root FrameLayout and 1 to 4 for scroll, txt_head, txt_course
        // and Content.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        // With the layout tag removed, this root cannot be passed to bind a second time; the
        // string check there fails.
        this.mboundView0.setTag(null);
        this.scroll = (NestedScrollView) bindings[1];
        this.txtHead = (TextView) bindings[2];
        this.txtCourse = (TextView) bindings[3];
        this.Content = (FamiliarRecyclerView) bindings[4];
        setRootTag(root);
        // Flags the new binding dirty and requests its first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Queues a rebind; executeBindings later drops the mask back to 0.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, for example -1, then 1 after
            // invalidateAll, then 0.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static HometestFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static HometestFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil maps the layout id to this class and returns it typed; with attachToRoot
        // true the root is added to the given parent.
        return DataBindingUtil.<HometestFragmentBinding>inflate(inflater, R.layout.hometest_fragment, root, attachToRoot, bindingComponent);
    }

    public static HometestFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static HometestFragmentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Parentless inflate followed by the tag check in bind.
        return bind(inflater.inflate(R.layout.hometest_fragment, null, false), bindingComponent);
    }

    public static HometestFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static HometestFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a null tag or another layout's tag with a RuntimeException that shows the tag it
        // found.
        if (!"layout/hometest_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HometestFragmentBinding(bindingComponent, view);
    }
}
