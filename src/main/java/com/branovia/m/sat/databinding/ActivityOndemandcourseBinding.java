/*
 * Binds the activity_ondemandcourse layout. Twenty-eight slots are mapped into typed fields: the
 * root in slot 0, the FrameLayout that holds an include in slot 1, the include's own
 * MediaPlayerIndicatorBinding in slot 2, and twenty-five id-listed views in slots 3 to 27. The
 * included binding is the single observed local field. Its whole-object changes set bit 0x1, while
 * invalidateAll sets bit 0x2 and also invalidates the child. hasPendingBindings reports work if
 * either binding has any, and executeBindings clears this binding's flags and runs the child's
 * pending bindings synchronously. Instances come from the static inflate and bind methods.
 */
package com.branovia.m.sat.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.branovia.m.sat.R;

public class ActivityOndemandcourseBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // setIncludes(1, ...) places the media_player_indicator include inside the view in slot 1,
        // flOndemandCourseAty, with its binding stored in slot 2, out of 28 slots in all.
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        sIncludes.setIncludes(1, 
            new String[] {"media_player_indicator"},
            new int[] {2},
            new int[] {R.layout.media_player_indicator});
        // Plain views take slots 3 to 27; slots 0 to 2 are the root, the include's container and
        // the include's binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sv_ondemand_course_aty, 3);
        sViewsWithIds.put(R.id.rl_ondemand_course_aty_indi, 4);
        sViewsWithIds.put(R.id.tv_ondemand_course_aty_indi_above, 5);
        sViewsWithIds.put(R.id.tv_ondemand_course_aty_indi_below, 6);
        sViewsWithIds.put(R.id.iv_ondemand_course_aty, 7);
        sViewsWithIds.put(R.id.img_above, 8);
        sViewsWithIds.put(R.id.pb_ondemand_course_aty, 9);
        sViewsWithIds.put(R.id.sv, 10);
        sViewsWithIds.put(R.id.rl_ondemand_course_item, 11);
        sViewsWithIds.put(R.id.tv_ondemand_course_aty_title, 12);
        sViewsWithIds.put(R.id.tv_download, 13);
        sViewsWithIds.put(R.id.iv_ondemand_course_item_fav, 14);
        sViewsWithIds.put(R.id.lv_ondemand_course_aty, 15);
        sViewsWithIds.put(R.id.tv_ondemand_course_aty_summary, 16);
        sViewsWithIds.put(R.id.tv_ondemand_course_tutor, 17);
        sViewsWithIds.put(R.id.rl_tutor, 18);
        sViewsWithIds.put(R.id.iv_ondemand_course_tutor, 19);
        sViewsWithIds.put(R.id.tv_ondemand_course_tutor_name, 20);
        sViewsWithIds.put(R.id.tv_ondemand_course_tutor_detail, 21);
        sViewsWithIds.put(R.id.bottomFrame, 22);
        sViewsWithIds.put(R.id.tv_ondemand_course_item_btn, 23);
        sViewsWithIds.put(R.id.llBottomFrame, 24);
        sViewsWithIds.put(R.id.tvBottomFramePrice, 25);
        sViewsWithIds.put(R.id.tvBottomFrameIntro, 26);
        sViewsWithIds.put(R.id.tvBottomFrameJoin, 27);
    }

    public final android.widget.FrameLayout bottomFrame;
    public final android.widget.FrameLayout flOndemandCourseAty;
    public final android.widget.ImageView imgAbove;
    public final android.widget.ImageView ivOndemandCourseAty;
    public final android.widget.ImageView ivOndemandCourseItemFav;
    public final android.widget.ImageView ivOndemandCourseTutor;
    public final android.widget.LinearLayout llBottomFrame;
    /**
     * Observed as local field 0; its changes reach this class through onFieldChange.
     */
    public final MediaPlayerIndicatorBinding llMediaPlayerIndicator;
    public final android.widget.ListView lvOndemandCourseAty;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.ProgressBar pbOndemandCourseAty;
    public final android.widget.RelativeLayout rlOndemandCourseAtyIndi;
    public final android.widget.RelativeLayout rlOndemandCourseItem;
    public final android.widget.RelativeLayout rlTutor;
    public final android.widget.ScrollView sv;
    public final android.view.SurfaceView svOndemandCourseAty;
    public final android.widget.TextView tvBottomFrameIntro;
    public final android.widget.TextView tvBottomFrameJoin;
    public final android.widget.TextView tvBottomFramePrice;
    public final android.widget.TextView tvDownload;
    public final android.widget.TextView tvOndemandCourseAtyIndiAbove;
    public final android.widget.TextView tvOndemandCourseAtyIndiBelow;
    public final android.widget.TextView tvOndemandCourseAtySummary;
    public final android.widget.TextView tvOndemandCourseAtyTitle;
    public final com.branovia.m.sat.ui.main.widget.StateButton tvOndemandCourseItemBtn;
    public final android.widget.TextView tvOndemandCourseTutor;
    public final android.widget.TextView tvOndemandCourseTutorDetail;
    public final android.widget.TextView tvOndemandCourseTutorName;
    /**
     * All bits set until invalidateAll in the constructor replaces them with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityOndemandcourseBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observed local field, the included media player indicator binding.
        super(bindingComponent, root, 1);
        // Twenty-eight slots, matching the size given to IncludedLayouts; a slot stays null if its
        // view is absent from the inflated tree.
        final Object[] bindings = mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds);
        this.bottomFrame = (android.widget.FrameLayout) bindings[22];
        // Slot 1 has no entry in sViewsWithIds; it is found as the view that holds the include
        // declared in sIncludes.
        this.flOndemandCourseAty = (android.widget.FrameLayout) bindings[1];
        // Its tag is cleared after mapping, as with the root.
        this.flOndemandCourseAty.setTag(null);
        this.imgAbove = (android.widget.ImageView) bindings[8];
        this.ivOndemandCourseAty = (android.widget.ImageView) bindings[7];
        this.ivOndemandCourseItemFav = (android.widget.ImageView) bindings[14];
        this.ivOndemandCourseTutor = (android.widget.ImageView) bindings[19];
        this.llBottomFrame = (android.widget.LinearLayout) bindings[24];
        // A binding object rather than a View, built by mapBindings from the
        // media_player_indicator layout.
        this.llMediaPlayerIndicator = (MediaPlayerIndicatorBinding) bindings[2];
        this.lvOndemandCourseAty = (android.widget.ListView) bindings[15];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root tag that bind matched against the layout string.
        this.mboundView0.setTag(null);
        this.pbOndemandCourseAty = (android.widget.ProgressBar) bindings[9];
        this.rlOndemandCourseAtyIndi = (android.widget.RelativeLayout) bindings[4];
        this.rlOndemandCourseItem = (android.widget.RelativeLayout) bindings[11];
        this.rlTutor = (android.widget.RelativeLayout) bindings[18];
        this.sv = (android.widget.ScrollView) bindings[10];
        // Slot 3 is the first id in sViewsWithIds, a SurfaceView.
        this.svOndemandCourseAty = (android.view.SurfaceView) bindings[3];
        this.tvBottomFrameIntro = (android.widget.TextView) bindings[26];
        this.tvBottomFrameJoin = (android.widget.TextView) bindings[27];
        this.tvBottomFramePrice = (android.widget.TextView) bindings[25];
        this.tvDownload = (android.widget.TextView) bindings[13];
        this.tvOndemandCourseAtyIndiAbove = (android.widget.TextView) bindings[5];
        this.tvOndemandCourseAtyIndiBelow = (android.widget.TextView) bindings[6];
        this.tvOndemandCourseAtySummary = (android.widget.TextView) bindings[16];
        this.tvOndemandCourseAtyTitle = (android.widget.TextView) bindings[12];
        // Cast to the app's StateButton type, so the view at that id must be of that class.
        this.tvOndemandCourseItemBtn = (com.branovia.m.sat.ui.main.widget.StateButton) bindings[23];
        this.tvOndemandCourseTutor = (android.widget.TextView) bindings[17];
        this.tvOndemandCourseTutorDetail = (android.widget.TextView) bindings[21];
        this.tvOndemandCourseTutorName = (android.widget.TextView) bindings[20];
        setRootTag(root);
        // Sets bit 0x2, invalidates the child and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full invalidation; bit 0x1 is kept for changes reported by the
            // included binding.
            mDirtyFlags = 0x2L;
        }
        // Invalidates the child as well; without this, a full invalidation would leave the
        // indicator's views stale.
        llMediaPlayerIndicator.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Counts the indicator's own pending work, even when this binding's flags are zero.
        if (llMediaPlayerIndicator.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared for this layout, so every id returns false.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the indicator binding, is observed; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeLlMediaPlaye((MediaPlayerIndicatorBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLlMediaPlaye(MediaPlayerIndicatorBinding LlMediaPlaye, int fieldId) {
        // Field id 0 stands for a change to the whole object. Only then is bit 0x1 set and true
        // returned, which lets the base class schedule a rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // OR keeps a pending 0x2 from invalidateAll.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset in one locked step, so concurrent invalidation is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Executes the indicator's pending bindings within this pass, so its views are updated
        // before this pass returns.
        llMediaPlayerIndicator.executePendingBindings();
    }
    public static ActivityOndemandcourseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityOndemandcourseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_ondemandcourse under root, attaching only if
        // attachToRoot is true, and returns the binding it creates.
        return (ActivityOndemandcourseBinding)android.databinding.DataBindingUtil.<ActivityOndemandcourseBinding>inflate(inflater, com.branovia.m.sat.R.layout.activity_ondemandcourse, root, attachToRoot, bindingComponent);
    }
    public static ActivityOndemandcourseBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityOndemandcourseBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with a null parent and attachToRoot false, then hands the view to bind for the
        // tag check.
        return bind(inflater.inflate(com.branovia.m.sat.R.layout.activity_ondemandcourse, null, false), bindingComponent);
    }
    public static ActivityOndemandcourseBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityOndemandcourseBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null or different root tag throws a RuntimeException that includes the tag actually
        // found.
        if (!"layout/activity_ondemandcourse_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOndemandcourseBinding(bindingComponent, view);
    }
}
