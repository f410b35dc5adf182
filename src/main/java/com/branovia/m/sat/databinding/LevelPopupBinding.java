/*
 * Holds typed references to the twenty-eight id-bearing views of the level_popup layout, among
 * them two ScrollViews, three FamiliarRecyclerView lists, two StateButton controls and a RichText
 * field. Construction maps the inflated tree once into a slot array and casts each slot to its
 * field. The tag check in bind rejects a view from another layout. The layout declares no
 * variables, so setVariable accepts nothing and a rebind only clears the pending flag.
 */
package com.branovia.m.sat.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.branovia.m.sat.R;

public class LevelPopupBinding extends ViewDataBinding {

    /**
     * No include tags in this layout, so no nested binding objects are created.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots follow the order of this table, 1 through 28; slot 0 is left for the root
        // RelativeLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_test, 1);
        sViewsWithIds.put(R.id.scroll, 2);
        sViewsWithIds.put(R.id.title_txt, 3);
        sViewsWithIds.put(R.id.txt_level_num, 4);
        sViewsWithIds.put(R.id.Content, 5);
        sViewsWithIds.put(R.id.BtnGo, 6);
        sViewsWithIds.put(R.id.rl_answer, 7);
        sViewsWithIds.put(R.id.scrollo, 8);
        sViewsWithIds.put(R.id.rlt, 9);
        sViewsWithIds.put(R.id.title_txt_t, 10);
        sViewsWithIds.put(R.id.txt_evaluate, 11);
        sViewsWithIds.put(R.id.txt_txt_word_num, 12);
        sViewsWithIds.put(R.id.text_correct_rate, 13);
        sViewsWithIds.put(R.id.txt_time, 14);
        sViewsWithIds.put(R.id.txt_txt_word_num_o, 15);
        sViewsWithIds.put(R.id.text_correct_rate_o, 16);
        sViewsWithIds.put(R.id.txt_time_o, 17);
        sViewsWithIds.put(R.id.txt_result, 18);
        sViewsWithIds.put(R.id.txt_result_title, 19);
        sViewsWithIds.put(R.id.result_view, 20);
        sViewsWithIds.put(R.id.txt_result_content, 21);
        sViewsWithIds.put(R.id.lookforanswer, 22);
        sViewsWithIds.put(R.id.result_title, 23);
        sViewsWithIds.put(R.id.result_view_o, 24);
        sViewsWithIds.put(R.id.ContentT, 25);
        sViewsWithIds.put(R.id.result_title2, 26);
        sViewsWithIds.put(R.id.result_view_o2, 27);
        sViewsWithIds.put(R.id.ContentT2, 28);
    }

    /**
     * Each public field is final and set once in the constructor to the view found under the id
     * whose slot it reads.
     */
    public final com.branovia.m.sat.ui.main.widget.StateButton BtnGo;
    public final cn.iwgang.familiarrecyclerview.FamiliarRecyclerView Content;
    public final cn.iwgang.familiarrecyclerview.FamiliarRecyclerView ContentT;
    public final cn.iwgang.familiarrecyclerview.FamiliarRecyclerView ContentT2;
    public final com.branovia.m.sat.ui.main.widget.StateButton lookforanswer;
    /**
     * The root stays private; callers reach it through the base class's root accessor.
     */
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.TextView resultTitle;
    public final android.widget.TextView resultTitle2;
    public final android.view.View resultView;
    public final android.view.View resultViewO;
    public final android.view.View resultViewO2;
    public final android.widget.RelativeLayout rlAnswer;
    public final android.widget.RelativeLayout rlTest;
    public final android.widget.RelativeLayout rlt;
    public final android.widget.ScrollView scroll;
    public final android.widget.ScrollView scrollo;
    public final android.widget.TextView textCorrectRate;
    public final android.widget.TextView textCorrectRateO;
    public final android.widget.TextView titleTxt;
    public final android.widget.TextView titleTxtT;
    public final android.widget.TextView txtEvaluate;
    public final android.widget.TextView txtLevelNum;
    public final com.branovia.m.sat.ui.main.widget.RichText txtResult;
    public final android.widget.TextView txtResultContent;
    public final android.widget.TextView txtResultTitle;
    public final android.widget.TextView txtTime;
    public final android.widget.TextView txtTimeO;
    public final android.widget.TextView txtTxtWordNum;
    public final android.widget.TextView txtTxtWordNumO;

