/*
 * Gives typed access to the 38 identified views of the item_popup layout, grouped under several
 * RelativeLayout and ScrollView containers. These include four FamiliarRecyclerView lists, a
 * StateButton, a RichText and many text views. bind confirms the view was inflated from item_popup
 * before constructing. The constructor then fills every field from one mapBindings array, indexed
 * by the slot numbers in sViewsWithIds. No variables or observed fields exist, so the binding sets
 * no view values; a rebind only clears its dirty flag. Callers read and change the public views
 * directly.
 */
package com.branovia.m.sat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;

import com.branovia.m.sat.R;
import com.branovia.m.sat.ui.main.widget.RichText;
import com.branovia.m.sat.ui.main.widget.StateButton;

public class ItemPopupBinding extends ViewDataBinding {
    /**
     * The cast to StateButton at slot 15 needs the layout to declare that type for R.id.BtnGo.
     */
    public final StateButton BtnGo;
    /**
     * The four lists sit at slots 9, 14, 33 and 38. Their field names do not follow slot order:
     * ContentT is 33 and ContentTO is 38.
     */
    public final FamiliarRecyclerView Content;
    public final FamiliarRecyclerView ContentO;
    public final FamiliarRecyclerView ContentT;
    public final FamiliarRecyclerView ContentTO;
    /**
     * The root at slot 0 is kept private; callers reach it through getRoot rather than a field.
     */
    private final RelativeLayout mboundView0;
    /**
     * Initialised to all ones so the binding reports pending work before the first pass. Read and
     * written only under synchronized (this).
     */
    private long mDirtyFlags = -1L;
    public final TextView resultTitle;
    /**
     * Plain View fields take any view class, so the casts for resultView, resultViewO, view, view1
     * and view2 cannot fail on type.
     */
    public final View resultView;
    public final View resultViewO;
    public final RelativeLayout rl0;
    public final RelativeLayout rl1;
    public final RelativeLayout rl2;
    public final RelativeLayout rlAnswer;
    public final RelativeLayout rlTest;
    public final RelativeLayout rlt;
    public final ScrollView scroll;
    public final ScrollView scrollo;
    public final TextView textCorrectRate;
    public final TextView textCorrectRateO;
    public final TextView titleTxt;
    public final TextView titleTxtT;
    public final TextView txtEvaluate;
    public final TextView txtLevelNum;
    public final TextView txtResult;
    /**
     * The only field typed as RichText. Slot 30 must hold that class, or construction fails with a
     * ClassCastException.
     */
    public final RichText txtResultContent;
    public final TextView txtResultTitle;
    public final TextView txtTime;
    public final TextView txtTimeO;
    public final TextView txtTitle;
    public final TextView txtTitle1;
    public final TextView txtTitle2;
    public final TextView txtTitleo;
    public final TextView txtTitlet;
    public final TextView txtTitlet2;
    public final TextView txtTxtWordNum;
    public final TextView txtTxtWordNumO;
    public final View view;
    public final View view1;
    public final View view2;
    /**
     * Null because this layout maps no included layouts; each bound view is found by its id alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers run 1 to 38 without gaps. A new id needs the next free number here, a
        // larger array size in the constructor and a matching field assignment.
        sViewsWithIds.put(R.id.rl_test, 1);
        sViewsWithIds.put(R.id.scroll, 2);
        sViewsWithIds.put(R.id.rl0, 3);
        sViewsWithIds.put(R.id.title_txt, 4);
        sViewsWithIds.put(R.id.txt_level_num, 5);
        sViewsWithIds.put(R.id.txt_title, 6);
        sViewsWithIds.put(R.id.txt_titleo, 7);
        sViewsWithIds.put(R.id.view, 8);
        sViewsWithIds.put(R.id.Content, 9);
        sViewsWithIds.put(R.id.rl1, 10);
        sViewsWithIds.put(R.id.txt_title1, 11);
        sViewsWithIds.put(R.id.txt_titlet, 12);
        sViewsWithIds.put(R.id.view1, 13);
        sViewsWithIds.put(R.id.ContentO, 14);
        sViewsWithIds.put(R.id.BtnGo, 15);
        sViewsWithIds.put(R.id.rl_answer, 16);
        sViewsWithIds.put(R.id.scrollo, 17);
        sViewsWithIds.put(R.id.rlt, 18);
        sViewsWithIds.put(R.id.title_txt_t, 19);
        sViewsWithIds.put(R.id.txt_evaluate, 20);
        sViewsWithIds.put(R.id.txt_txt_word_num, 21);
        sViewsWithIds.put(R.id.text_correct_rate, 22);
        sViewsWithIds.put(R.id.txt_time, 23);
        sViewsWithIds.put(R.id.txt_txt_word_num_o, 24);
        sViewsWithIds.put(R.id.text_correct_rate_o, 25);
        sViewsWithIds.put(R.id.txt_time_o, 26);
        sViewsWithIds.put(R.id.txt_result, 27);
        sViewsWithIds.put(R.id.txt_result_title, 28);
        sViewsWithIds.put(R.id.result_view, 29);
        sViewsWithIds.put(R.id.txt_result_content, 30);
        sViewsWithIds.put(R.id.result_title, 31);
        sViewsWithIds.put(R.id.result_view_o, 32);
        sViewsWithIds.put(R.id.ContentT, 33);
        sViewsWithIds.put(R.id.rl2, 34);
        sViewsWithIds.put(R.id.txt_title2, 35);
        sViewsWithIds.put(R.id.txt_titlet2, 36);
        sViewsWithIds.put(R.id.view2, 37);
        sViewsWithIds.put(R.id.ContentT_O, 38);
    }

    public ItemPopupBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 39 = the root in slot 0 plus 38 mapped ids. If this size were smaller than the highest
        // slot plus one, the array could not hold every mapped view.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds);
        this.BtnGo = (StateButton) bindings[15];
        // Each assignment reads the slot registered for its id; for example, R.id.Content was put
        // as 9, so Content is bindings[9].
        this.Content = (FamiliarRecyclerView) bindings[9];
        this.ContentO = (FamiliarRecyclerView) bindings[14];
        this.ContentT = (FamiliarRecyclerView) bindings[33];
        this.ContentTO = (FamiliarRecyclerView) bindings[38];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Removes the layout tag once mapping is done. bind would reject this root if it were
        // passed in again.
        this.mboundView0.setTag(null);
        this.resultTitle = (TextView) bindings[31];
        this.resultView = (View) bindings[29];
        this.resultViewO = (View) bindings[32];
        this.rl0 = (RelativeLayout) bindings[3];
        this.rl1 = (RelativeLayout) bindings[10];
        this.rl2 = (RelativeLayout) bindings[34];
        this.rlAnswer = (RelativeLayout) bindings[16];
        this.rlTest = (RelativeLayout) bindings[1];
        this.rlt = (RelativeLayout) bindings[18];
        this.scroll = (ScrollView) bindings[2];
        this.scrollo = (ScrollView) bindings[17];
        this.textCorrectRate = (TextView) bindings[22];
        this.textCorrectRateO = (TextView) bindings[25];
        this.titleTxt = (TextView) bindings[4];
        this.titleTxtT = (TextView) bindings[19];
        this.txtEvaluate = (TextView) bindings[20];
        this.txtLevelNum = (TextView) bindings[5];
        this.txtResult = (TextView) bindings[27];
        this.txtResultContent = (RichText) bindings[30];
        this.txtResultTitle = (TextView) bindings[28];
        this.txtTime = (TextView) bindings[23];
        this.txtTimeO = (TextView) bindings[26];
        this.txtTitle = (TextView) bindings[6];
        this.txtTitle1 = (TextView) bindings[11];
        this.txtTitle2 = (TextView) bindings[35];
        this.txtTitleo = (TextView) bindings[7];
        this.txtTitlet = (TextView) bindings[12];
        this.txtTitlet2 = (TextView) bindings[36];
        this.txtTxtWordNum = (TextView) bindings[21];
        this.txtTxtWordNumO = (TextView) bindings[24];
        this.view = (View) bindings[8];
        this.view1 = (View) bindings[13];
        this.view2 = (View) bindings[37];
        // Registers the binding on the root view. The constructor then marks everything dirty and
        // asks for the first rebind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only bit 1 is ever set, since there are no variables to track separately. requestRebind runs
     * after the lock is released.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Any non-zero flag, including the initial all-ones value, counts as pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * No variable ids are recognised, so setting any variable returns false and leaves the views
     * untouched.
     */
    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        return false;
    }

    /**
     * With zero observable fields registered in the constructor, no change event applies here, so
     * this returns false.
     */
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    /**
     * Copies and clears the flags in one locked step; no view properties are assigned afterwards.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Uses the default component; the four-argument overload casts the result of
     * DataBindingUtil.inflate to this class.
     */
    public static ItemPopupBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemPopupBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemPopupBinding) DataBindingUtil.inflate(inflater, R.layout.item_popup, root, attachToRoot, bindingComponent);
    }

    public static ItemPopupBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The root is inflated with a null parent and never attached. Its own layout params are not
     * resolved against a container.
     */
    public static ItemPopupBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_popup, null, false), bindingComponent);
    }

    public static ItemPopupBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The check is an exact string match on the view's tag. A mismatch, including a null tag,
     * throws and reports the tag it found.
     */
    public static ItemPopupBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/item_popup_0".equals(view.getTag())) {
            return new ItemPopupBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
