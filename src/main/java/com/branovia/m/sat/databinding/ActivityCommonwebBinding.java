/*
 * Exposes the views of the activity_commonweb layout, among them a WebView, a ScrollView and a
 * ProgressBar, as typed fields. There are no included layouts and no variables, so the binding
 * lifecycle tracks only one invalidate-all flag. invalidateAll sets it, requestRebind schedules a
 * pass, and executeBindings clears it without touching any view. The static inflate and bind
 * factories are the entry points; they check the root's layout tag before constructing.
 */
package com.branovia.m.sat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.branovia.m.sat.R;

public class ActivityCommonwebBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final TextView generalatyLeft;
    public final RelativeLayout generalatyMain;
    public final TextView generalatyMiddle;
    public final ProgressBar generalatyPb;
    public final TextView generalatyRight;
    public final LinearLayout header;
    public final RelativeLayout main;
    public final ScrollView sv;
    public final WebView wvForecast;
    private long mDirtyFlags = -1L;

    static {
        // There are no include tags, so mapBindings gets null and only the id table below applies.
        sIncludes = null;
        // Slots 1 to 8 for views with ids, plus slot 0 for the root, give the array size of 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.generalaty_main, 2);
        sViewsWithIds.put(R.id.generalaty_left, 3);
        sViewsWithIds.put(R.id.generalaty_middle, 4);
        sViewsWithIds.put(R.id.generalaty_right, 5);
        sViewsWithIds.put(R.id.generalaty_pb, 6);
        sViewsWithIds.put(R.id.sv, 7);
        sViewsWithIds.put(R.id.wv_forecast, 8);
    }

    public ActivityCommonwebBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 means no fields are observed, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.generalatyLeft = (TextView) bindings[3];
        this.generalatyMain = (RelativeLayout) bindings[2];
        this.generalatyMiddle = (TextView) bindings[4];
        this.generalatyPb = (ProgressBar) bindings[6];
        this.generalatyRight = (TextView) bindings[5];
        this.header = (LinearLayout) bindings[1];
        this.main = (RelativeLayout) bindings[0];
        // Removes the consumed layout tag; setRootTag below then stores this binding on the root.
        this.main.setTag(null);
        this.sv = (ScrollView) bindings[7];
        this.wvForecast = (WebView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this layout uses.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Without an include, there is no child binding to ask.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so no change can be handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Clearing the flag is the whole pass; hasPendingBindings then reads false until
            // invalidateAll runs again.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityCommonwebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCommonwebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast depends on DataBindingUtil resolving activity_commonweb to this class.
        return (ActivityCommonwebBinding) DataBindingUtil.inflate(inflater, R.layout.activity_commonweb, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCommonwebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCommonwebBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and no attachment, container layout params are not applied before
        // bind checks the root.
        return bind(inflater.inflate(R.layout.activity_commonweb, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCommonwebBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCommonwebBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must still carry this layout's tag; otherwise a RuntimeException reports the
        // tag that was found.
        if ("layout/activity_commonweb_0".equals(view.getTag())) {
            return new ActivityCommonwebBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
