/*
 * Holds a reference to every id-bearing view of the broadcastdetail layout, plus a nested binding
 * for the included generalaty_head layout, and a flag word that records whether a rebind is due.
 * The static inflate and bind methods build an instance. The constructor has mapBindings walk the
 * view tree into a 34-slot array and casts each slot into its field. invalidateAll and
 * onChangeHead set bits in mDirtyFlags and hasPendingBindings reads them; executeBindings clears
 * them and passes the rebind on to the head binding, because it makes no view updates of its own.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.branovia.m.sat.R;
import com.branovia.m.sat.constant.course.broadcast.ADLayout;
import com.branovia.m.sat.ui.main.widget.StateButton;

public class BroadcastdetailBinding extends ViewDataBinding {
    /**
     * Shared by all instances: it records that slot 0 (the root) contains the generalaty_head
     * include, whose binding goes in slot 2.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array, so mapBindings knows where to store
     * each view it finds. Slots 0 to 2 are missing here because they are the root, mboundView1 and
     * the include.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit value 1 means the head binding reported a change, and bit value 2 means invalidateAll
     * was called. Every read and write of this field holds the instance lock.
     */
    private long mDirtyFlags;
    public final ADLayout adl;
    public final FrameLayout broadcastFlB;
    public final ImageView broadcastIvBImage;
    public final ImageView broadcastIvSImage;
    public final RelativeLayout broadcastLLIelts;
    public final LinearLayout broadcastLlLearnWhatContext;
    public final LinearLayout broadcastLlRules;
    public final LinearLayout broadcastLlRulesContent;
    public final LinearLayout broadcastLlSchedule;
    public final LinearLayout broadcastLlScheduleContent;
    public final RelativeLayout broadcastRlLearnWhat;
    public final RelativeLayout broadcastRlTutor;
    public final RelativeLayout broadcastSRl;
    public final ScrollView broadcastSv;
    public final TextView broadcastTvBBuy;
    public final TextView broadcastTvBSubject;
    public final TextView broadcastTvBTime;
    public final StateButton broadcastTvBroadcast;
    public final TextView broadcastTvChange;
    public final TextView broadcastTvDiscount;
    public final TextView broadcastTvSBuy;
    public final TextView broadcastTvSTime;
    public final TextView broadcastTvScheduleMore;
    public final TextView broadcastTvSpeak;
    /**
     * Nested binding for the included header. Its pending work is counted in hasPendingBindings
     * and run from executeBindings.
     */
    public final GeneralatyHeadBinding head;
    public final ImageView ivTutorAvatar;
    public final View lineView;
    public final RelativeLayout main;
    /**
     * The view in slot 1 has no id, so it stays private. It is still kept so that its tag can be
     * cleared in the constructor.
     */
    private final LinearLayout mboundView1;
    public final TextView rlTvTutor;
    public final TextView tv;
    public final TextView tvLen;
    public final TextView tvTutorName;
    public final TextView tvTutorTag;

    static {
        sIncludes = new IncludedLayouts(34);
        // Element 0 of each array belongs together: the layout name, the slot that gets its
        // binding (2) and its layout resource.
        sIncludes.setIncludes(0, new String[]{"generalaty_head"}, new int[]{2}, new int[]{R.layout.generalaty_head});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.broadcast_sv, 3);
        sViewsWithIds.put(R.id.broadcast_fl_b, 4);
        sViewsWithIds.put(R.id.broadcast_iv_bImage, 5);
        sViewsWithIds.put(R.id.broadcast_tv_bSubject, 6);
        sViewsWithIds.put(R.id.broadcast_tv_bTime, 7);
        sViewsWithIds.put(R.id.broadcast_tv_bBuy, 8);
        sViewsWithIds.put(R.id.broadcast_sRl, 9);
        sViewsWithIds.put(R.id.broadcast_iv_sImage, 10);
        sViewsWithIds.put(R.id.broadcast_tv_sTime, 11);
        sViewsWithIds.put(R.id.broadcast_tv_sBuy, 12);
        sViewsWithIds.put(R.id.broadcast_tv_speak, 13);
        sViewsWithIds.put(R.id.broadcastLLIelts, 14);
        sViewsWithIds.put(R.id.broadcastTvChange, 15);
        sViewsWithIds.put(R.id.broadcastTvDiscount, 16);
        sViewsWithIds.put(R.id.tv, 17);
        sViewsWithIds.put(R.id.broadcast_rl_tutor, 18);
        sViewsWithIds.put(R.id.rl_tv_tutor, 19);
        sViewsWithIds.put(R.id.iv_tutor_avatar, 20);
        sViewsWithIds.put(R.id.tv_tutor_name, 21);
        sViewsWithIds.put(R.id.tv_tutor_tag, 22);
        sViewsWithIds.put(R.id.broadcast_ll_Schedule, 23);
        sViewsWithIds.put(R.id.broadcast_ll_Schedule_content, 24);
        sViewsWithIds.put(R.id.lineView, 25);
        sViewsWithIds.put(R.id.broadcast_tv_Schedule_more, 26);
        sViewsWithIds.put(R.id.adl, 27);
        sViewsWithIds.put(R.id.broadcast_ll_rules, 28);
        sViewsWithIds.put(R.id.broadcast_ll_rules_content, 29);
        sViewsWithIds.put(R.id.broadcast_rl_learnWhat, 30);
        sViewsWithIds.put(R.id.tv_len, 31);
        sViewsWithIds.put(R.id.broadcast_ll_learnWhat_context, 32);
        sViewsWithIds.put(R.id.broadcast_tv_broadcast, 33);
    }

    public BroadcastdetailBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 tells the base class this binding observes one local field, the head binding,
        // which onFieldChange sees as localFieldId 0.
        super(bindingComponent, root, 1);
        // Every bit stays set until invalidateAll below replaces the value with 2, so the object
        // never reports itself clean while it is still being built.
        this.mDirtyFlags = -1;
        // The size 34 must be the largest slot index used above (33) plus one. If a slot is added
        // to sViewsWithIds without raising this count, the array is too short for that slot.
        Object[] bindings = mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds);
        this.adl = (ADLayout) bindings[27];
        this.broadcastFlB = (FrameLayout) bindings[4];
        this.broadcastIvBImage = (ImageView) bindings[5];
        this.broadcastIvSImage = (ImageView) bindings[10];
        this.broadcastLLIelts = (RelativeLayout) bindings[14];
        this.broadcastLlLearnWhatContext = (LinearLayout) bindings[32];
        this.broadcastLlRules = (LinearLayout) bindings[28];
        this.broadcastLlRulesContent = (LinearLayout) bindings[29];
        this.broadcastLlSchedule = (LinearLayout) bindings[23];
        this.broadcastLlScheduleContent = (LinearLayout) bindings[24];
        this.broadcastRlLearnWhat = (RelativeLayout) bindings[30];
        this.broadcastRlTutor = (RelativeLayout) bindings[18];
        this.broadcastSRl = (RelativeLayout) bindings[9];
        this.broadcastSv = (ScrollView) bindings[3];
        this.broadcastTvBBuy = (TextView) bindings[8];
        this.broadcastTvBSubject = (TextView) bindings[6];
        this.broadcastTvBTime = (TextView) bindings[7];
        this.broadcastTvBroadcast = (StateButton) bindings[33];
        this.broadcastTvChange = (TextView) bindings[15];
        this.broadcastTvDiscount = (TextView) bindings[16];
        this.broadcastTvSBuy = (TextView) bindings[12];
        this.broadcastTvSTime = (TextView) bindings[11];
        this.broadcastTvScheduleMore = (TextView) bindings[26];
        this.broadcastTvSpeak = (TextView) bindings[13];
        this.head = (GeneralatyHeadBinding) bindings[2];
        this.ivTutorAvatar = (ImageView) bindings[20];
        this.lineView = (View) bindings[25];
        this.main = (RelativeLayout) bindings[0];
        // The root and mboundView1 have no id and are found through their layout tags. Clearing
        // the tags afterwards leaves no binding marker on views the app might tag itself.
        this.main.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.rlTvTutor = (TextView) bindings[19];
        this.tv = (TextView) bindings[17];
        this.tvLen = (TextView) bindings[31];
        this.tvTutorName = (TextView) bindings[21];
        this.tvTutorTag = (TextView) bindings[22];
        // Links the root view to this instance, so the binding can later be found again from the
        // view.
        setRootTag(root);
        // Called last, once every final field is assigned, because invalidateAll uses head at
        // once.
        invalidateAll();
    }

    /**
     * Marks this binding fully dirty with bit value 2, marks the header dirty the same way, and
     * then schedules a rebind instead of running it now.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.head.invalidateAll();
        requestRebind();
    }

    /**
     * Checks its own flags under the lock, then asks the header. The result is true if either one
     * has work left.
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
     * Every variable id is rejected and false is returned, so no value passed to this binding is
     * stored.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * The base class calls this when an observed object changes. Only local field 0, the head
     * binding, is handled; any other index returns false and starts no rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHead((GeneralatyHeadBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * A fieldId of 0 sets bit value 1 and returns true, which tells the caller a rebind is needed.
     * For example, flags of 0 become 1, and hasPendingBindings then returns true. Any other
     * fieldId leaves the flags alone.
     */
    private boolean onChangeHead(GeneralatyHeadBinding head, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        // Reading and zeroing the flags under one lock makes sure no bit set by another method is
        // lost between the read and the reset.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The header's bindings run after this object's flags are cleared, so a change the header
        // reports during this call sets a new bit instead of being wiped out.
        this.head.executePendingBindings();
    }

    /**
     * Uses the default binding component, then passes on to the four-argument overload.
     */
    public static BroadcastdetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout is inflated into the given parent so that its layout parameters apply, and it is
     * attached only if attachToRoot is true.
     */
    public static BroadcastdetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (BroadcastdetailBinding) DataBindingUtil.inflate(inflater, R.layout.broadcastdetail, root, attachToRoot, bindingComponent);
    }

    public static BroadcastdetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, so layout parameters from any future parent
     * are not applied. The view is then checked by bind.
     */
    public static BroadcastdetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.broadcastdetail, null, false), bindingComponent);
    }

    public static BroadcastdetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a view whose tag is the root tag of this layout. Any other view, including one
     * with a null tag, throws a RuntimeException that names the tag it found.
     */
    public static BroadcastdetailBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/broadcastdetail_0".equals(view.getTag())) {
            return new BroadcastdetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
