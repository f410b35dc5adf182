/*
 * Binds the layout feedbackaty_layout to typed fields: two EditTexts, a commit Button, a TextView
 * and a LinearLayout that contains the included generalaty_head layout. Here the include sits
 * inside slot 1, not the root, and its GeneralatyHeadBinding lands in slot 2 while ids fill slots
 * 3–6. The header binding is observed as local field 0, and invalidateAll, hasPendingBindings and
 * executeBindings each forward to it. The layout has no variables or expressions, so each pass
 * only clears flags and refreshes the header.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.branovia.m.sat.R;

public class FeedbackatyLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots. The include entry is keyed on slot 1, the feedbackatyHeadLl container, and
        // places the header binding in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, new String[] {"generalaty_head"}, new int[] {2}, new int[] {R.layout.generalaty_head});
        // The four ids take slots 3–6 in this order: content field, second EditText, commit
        // button, channel-name text.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.feedbackaty_et_content, 3);
        sViewsWithIds.put(R.id.feedbackaty_et_qq, 4);
        sViewsWithIds.put(R.id.feedbackaty_bt_commit, 5);
        sViewsWithIds.put(R.id.feedbackaty_channelname, 6);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final Button feedbackatyBtCommit;
    @NonNull
    public final TextView feedbackatyChannelname;
    @NonNull
    public final EditText feedbackatyEtContent;
    @NonNull
    public final EditText feedbackatyEtQq;
    /**
     * Slot 1 has no id entry, so this container is found by its tag; it is the view that holds the
     * included header.
     */
    @NonNull
    public final LinearLayout feedbackatyHeadLl;
    /**
     * A binding, not a view; the header's views are reached through it.
     */
    @Nullable
    public final GeneralatyHeadBinding head;
    @NonNull
    private final RelativeLayout mboundView0;

    public FeedbackatyLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, index 0, which is the head binding matched in onFieldChange.
        super(bindingComponent, root, 1);
        // Seven slots: 0 for the root, 1 for the header container, 2 for the header binding and
        // 3–6 for the ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.feedbackatyBtCommit = (Button) bindings[5];
        this.feedbackatyChannelname = (TextView) bindings[6];
        this.feedbackatyEtContent = (EditText) bindings[3];
        this.feedbackatyEtQq = (EditText) bindings[4];
        this.feedbackatyHeadLl = (LinearLayout) bindings[1];
        // Both tag-located views, this container and the root, have their tags cleared after
        // mapping.
        this.feedbackatyHeadLl.setTag(null);
        this.head = (GeneralatyHeadBinding) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets flag 1 (0x2), the invalidate-all bit, and invalidates the header as well, so both
        // are refreshed in the next pass.
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        head.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has any flag set or the header still has work.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (head.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the header, is observed; other ids return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeHead((GeneralatyHeadBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 from the header sets flag 0 (0x1) and returns true so a rebind is scheduled;
     * other ids are ignored.
     */
    private boolean onChangeHead(GeneralatyHeadBinding head, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flags under the lock, then runs the header's pending bindings immediately so
        // it is up to date when this pass ends.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        head.executePendingBindings();
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): head
        flag 1 (0x2L): null
    flag mapping end*/

    @NonNull
    public static FeedbackatyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FeedbackatyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FeedbackatyLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.feedbackaty_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FeedbackatyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FeedbackatyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout_* attributes have no parent to apply to,
        // then checks the tag through bind.
        return bind(inflater.inflate(R.layout.feedbackaty_layout, null, false), bindingComponent);
    }

    public static FeedbackatyLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public static FeedbackatyLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws unless the tag is exactly layout/feedbackaty_layout_0, so a wrong or untagged
        // view never reaches the constructor's casts.
        if (!"layout/feedbackaty_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FeedbackatyLayoutBinding(bindingComponent, view);
    }
}
