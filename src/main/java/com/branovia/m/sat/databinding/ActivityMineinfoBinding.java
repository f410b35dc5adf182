/*
 * Gives typed access to the views of the activity_mineinfo layout and keeps the included
 * generalaty_head binding in step with it. The constructor uses mapBindings to turn the inflated
 * view tree into a 17-slot array, guided by sViewsWithIds and sIncludes, and copies each slot into
 * a final field. mDirtyFlags, guarded by synchronized(this), records pending work: invalidateAll
 * and onChangeHead set bits, and executeBindings clears them and then refreshes head. The static
 * inflate and bind methods are the entry points, and bind accepts only a view tagged as this
 * layout's root.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.branovia.m.sat.R;

public class ActivityMineinfoBinding extends ViewDataBinding {
    /**
     * The view in slot 1 (myinfoatyHeadLl) includes the generalaty_head layout, whose own binding
     * is stored in slot 2 and becomes the head field.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * Maps each listed view's resource id to its slot in the bindings array (3 to 16); slots 0 and
     * 1 are not listed here.
     */
    private static final SparseIntArray sViewsWithIds;
    public final GeneralatyHeadBinding head;
    public final TextView myInfoUID;
    public final LinearLayout myinfoatyHeadLl;
    public final ImageView myinfoatyIvArrow1;
    public final ImageView myinfoatyIvArrow2;
    public final ImageView myinfoatyIvArrow3;
    public final ImageView myinfoatyIvArrow5;
    public final ImageView myinfoatyIvImg;
    public final RelativeLayout myinfoatyMain;
    public final RelativeLayout myinfoatyRlChangeimg;
    public final RelativeLayout myinfoatyRlNick;
    public final RelativeLayout myinfoatyRlSexual;
    public final RelativeLayout myinfoatyRlTarget;
    public final TextView myinfoatyTvNick;
    public final TextView myinfoatyTvSexual;
    public final TextView myinfoatyTvTarget;
    public final RelativeLayout rlUid;
    /**
     * Bit value 1 means head reported a change and bit value 2 means a full rebind was requested;
     * a non-zero value means work is pending.
     */
    private long mDirtyFlags;

    static {
        // 17 is the length of the bindings array, slots 0 to 16, matching the count passed to
        // mapBindings.
        sIncludes = new IncludedLayouts(17);
        sIncludes.setIncludes(1, new String[]{"generalaty_head"}, new int[]{2}, new int[]{R.layout.generalaty_head});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.myinfoaty_rl_changeimg, 3);
        sViewsWithIds.put(R.id.myinfoaty_iv_img, 4);
        sViewsWithIds.put(R.id.myinfoaty_iv_arrow1, 5);
        sViewsWithIds.put(R.id.rl_uid, 6);
        sViewsWithIds.put(R.id.myInfo_uID, 7);
        sViewsWithIds.put(R.id.myinfoaty_rl_nick, 8);
        sViewsWithIds.put(R.id.myinfoaty_iv_arrow2, 9);
        sViewsWithIds.put(R.id.myinfoaty_tv_nick, 10);
        sViewsWithIds.put(R.id.myinfoaty_rl_sexual, 11);
        sViewsWithIds.put(R.id.myinfoaty_tv_sexual, 12);
        sViewsWithIds.put(R.id.myinfoaty_iv_arrow3, 13);
        sViewsWithIds.put(R.id.myinfoaty_rl_target, 14);
        sViewsWithIds.put(R.id.myinfoaty_tv_target, 15);
        sViewsWithIds.put(R.id.myinfoaty_iv_arrow5, 16);
    }

    public ActivityMineinfoBinding(DataBindingComponent bindingComponent, View root) {
        // The final argument reserves one observed local field, id 0, which onFieldChange routes
        // to onChangeHead.
        super(bindingComponent, root, 1);
        // Every bit is set so the binding counts as dirty before invalidateAll narrows the flags
        // to 2.
        mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.head = (GeneralatyHeadBinding) bindings[2];
        this.myInfoUID = (TextView) bindings[7];
        this.myinfoatyHeadLl = (LinearLayout) bindings[1];
        // Clears the tag that mapBindings read on this container; the root's tag is cleared the
        // same way just below.
        this.myinfoatyHeadLl.setTag(null);
        this.myinfoatyIvArrow1 = (ImageView) bindings[5];
        this.myinfoatyIvArrow2 = (ImageView) bindings[9];
        this.myinfoatyIvArrow3 = (ImageView) bindings[13];
        this.myinfoatyIvArrow5 = (ImageView) bindings[16];
        this.myinfoatyIvImg = (ImageView) bindings[4];
        this.myinfoatyMain = (RelativeLayout) bindings[0];
        this.myinfoatyMain.setTag(null);
        this.myinfoatyRlChangeimg = (RelativeLayout) bindings[3];
        this.myinfoatyRlNick = (RelativeLayout) bindings[8];
        this.myinfoatyRlSexual = (RelativeLayout) bindings[11];
        this.myinfoatyRlTarget = (RelativeLayout) bindings[14];
        this.myinfoatyTvNick = (TextView) bindings[10];
        this.myinfoatyTvSexual = (TextView) bindings[12];
        this.myinfoatyTvTarget = (TextView) bindings[15];
        this.rlUid = (RelativeLayout) bindings[6];
        // Attaches this binding to the root view so that later lookups from that view can find it.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * For example, a head change leaves the flags at 1; calling this replaces them with 2,
     * invalidates head as well, and schedules executeBindings through requestRebind.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.head.invalidateAll();
        requestRebind();
    }

    /**
     * Checks this binding's own flags under the lock first, then asks head, so a change pending
     * only inside the include also counts.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.head.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The layout declares no variables, so every variable id is rejected with false.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the included head binding, so the object is cast to
                // GeneralatyHeadBinding.
                return onChangeHead((GeneralatyHeadBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeHead(GeneralatyHeadBinding head, int fieldId) {
        switch (fieldId) {
            // Only field id 0 of head marks this binding dirty by OR-ing in bit 1, which keeps any
            // pending full-rebind bit; other ids return false and change nothing.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * The flags are reset inside the lock before any work runs, so a change that arrives during
     * the pass sets fresh bits for the next pass, and head then runs its own pending bindings.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        this.head.executePendingBindings();
    }

    public static ActivityMineinfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMineinfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityMineinfoBinding) DataBindingUtil.inflate(inflater, R.layout.activity_mineinfo, root, attachToRoot, bindingComponent);
    }

    public static ActivityMineinfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMineinfoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The view is inflated with no parent and is not attached, then goes through bind and its
        // tag check.
        return bind(inflater.inflate(R.layout.activity_mineinfo, null, false), bindingComponent);
    }

    public static ActivityMineinfoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMineinfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // A missing or different tag fails the equals test and the RuntimeException reports the
        // tag it found.
        if ("layout/activity_mineinfo_0".equals(view.getTag())) {
            return new ActivityMineinfoBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
