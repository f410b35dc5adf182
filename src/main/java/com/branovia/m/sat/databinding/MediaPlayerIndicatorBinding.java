/*
 * Gives the player screen direct access to the indicator's icon and text, located once through
 * mapBindings. It is created by inflate or by bind, which checks the layout tag before
 * constructing. The constructor fills the fields, clears the root tag, registers itself on the
 * root and marks itself dirty. With no variables or observed fields, each rebind only resets the
 * dirty flag.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branovia.m.sat.R;

/**
 * Binding for media_player_indicator, the seek/brightness/volume indicator included in
 * activity_ondemandcourse. It has no variables to bind.
 */
public class MediaPlayerIndicatorBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Nonzero while a rebind is pending; invalidateAll in the constructor sets it to 0x1 and
     * executeBindings returns it to 0.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slot 0 is the root; the ids take slots 1 to 2.
        sViewsWithIds.put(R.id.iv_media_player_indicator, 1);
        sViewsWithIds.put(R.id.tv_media_player_indicator, 2);
    }

    // views
    public final ImageView ivMediaPlayerIndicator;
    private final LinearLayout mboundView0;
    public final TextView tvMediaPlayerIndicator;

    @Override
    protected void executeBindings() {
        // Only the flag is reset; the layout binds no expressions.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is rejected with false.
        return false;
    }

    public MediaPlayerIndicatorBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 3 holds the root and the two slots from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // Assignment order does not matter here; each field reads the fixed slot given by the
        // static map.
        this.ivMediaPlayerIndicator = (ImageView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that bind required, now that the view is bound.
        this.mboundView0.setTag(null);
        this.tvMediaPlayerIndicator = (TextView) bindings[2];
        // Saves this binding on the root for retrieval through DataBindingUtil.getBinding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules the rebind that clears the flag set just above.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The read happens under the lock so it sees the value written by invalidateAll or
            // executeBindings on another thread.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call passed 0 observed fields, so there is nothing to react to.
        return false;
    }

    public static MediaPlayerIndicatorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static MediaPlayerIndicatorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates into the parent, attaching only when attachToRoot is true.
        return (MediaPlayerIndicatorBinding)DataBindingUtil.<MediaPlayerIndicatorBinding>inflate(inflater, R.layout.media_player_indicator, root, attachToRoot, bindingComponent);
    }
    public static MediaPlayerIndicatorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static MediaPlayerIndicatorBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and routes the view through bind for the tag check.
        return bind(inflater.inflate(R.layout.media_player_indicator, null, false), bindingComponent);
    }
    public static MediaPlayerIndicatorBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static MediaPlayerIndicatorBinding bind(View view, DataBindingComponent bindingComponent) {
        // The view must carry the media_player_indicator tag; any other tag, including none, throws.
        if (!"layout/media_player_indicator_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MediaPlayerIndicatorBinding(bindingComponent, view);
    }
}
