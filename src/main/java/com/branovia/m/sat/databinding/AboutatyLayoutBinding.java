/*
 * Gives typed access to the views of the aboutaty_layout layout and to the included
 * generalaty_head binding. The static inflate and bind methods create an instance. Its constructor
 * resolves every view once through mapBindings, using the slot tables built in the static block.
 * mDirtyFlags, guarded by this object's monitor, records whether a rebind is pending:
 * invalidateAll and onChangeHead set bits, requestRebind schedules the pass, and executeBindings
 * clears the bits and forwards the pass to head. The layout declares no variables, so the pass
 * itself only refreshes the included header.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.branovia.m.sat.R;

public class AboutatyLayoutBinding extends ViewDataBinding {
    /**
     * Declares one include under root slot 0: the generalaty_head layout lands at bindings index 1
     * and is bound as its own GeneralatyHeadBinding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slots 2 to 11 are used here; with 0 for
     * the root and 1 for the include, that gives the array size of 12 passed to mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout aboutRlContext;
    public final TextView aboutatyAppname;
    public final ImageView aboutatyIvLogo;
    public final LinearLayout aboutatyRlAppmsg;
    public final TextView aboutatyTvOne;
    public final TextView aboutatyTvThree;
    public final TextView aboutatyTvTwo;
    public final TextView aboutatyVersion;
    public final RelativeLayout aboutaytMainhead;
    public final LinearLayout contactusRlPhone;
    public final GeneralatyHeadBinding head;
    public final TextView tvOther;
    /**
     * Bit 1 means the header reported a change and bit 2 means everything is invalid. Starting at
     * -1 marks every bit dirty until the constructor's invalidateAll narrows it to 2.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[]{"generalaty_head"}, new int[]{1}, new int[]{R.layout.generalaty_head});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.aboutaty_rl_appmsg, 2);
        sViewsWithIds.put(R.id.aboutaty_iv_logo, 3);
        sViewsWithIds.put(R.id.aboutaty_appname, 4);
        sViewsWithIds.put(R.id.aboutaty_version, 5);
        sViewsWithIds.put(R.id.about_rl_context, 6);
        sViewsWithIds.put(R.id.aboutaty_tv_one, 7);
        sViewsWithIds.put(R.id.aboutaty_tv_two, 8);
        sViewsWithIds.put(R.id.aboutaty_tv_three, 9);
        sViewsWithIds.put(R.id.contactus_rl_phone, 10);
        sViewsWithIds.put(R.id.tv_other, 11);
    }

    public AboutatyLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed local field, id 0, which onFieldChange routes to the
        // included header.
        super(bindingComponent, root, 1);
        // Walks the view tree once. Each cast below relies on the slot numbers in sViewsWithIds
        // and sIncludes matching the view types declared in the layout.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.aboutRlContext = (LinearLayout) bindings[6];
        this.aboutatyAppname = (TextView) bindings[4];
        this.aboutatyIvLogo = (ImageView) bindings[3];
        this.aboutatyRlAppmsg = (LinearLayout) bindings[2];
        this.aboutatyTvOne = (TextView) bindings[7];
        this.aboutatyTvThree = (TextView) bindings[9];
        this.aboutatyTvTwo = (TextView) bindings[8];
        this.aboutatyVersion = (TextView) bindings[5];
        this.aboutaytMainhead = (RelativeLayout) bindings[0];
        // Clears the layout tag that bind checked, so the root no longer reads as an unbound
        // layout; setRootTag then attaches this binding to the root view.
        this.aboutaytMainhead.setTag(null);
        this.contactusRlPhone = (LinearLayout) bindings[10];
        this.head = (GeneralatyHeadBinding) bindings[1];
        this.tvOther = (TextView) bindings[11];
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass, so the header is bound even
        // if nobody calls executePendingBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        // The header is invalidated too, so its own pass runs even though this layout binds
        // nothing of its own.
        this.head.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // With no flags of its own set, pending work can still sit in the included header.
        return this.head.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected and false tells the caller
        // nothing was set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHead((GeneralatyHeadBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeHead(GeneralatyHeadBinding head, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Field id 0 is the change-everything notification; only that id sets the
                    // header bit, and any other id returns false as unhandled.
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Flags are read and cleared under the lock, so a change that arrives during the pass
        // dirties the binding again for the next one. The header's bindings are then flushed in
        // this same pass.
        this.head.executePendingBindings();
    }

    @NonNull
    public static AboutatyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AboutatyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil chooses the binding class from the layout id, so this cast holds only
        // while aboutaty_layout maps to this class.
        return (AboutatyLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.aboutaty_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AboutatyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AboutatyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no layout params from a container are applied; bind then
        // checks and wraps the new root.
        return bind(inflater.inflate(R.layout.aboutaty_layout, null, false), bindingComponent);
    }

    @NonNull
    public static AboutatyLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AboutatyLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag is placed on the root when the layout is processed for binding. A view from any
        // other layout, or a root whose tag was already cleared by an earlier bind, fails here
        // with a RuntimeException.
        if ("layout/aboutaty_layout_0".equals(view.getTag())) {
            return new AboutatyLayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
