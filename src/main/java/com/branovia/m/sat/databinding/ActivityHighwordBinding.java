/*
 * Holds direct references to the nine views of the activity_highword layout: a scroll container,
 * two relative layouts, two text views, a recycler list, a frame, a progress text and a
 * rounded-corner progress bar. The factories either inflate the layout or take a ready view. The
 * constructor maps the tree once, assigns the fields, stores the binding on the root and requests
 * a first pass. With no variables declared, that pass only clears the dirty flag.
 */
package com.branovia.m.sat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.branovia.m.sat.R;

public class ActivityHighwordBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Eight IDs map to slots 1 to 8; with the root in slot 0, the constructor needs an array of
     * nine.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.scroll, 1);
        sViewsWithIds.put(R.id.rl_bg, 2);
        sViewsWithIds.put(R.id.txt_title, 3);
        sViewsWithIds.put(R.id.txt_content, 4);
        sViewsWithIds.put(R.id.Content, 5);
        sViewsWithIds.put(R.id.downloadfl, 6);
        sViewsWithIds.put(R.id.progressText, 7);
        sViewsWithIds.put(R.id.rpb, 8);
    }

    // views
    public final FamiliarRecyclerView Content;
    public final FrameLayout downloadfl;
    private final RelativeLayout rootView;
    public final TextView progressText;
    public final RelativeLayout rlBg;
    public final RoundCornerProgressBar rpb;
    public final ScrollView scroll;
    public final TextView txtContent;
    public final TextView txtTitle;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public ActivityHighwordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot indexes here must match sViewsWithIds; for example R.id.rpb in slot 8 is read back
        // as the progress bar, and a wrong index would cast the wrong view.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.Content = (FamiliarRecyclerView) bindings[5];
        this.downloadfl = (FrameLayout) bindings[6];
        this.rootView = (RelativeLayout) bindings[0];
        // The layout marker tag is cleared once the views are mapped; setRootTag then attaches
        // this binding to the root.
        this.rootView.setTag(null);
        this.progressText = (TextView) bindings[7];
        this.rlBg = (RelativeLayout) bindings[2];
        this.rpb = (RoundCornerProgressBar) bindings[8];
        this.scroll = (ScrollView) bindings[1];
        this.txtContent = (TextView) bindings[4];
        this.txtTitle = (TextView) bindings[3];
        setRootTag(root);
        // Marks the binding dirty so requestRebind schedules executeBindings rather than running
        // it inside the constructor.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // Replaces the all-ones start value with the single bit 0; any nonzero value
                    // makes hasPendingBindings return true.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }






    public static ActivityHighwordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityHighwordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityHighwordBinding)DataBindingUtil.<ActivityHighwordBinding>inflate(inflater, R.layout.activity_highword, root, attachToRoot, bindingComponent);
    }
    public static ActivityHighwordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityHighwordBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with a null parent, so the root gets no parent layout params, then goes through
        // bind and its tag check.
        return bind(inflater.inflate(R.layout.activity_highword, null, false), bindingComponent);
    }
    public static ActivityHighwordBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityHighwordBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from any other layout, or one with no tag, fails this check, and a
        // RuntimeException is thrown before any field is set.
        if (!"layout/activity_highword_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityHighwordBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
