/*
 * Binds the inflated study-report layout to typed fields for its title area, image, name and
 * learn-time texts and two FamiliarRecyclerView lists. mapBindings walks the root using the static
 * id table to fill an eight-slot array, and the constructor casts each slot into its field. With
 * no variables or observed fields, the dirty flag only marks whether a rebind is due, and
 * executeBindings just clears it. The static inflate and bind methods validate or create the
 * layout and end in the constructor.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;

import com.branovia.m.sat.R;

public class ActivityStudyreportBinding extends ViewDataBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Gives each id its array slot, e.g. R.id.Content goes to slot 7; slot 0 is the root and has
     * no entry.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_title, 1);
        sViewsWithIds.put(R.id.txt_title, 2);
        sViewsWithIds.put(R.id.img, 3);
        sViewsWithIds.put(R.id.txt_name, 4);
        sViewsWithIds.put(R.id.txt_learntime, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.Content, 7);
    }
    // views
    public final FamiliarRecyclerView Content;
    public final ImageView img;
    public final RelativeLayout llTitle;
    /**
     * The root, held privately only so the constructor can clear its tag.
     */
    private final RelativeLayout mboundView0;
    public final FamiliarRecyclerView recyclerView;
    public final TextView txtLearntime;
    public final TextView txtName;
    public final TextView txtTitle;

    public ActivityStudyreportBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight slots: the root at 0 plus seven ids; a listed id that is not found leaves its
        // field null.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        // Both Content and recyclerView must be FamiliarRecyclerView instances in the layout or
        // these casts throw.
        this.Content = (FamiliarRecyclerView) bindings[7];
        this.img = (ImageView) bindings[3];
        this.llTitle = (RelativeLayout) bindings[1];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Once views are mapped, the root tag that bind checked is no longer needed.
        this.mboundView0.setTag(null);
        this.recyclerView = (FamiliarRecyclerView) bindings[6];
        this.txtLearntime = (TextView) bindings[5];
        this.txtName = (TextView) bindings[4];
        this.txtTitle = (TextView) bindings[2];
        setRootTag(root);
        // Sets mDirtyFlags from its all-ones start to 0x1 and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough since there is nothing finer-grained to track.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero flags mean executeBindings has not run since the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variableId is refused, as the layout declares no variables.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so there is no id to handle.
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clears the pending state under the lock; no view values are set.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static ActivityStudyreportBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityStudyreportBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Delegates inflation and binding creation for activity_studyreport to DataBindingUtil.
        return DataBindingUtil.<ActivityStudyreportBinding>inflate(inflater, R.layout.activity_studyreport, root, attachToRoot, bindingComponent);
    }

    public static ActivityStudyreportBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityStudyreportBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates unattached, then runs the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_studyreport, null, false), bindingComponent);
    }

    public static ActivityStudyreportBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityStudyreportBinding bind(View view, DataBindingComponent bindingComponent) {
        // A missing or foreign tag on the view ends in a RuntimeException instead of a binding.
        if (!"layout/activity_studyreport_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityStudyreportBinding(bindingComponent, view);
    }
}
