/*
 * Wraps an inflated popupwindow_of_review layout and gives direct field access to its nine id'd
 * views: five TextViews, three LinearLayouts and one plain View. The constructor has mapBindings
 * fill a 10-slot array keyed by the static id table, casts each slot into a field, and then marks
 * itself dirty. Nothing is observed and no variables exist, so the dirty flag only tracks the
 * initial pass, and executeBindings clears it without touching any view.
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

public class PopupwindowOfReviewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final LinearLayout mboundView0;
    public final TextView punchCancel;
    /**
     * Typed as a plain View, so the cast from slot 1 holds for whatever view class the layout uses
     * there.
     */
    public final View punchOtherArea;
    public final LinearLayout punchSinaWeibo;
    public final TextView punchTvSina;
    public final TextView punchTvTitle;
    public final TextView punchTvWeiXin;
    public final TextView punchTvWeichat;
    public final LinearLayout punchWechat;
    public final LinearLayout punchWechatMoment;
    private long mDirtyFlags = -1;

    static {
        // Slot numbers here are the indices the constructor casts from; punch_cancel, for example,
        // is slot 9.
        sViewsWithIds.put(R.id.punch_other_area, 1);
        sViewsWithIds.put(R.id.punchTvTitle, 2);
        sViewsWithIds.put(R.id.punch_wechat, 3);
        sViewsWithIds.put(R.id.punchTvWeichat, 4);
        sViewsWithIds.put(R.id.punch_wechat_moment, 5);
        sViewsWithIds.put(R.id.punchTvWeiXin, 6);
        sViewsWithIds.put(R.id.punch_sina_weibo, 7);
        sViewsWithIds.put(R.id.punchTvSina, 8);
        sViewsWithIds.put(R.id.punch_cancel, 9);
    }

    public PopupwindowOfReviewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Ten slots: the root LinearLayout in 0 and the nine mapped ids in 1 to 9.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the "layout/popupwindow_of_review_0" tag that bind checked, so binding this view
        // again throws.
        this.mboundView0.setTag(null);
        this.punchCancel = (TextView) bindings[9];
        this.punchOtherArea = (View) bindings[1];
        this.punchSinaWeibo = (LinearLayout) bindings[7];
        this.punchTvSina = (TextView) bindings[8];
        this.punchTvTitle = (TextView) bindings[2];
        this.punchTvWeiXin = (TextView) bindings[6];
        this.punchTvWeichat = (TextView) bindings[4];
        this.punchWechat = (LinearLayout) bindings[3];
        this.punchWechatMoment = (LinearLayout) bindings[5];
        setRootTag(root);
        // Sets the flag and requests a rebind, so the first pass runs even though it has nothing
        // to apply.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Single bit in use; 1 means a pass is still owed.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings resets the flag to 0.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every id is refused.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registered zero observed fields, so no change can dirty this binding.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Only resets the flag; there are no expressions to push into the views.
            this.mDirtyFlags = 0;
        }
    }

    public static PopupwindowOfReviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PopupwindowOfReviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (PopupwindowOfReviewBinding) DataBindingUtil.inflate(inflater, R.layout.popupwindow_of_review, root, attachToRoot, bindingComponent);
    }

    public static PopupwindowOfReviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static PopupwindowOfReviewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with a null parent and no attach, so the root gets no container LayoutParams,
        // then validates it through bind.
        return bind(inflater.inflate(R.layout.popupwindow_of_review, null, false), bindingComponent);
    }

    public static PopupwindowOfReviewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PopupwindowOfReviewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view whose tag differs, including null, reaches the exception instead of being
        // wrapped.
        if ("layout/popupwindow_of_review_0".equals(view.getTag())) {
            return new PopupwindowOfReviewBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