    public LevelPopupBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 29 slots are the 28 ids plus the root at index 0. Each cast that follows must match the
        // view class in the layout, or construction fails with a ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds);
        // BtnGo reads slot 6, the slot given to R.id.BtnGo above. Fields are assigned in
        // alphabetical order, not slot order, so match each one by its index.
        this.BtnGo = (com.branovia.m.sat.ui.main.widget.StateButton) bindings[6];
        this.Content = (cn.iwgang.familiarrecyclerview.FamiliarRecyclerView) bindings[5];
        this.ContentT = (cn.iwgang.familiarrecyclerview.FamiliarRecyclerView) bindings[25];
        this.ContentT2 = (cn.iwgang.familiarrecyclerview.FamiliarRecyclerView) bindings[28];
        this.lookforanswer = (com.branovia.m.sat.ui.main.widget.StateButton) bindings[22];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the root's plain tag after mapping means a second static bind on this same view
        // throws, because the tag no longer matches.
        this.mboundView0.setTag(null);
        this.resultTitle = (android.widget.TextView) bindings[23];
        this.resultTitle2 = (android.widget.TextView) bindings[26];
        this.resultView = (android.view.View) bindings[20];
        this.resultViewO = (android.view.View) bindings[24];
        this.resultViewO2 = (android.view.View) bindings[27];
        this.rlAnswer = (android.widget.RelativeLayout) bindings[7];
        this.rlTest = (android.widget.RelativeLayout) bindings[1];
        this.rlt = (android.widget.RelativeLayout) bindings[9];
        this.scroll = (android.widget.ScrollView) bindings[2];
        this.scrollo = (android.widget.ScrollView) bindings[8];
        this.textCorrectRate = (android.widget.TextView) bindings[13];
        this.textCorrectRateO = (android.widget.TextView) bindings[16];
        this.titleTxt = (android.widget.TextView) bindings[3];
        this.titleTxtT = (android.widget.TextView) bindings[10];
        this.txtEvaluate = (android.widget.TextView) bindings[11];
        this.txtLevelNum = (android.widget.TextView) bindings[4];
        this.txtResult = (com.branovia.m.sat.ui.main.widget.RichText) bindings[18];
        this.txtResultContent = (android.widget.TextView) bindings[21];
        this.txtResultTitle = (android.widget.TextView) bindings[19];
        this.txtTime = (android.widget.TextView) bindings[14];
        this.txtTimeO = (android.widget.TextView) bindings[17];
        this.txtTxtWordNum = (android.widget.TextView) bindings[12];
        this.txtTxtWordNumO = (android.widget.TextView) bindings[15];
        // Stores this binding on the root view so the library can find it from the view; it runs
        // only after every field is set.
        setRootTag(root);
        // Starts with a rebind pending, so hasPendingBindings reports true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Only bit 0x1 is used. It stands for a full rebind, since this layout has no
                // variable or observable to flag on its own.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 observers to the base class, so no local field is ever
        // registered and no change is reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes the flags and resets them in one locked step; no view is written afterwards
            // because none is bound to an expression.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    public static LevelPopupBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LevelPopupBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.level_popup, root, attachToRoot, bindingComponent);
    }

    public static LevelPopupBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LevelPopupBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached with a null parent, then lets bind check the tag before building the
        // binding.
        return bind(inflater.inflate(R.layout.level_popup, null, false), bindingComponent);
    }

    public static LevelPopupBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LevelPopupBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Compares the plain tag on the layout root; a null tag also fails and throws.
        if (!"layout/level_popup_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LevelPopupBinding(bindingComponent, view);
    }
}
