/*
 * Binds the broadcastdetail_commentview layout: an ImageView, two TextViews and a plain View under
 * a RelativeLayout root, each exposed as a public field. The inflate overloads build the view tree
 * either through DataBindingUtil or by inflating and calling bind, whose tag check guards the
 * constructor. The constructor pulls the five views out of the mapped array, stores the binding on
 * the root and marks itself dirty. No variable is bound, so executeBindings only resets the flags.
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

import com.branovia.m.sat.R;

/**
 * Binding for broadcastdetail_commentview, one student comment on the live course detail page:
 * avatar, name, message and the divider under it. It has no variables to bind.
 */
public class BroadcastdetailCommentviewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table; the slot numbers here are the indexes the constructor reads.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits set until the first executeBindings; invalidateAll then uses only 0x1.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slot 0 is the root; the ids take slots 1 to 4.
        sViewsWithIds.put(R.id.iv_student_avatar, 1);
        sViewsWithIds.put(R.id.tv_student_name, 2);
        sViewsWithIds.put(R.id.tv_student_msg, 3);
        sViewsWithIds.put(R.id.lineView, 4);
    }

    // views
    public final ImageView ivStudentAvatar;
    public final View lineView;
    private final RelativeLayout mboundView0;
    public final TextView tvStudentMsg;
    public final TextView tvStudentName;

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public BroadcastdetailCommentviewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root at 0 and the four ids at 1 to 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // The fields are filled in a different order from the slots; each reads the slot its id
        // was given, so lineView takes slot 4 as a plain View.
        this.ivStudentAvatar = (ImageView) bindings[1];
        this.lineView = (View) bindings[4];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's layout tag after mapping; the binding is stored on the root by
        // setRootTag.
        this.mboundView0.setTag(null);
        this.tvStudentMsg = (TextView) bindings[3];
        this.tvStudentName = (TextView) bindings[2];
        setRootTag(root);
        // Marks the binding dirty and requests a rebind.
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
            // Read under the lock that executeBindings holds while it clears the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static BroadcastdetailCommentviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static BroadcastdetailCommentviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // With attachToRoot true the new view joins the given parent; the returned binding is for
        // the layout's root either way.
        return (BroadcastdetailCommentviewBinding)DataBindingUtil.<BroadcastdetailCommentviewBinding>inflate(inflater, R.layout.broadcastdetail_commentview, root, attachToRoot, bindingComponent);
    }
    public static BroadcastdetailCommentviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static BroadcastdetailCommentviewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then sends the root through bind's tag check.
        return bind(inflater.inflate(R.layout.broadcastdetail_commentview, null, false), bindingComponent);
    }
    public static BroadcastdetailCommentviewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static BroadcastdetailCommentviewBinding bind(View view, DataBindingComponent bindingComponent) {
        // The view must carry the broadcastdetail_commentview tag; any other tag, including none, throws.
        if (!"layout/broadcastdetail_commentview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BroadcastdetailCommentviewBinding(bindingComponent, view);
    }
}
