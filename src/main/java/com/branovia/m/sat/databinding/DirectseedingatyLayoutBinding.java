/*
 * Binds the views of layout directseedingaty_layout to typed public fields, so screen code reaches
 * them without looking up ids. The static table maps 31 view ids to slots 1–31 of the array that
 * mapBindings fills from the inflated tree. The constructor casts each slot into its field, and
 * slot 0 is the root RelativeLayout. The layout declares no variables or expressions, so the
 * dirty-flag cycle (invalidateAll, hasPendingBindings, executeBindings) tracks a single invalidate
 * bit and sets no view values. Instances come from inflate or bind, and bind rejects any view
 * whose tag is not this layout's root marker.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gensee.pdu.GSDocView;
import com.gensee.view.ChatEditText;
import com.gensee.view.GSVideoView;
import com.branovia.m.sat.R;

public class DirectseedingatyLayoutBinding extends ViewDataBinding {
    /**
     * The layout has no include tags, so mapBindings receives null here and only the id table and
     * view tags decide which views are captured.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view resource id to its slot in the bindings array. For example,
     * R.id.btn_switch_views goes to slot 12, which the constructor reads back as a Button. Slots
     * run from 1 to 31; slot 0 is the root and needs no id entry.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.directseedingaty_loading, 1);
        sViewsWithIds.put(R.id.directseeding_excessive_title, 2);
        sViewsWithIds.put(R.id.directseeding_excessive_zh, 3);
        sViewsWithIds.put(R.id.directseeding_excessive_en, 4);
        sViewsWithIds.put(R.id.dierct_doc_ll, 5);
        sViewsWithIds.put(R.id.directseedingaty_ll, 6);
        sViewsWithIds.put(R.id.directseeding_loadview_title, 7);
        sViewsWithIds.put(R.id.directseeding_loadview_tutor, 8);
        sViewsWithIds.put(R.id.frame_videos, 9);
        sViewsWithIds.put(R.id.simple_docview, 10);
        sViewsWithIds.put(R.id.simple_videoview, 11);
        sViewsWithIds.put(R.id.btn_switch_views, 12);
        sViewsWithIds.put(R.id.hint_rl, 13);
        sViewsWithIds.put(R.id.directseeding_rl, 14);
        sViewsWithIds.put(R.id.directseeding_text_title, 15);
        sViewsWithIds.put(R.id.directSeedingTvLiveNum, 16);
        sViewsWithIds.put(R.id.directseedingaty_ll_daka, 17);
        sViewsWithIds.put(R.id.directseeding_layout_sign_icon, 18);
        sViewsWithIds.put(R.id.directseedingaty_bt_clock, 19);
        sViewsWithIds.put(R.id.view2, 20);
        sViewsWithIds.put(R.id.ll_ll, 21);
        sViewsWithIds.put(R.id.directseeding_chat_loadview, 22);
        sViewsWithIds.put(R.id.directseeding_lv_chat, 23);
        sViewsWithIds.put(R.id.directseeding_chat_remind, 24);
        sViewsWithIds.put(R.id.directseeding_ll_chat, 25);
        sViewsWithIds.put(R.id.flHandUpBackground, 26);
        sViewsWithIds.put(R.id.handUp, 27);
        sViewsWithIds.put(R.id.chat_edittext, 28);
        sViewsWithIds.put(R.id.chat_shang, 29);
        sViewsWithIds.put(R.id.directseeding_tv_guibi, 30);
        sViewsWithIds.put(R.id.directseeding_dashang_img, 31);
    }

    // dirty flag
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final Button btnSwitchViews;
    @NonNull
    public final ChatEditText chatEdittext;
    @NonNull
    public final TextView chatShang;
    @NonNull
    public final LinearLayout dierctDocLl;
    @NonNull
    public final TextView directSeedingTvLiveNum;
    @NonNull
    public final TextView directseedingChatLoadview;
    @NonNull
    public final TextView directseedingChatRemind;
    @NonNull
    public final ImageView directseedingDashangImg;
    @NonNull
    public final TextView directseedingExcessiveEn;
    @NonNull
    public final TextView directseedingExcessiveTitle;
    @NonNull
    public final TextView directseedingExcessiveZh;
    @NonNull
    public final TextView directseedingLayoutSignIcon;
    @NonNull
    public final LinearLayout directseedingLlChat;
    @NonNull
    public final TextView directseedingLoadviewTitle;
    @NonNull
    public final TextView directseedingLoadviewTutor;
    @NonNull
    public final ListView directseedingLvChat;
    @NonNull
    public final RelativeLayout directseedingRl;
    @NonNull
    public final TextView directseedingTextTitle;
    @NonNull
    public final TextView directseedingTvGuibi;
    @NonNull
    public final TextView directseedingatyBtClock;
    @NonNull
    public final RelativeLayout directseedingatyLl;
    @NonNull
    public final LinearLayout directseedingatyLlDaka;
    @NonNull
    public final LinearLayout directseedingatyLoading;
    @NonNull
    public final FrameLayout flHandUpBackground;
    @NonNull
    public final FrameLayout frameVideos;
    @NonNull
    public final TextView handUp;
    @NonNull
    public final RelativeLayout hintRl;
    @NonNull
    public final RelativeLayout llLl;
    /**
     * The root view, taken from slot 0 rather than from the id table; it is the only field not
     * listed there.
     */
    @NonNull
    public final RelativeLayout main;
    @NonNull
    public final GSDocView simpleDocview;
    @NonNull
    public final GSVideoView simpleVideoview;
    @NonNull
    public final View view2;

    /**
     * Passing 0 as the last argument tells the base class this binding observes no fields, which
     * is why onFieldChange has nothing to handle.
     */
    public DirectseedingatyLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 32 is the array size: the highest slot, 31, plus one. A new id entry at slot 32 would
        // need this count raised, or the array would be too small for it.
        final Object[] bindings = mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds);
        // Each cast must match the view class declared in the layout for that id. A mismatch
        // throws ClassCastException while the binding is being built.
        this.btnSwitchViews = (Button) bindings[12];
        this.chatEdittext = (ChatEditText) bindings[28];
        this.chatShang = (TextView) bindings[29];
        this.dierctDocLl = (LinearLayout) bindings[5];
        this.directSeedingTvLiveNum = (TextView) bindings[16];
        this.directseedingChatLoadview = (TextView) bindings[22];
        this.directseedingChatRemind = (TextView) bindings[24];
        this.directseedingDashangImg = (ImageView) bindings[31];
        this.directseedingExcessiveEn = (TextView) bindings[4];
        this.directseedingExcessiveTitle = (TextView) bindings[2];
        this.directseedingExcessiveZh = (TextView) bindings[3];
        this.directseedingLayoutSignIcon = (TextView) bindings[18];
        this.directseedingLlChat = (LinearLayout) bindings[25];
        this.directseedingLoadviewTitle = (TextView) bindings[7];
        this.directseedingLoadviewTutor = (TextView) bindings[8];
        this.directseedingLvChat = (ListView) bindings[23];
        this.directseedingRl = (RelativeLayout) bindings[14];
        this.directseedingTextTitle = (TextView) bindings[15];
        this.directseedingTvGuibi = (TextView) bindings[30];
        this.directseedingatyBtClock = (TextView) bindings[19];
        this.directseedingatyLl = (RelativeLayout) bindings[6];
        this.directseedingatyLlDaka = (LinearLayout) bindings[17];
        this.directseedingatyLoading = (LinearLayout) bindings[1];
        this.flHandUpBackground = (FrameLayout) bindings[26];
        this.frameVideos = (FrameLayout) bindings[9];
        this.handUp = (TextView) bindings[27];
        this.hintRl = (RelativeLayout) bindings[13];
        this.llLl = (RelativeLayout) bindings[21];
        this.main = (RelativeLayout) bindings[0];
        // Clears the root's plain tag, which carried the marker used to locate it; once the root
        // sits in slot 0, the marker is no longer needed.
        this.main.setTag(null);
        this.simpleDocview = (GSDocView) bindings[10];
        this.simpleVideoview = (GSVideoView) bindings[11];
        this.view2 = (View) bindings[20];
        // Attaches this binding to the root view so the library can return it for that view later.
        setRootTag(root);
        // Replaces the all-bits starting value of mDirtyFlags (-1L) with the single invalidate bit
        // and schedules the first pass.
        invalidateAll();
    }

    /**
     * Sets flag 0 (0x1), the only flag this layout has, then asks the library to schedule
     * executeBindings. The lock orders this write against the read-and-clear in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Apart from the starting value, only invalidateAll sets a bit here. So this returns true from
     * an invalidateAll until the next executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout declares no variables, so every id is refused and false is returned.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = false;
        return variableSet;
    }

    /**
     * No fields are observed (see the 0 passed to super), so no change ever asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and clears the dirty bits under the same lock that invalidateAll uses. An
     * invalidateAll racing with this pass is either cleared now or left set for the next pass.
     * With no expressions, nothing is written to the views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    /**
     * Uses the default component. The view is inflated with root's layout params and is attached
     * to root only when attachToRoot is true.
     */
    @NonNull
    public static DirectseedingatyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DirectseedingatyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns its binding; the cast assumes that
        // binding is of this class.
        return (DirectseedingatyLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.directseedingaty_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DirectseedingatyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DirectseedingatyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout_* attributes have no parent to apply to.
        // The result is then checked and wrapped by bind.
        return bind(inflater.inflate(R.layout.directseedingaty_layout, null, false), bindingComponent);
    }

    public static DirectseedingatyLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public static DirectseedingatyLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must be exactly layout/directseedingaty_layout_0. Any other view, including one
        // with a null tag, throws here instead of having the wrong tree cast into these fields.
        if (!"layout/directseedingaty_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DirectseedingatyLayoutBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
