/*
 * Binds the activity_coursedetail layout, resolving its views into public final fields in one tree
 * walk. These include two FamiliarRecyclerView lists, a RoundCornerProgressBar, a RichText and two
 * StateButtons. With no includes, variables or observed fields, the binding state is a single
 * dirty bit in mDirtyFlags. invalidateAll sets that bit and executeBindings clears it, both under
 * the object's lock. Instances come from the static inflate and bind methods, which require the
 * root to carry this layout's tag.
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
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.branovia.m.sat.R;
import com.branovia.m.sat.ui.main.widget.RichText;
import com.branovia.m.sat.ui.main.widget.StateButton;

public class ActivityCoursedetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final StateButton BtnGo;
    public final FamiliarRecyclerView Content;
    /**
     * Typed as a plain View, so the cast from slot 11 accepts whatever view class the layout
     * declares for bg_view.
     */
    public final View bgView;
    public final FamiliarRecyclerView courseRecyclerView;
    public final ImageView imgHead;
    public final ImageView imgShow;
    public final RelativeLayout rl;
    public final RelativeLayout rlBuy;
    public final RelativeLayout rlGo;
    public final RelativeLayout rlShow;
    public final RelativeLayout rlView;
    public final RoundCornerProgressBar rpb;
    public final ScrollView scroll;
    public final StateButton stateButton;
    public final TextView txtContent;
    public final RichText txtCourse;
    public final TextView txtCourseTitle;
    public final TextView txtDetailTitle;
    public final TextView txtNum;
    public final TextView txtPb;
    public final TextView txtPrice;
    public final TextView txtSourcetitle;
    private final RelativeLayout mboundView0;
    /**
     * Starts with every bit set; the constructor's invalidateAll then leaves only bit 1.
     */
    private long mDirtyFlags = -1L;

    static {
        // The layout has no include tags, so no include table is needed.
        sIncludes = null;
        // Slots 1 to 22 map the views with ids; with the root at 0, the array holds 23 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll, 1);
        sViewsWithIds.put(R.id.rl_view, 2);
        sViewsWithIds.put(R.id.img_head, 3);
        sViewsWithIds.put(R.id.rl_show, 4);
        sViewsWithIds.put(R.id.txt_detail_title, 5);
        sViewsWithIds.put(R.id.img_show, 6);
        sViewsWithIds.put(R.id.courseRecyclerView, 7);
        sViewsWithIds.put(R.id.txt_content, 8);
        sViewsWithIds.put(R.id.txt_pb, 9);
        sViewsWithIds.put(R.id.rpb, 10);
        sViewsWithIds.put(R.id.bg_view, 11);
        sViewsWithIds.put(R.id.rl, 12);
        sViewsWithIds.put(R.id.txt_sourcetitle, 13);
        sViewsWithIds.put(R.id.Content, 14);
        sViewsWithIds.put(R.id.txt_course_title, 15);
        sViewsWithIds.put(R.id.txt_course, 16);
        sViewsWithIds.put(R.id.rl_buy, 17);
        sViewsWithIds.put(R.id.txt_price, 18);
        sViewsWithIds.put(R.id.txt_num, 19);
        sViewsWithIds.put(R.id.stateButton, 20);
        sViewsWithIds.put(R.id.rl_go, 21);
        sViewsWithIds.put(R.id.BtnGo, 22);
    }

    public ActivityCoursedetailBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields, matching the onFieldChange that handles nothing.
        super(bindingComponent, root, 0);
        // Walks the hierarchy once; each cast below trusts the slot numbers above to match the
        // declared view types.
        Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        this.BtnGo = (StateButton) bindings[22];
        this.Content = (FamiliarRecyclerView) bindings[14];
        this.bgView = (View) bindings[11];
        this.courseRecyclerView = (FamiliarRecyclerView) bindings[7];
        this.imgHead = (ImageView) bindings[3];
        this.imgShow = (ImageView) bindings[6];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout tag that bind matched, so the same root cannot be bound a second time
        // through bind.
        this.mboundView0.setTag(null);
        this.rl = (RelativeLayout) bindings[12];
        this.rlBuy = (RelativeLayout) bindings[17];
        this.rlGo = (RelativeLayout) bindings[21];
        this.rlShow = (RelativeLayout) bindings[4];
        this.rlView = (RelativeLayout) bindings[2];
        this.rpb = (RoundCornerProgressBar) bindings[10];
        this.scroll = (ScrollView) bindings[1];
        this.stateButton = (StateButton) bindings[20];
        this.txtContent = (TextView) bindings[8];
        this.txtCourse = (RichText) bindings[16];
        this.txtCourseTitle = (TextView) bindings[15];
        this.txtDetailTitle = (TextView) bindings[5];
        this.txtNum = (TextView) bindings[19];
        this.txtPb = (TextView) bindings[9];
        this.txtPrice = (TextView) bindings[18];
        this.txtSourcetitle = (TextView) bindings[13];
        setRootTag(root);
        // Marks the binding dirty and schedules a pass right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single flag is enough here, because nothing else can make the binding dirty.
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
        // With no included bindings, the answer rests on the flag alone.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so false is returned for every id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so every notification is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // The pass only resets the flag under the lock; no view is written.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityCoursedetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCoursedetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the class from the layout id, so the cast assumes
        // activity_coursedetail maps here.
        return (ActivityCoursedetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_coursedetail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCoursedetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCoursedetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached with no parent, then sends the root through bind's tag check.
        return bind(inflater.inflate(R.layout.activity_coursedetail, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCoursedetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCoursedetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view lacking this layout's tag causes a RuntimeException that includes the tag
        // actually found.
        if ("layout/activity_coursedetail_0".equals(view.getTag())) {
            return new ActivityCoursedetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
