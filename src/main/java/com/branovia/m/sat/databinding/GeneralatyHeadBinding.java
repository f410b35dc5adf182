/*
 * Exposes the generalaty_head title bar as typed fields: the left, middle and right texts, a
 * progress bar and the root container. The constructor maps five slots with mapBindings; unlike
 * the fragment bindings, it also keeps the root as a public field. The static inflate and bind
 * factories all end in that constructor. No variables are accepted, so binding only raises and
 * clears a single dirty bit.
 */
package com.branovia.m.sat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.branovia.m.sat.R;

/**
 * Binding for the generalaty_head layout, the title bar most screens include as head. It has no
 * variables to bind.
 */
public class GeneralatyHeadBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set. The constructor's invalidateAll then narrows it to 0x1, and the
     * first executeBindings drops it to zero.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slot 0 is the root, generalaty_main.
        sViewsWithIds.put(R.id.generalaty_left, 1);
        sViewsWithIds.put(R.id.generalaty_middle, 2);
        sViewsWithIds.put(R.id.generalaty_right, 3);
        sViewsWithIds.put(R.id.generalaty_pb, 4);
    }

    // views
    public final TextView generalatyLeft;
    public final RelativeLayout generalatyMain;
    public final TextView generalatyMiddle;
    public final ProgressBar generalatyPb;
    public final TextView generalatyRight;

    @Override
    protected void executeBindings() {
        // Clears the flag under the same lock that invalidateAll and hasPendingBindings take; no
        // view is written because the class holds no variables.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are known here, so each is refused.
        return false;
    }

    public GeneralatyHeadBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: root plus the four ids above. A slot whose id is absent in the inflated
        // layout stays null.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.generalatyMain = (RelativeLayout) bindings[0];
        // The layout tag was needed only by bind's check and is cleared once the views are mapped.
        this.generalatyMain.setTag(null);
        this.generalatyLeft = (TextView) bindings[1];
        this.generalatyMiddle = (TextView) bindings[2];
        this.generalatyRight = (TextView) bindings[3];
        this.generalatyPb = (ProgressBar) bindings[4];
        // Records this binding on the root view so the library can find it from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only dirty bit the class ever uses.
            mDirtyFlags = 0x1L;
        }
        // Schedules a pass that ends in executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True between invalidateAll and the next executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change can request a rebind.
        return false;
    }

    public static GeneralatyHeadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static GeneralatyHeadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // If attachToRoot is true, the bar is added to root; otherwise root only provides layout
        // parameters.
        return DataBindingUtil.<GeneralatyHeadBinding>inflate(inflater, R.layout.generalaty_head, root, attachToRoot, bindingComponent);
    }

    public static GeneralatyHeadBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static GeneralatyHeadBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and nothing attached, then goes through bind for the tag check.
        return bind(inflater.inflate(R.layout.generalaty_head, null, false), bindingComponent);
    }

    public static GeneralatyHeadBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static GeneralatyHeadBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only views inflated from generalaty_head pass. A second bind of the same view throws,
        // because the constructor cleared its tag.
        if (!"layout/generalaty_head_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GeneralatyHeadBinding(bindingComponent, view);
    }
}
