/*
 * Gives the sign-in screen typed access to the 21 views of the activity_login layout with ids,
 * plus the root. Instances come from the inflate overloads and from bind. The constructor fills
 * every field from one mapBindings pass, puts this binding on the root and marks a rebind pending.
 * The layout has no variables or expressions, so executeBindings only clears the dirty flags.
 * Those flags, guarded by a lock on this object, are all that invalidateAll, hasPendingBindings
 * and executeBindings share.
 */
package com.branovia.m.sat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branovia.m.sat.R;

/**
 * Binding for the activity_login layout: the title bar, the password and SMS sign-in tabs and
 * forms, and the third-party sign-in icons. It has no variables to bind.
 */
public class ActivityLoginBinding extends ViewDataBinding {
    /**
     * No included layouts; mapBindings is given null.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * View id to slot index for mapBindings, filled once in the static block below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Every bit starts set, so a new binding reports a pending rebind until executeBindings clears
     * the flags.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slot 0 is the root.
        sViewsWithIds.put(R.id.generalaty_middle, 1);
        sViewsWithIds.put(R.id.generalaty_right, 2);
        sViewsWithIds.put(R.id.LL_common_login, 3);
        sViewsWithIds.put(R.id.tv_common_login, 4);
        sViewsWithIds.put(R.id.common_view_line, 5);
        sViewsWithIds.put(R.id.LL_msg_login, 6);
        sViewsWithIds.put(R.id.tv_msg_login, 7);
        sViewsWithIds.put(R.id.Msg_view_line, 8);
        sViewsWithIds.put(R.id.LoginActivity_LL_common, 9);
        sViewsWithIds.put(R.id.common_et, 10);
        sViewsWithIds.put(R.id.common_et_identify, 11);
        sViewsWithIds.put(R.id.Bt_common_login, 12);
        sViewsWithIds.put(R.id.LoginActivity_tv_forget, 13);
        sViewsWithIds.put(R.id.LoginActivity_LL_msg, 14);
        sViewsWithIds.put(R.id.msg_et_phone, 15);
        sViewsWithIds.put(R.id.msg_et_identify, 16);
        sViewsWithIds.put(R.id.msg_bt_code, 17);
        sViewsWithIds.put(R.id.Bt_msg_login, 18);
        sViewsWithIds.put(R.id.IV_weiXin, 19);
        sViewsWithIds.put(R.id.IV_xinLang, 20);
        // Slots 1 to 21 follow the order of these puts, and the constructor casts each slot to the
        // type its field expects.
        sViewsWithIds.put(R.id.IV_QQ, 21);
    }

    // views
    public final Button BtCommonLogin;
    public final Button BtMsgLogin;
    public final EditText commonEt;
    public final EditText commonEtIdentify;
    public final View commonViewLine;
    public final TextView generalatyMiddle;
    public final TextView generalatyRight;
    public final ImageView IVQQ;
    public final ImageView IVWeiXin;
    public final ImageView IVXinLang;
    public final LinearLayout LLCommonLogin;
    public final LinearLayout LLMsgLogin;
    public final LinearLayout LoginActivityLLCommon;
    public final LinearLayout LoginActivityLLMsg;
    public final TextView LoginActivityTvForget;
    /**
     * The root LinearLayout sits in slot 0 and is kept private.
     */
    private final LinearLayout mboundView0;
    public final Button msgBtCode;
    public final EditText msgEtIdentify;
    public final EditText msgEtPhone;
    public final View MsgViewLine;
    public final TextView tvCommonLogin;
    public final TextView tvMsgLogin;

    @Override
    protected void executeBindings() {
        // Clears the flags under the lock. No view is written, because the layout binds nothing.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so each id is refused with false.
        return false;
    }

    public ActivityLoginBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 means no observable fields are tracked for this binding.
        super(bindingComponent, root, 0);
        // 22 slots: the root plus the 21 ids from the static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag once the views are mapped. A second bind on the same view
        // then sees null and throws.
        this.mboundView0.setTag(null);
        this.generalatyMiddle = (TextView) bindings[1];
        this.generalatyRight = (TextView) bindings[2];
        this.LLCommonLogin = (LinearLayout) bindings[3];
        this.tvCommonLogin = (TextView) bindings[4];
        // The underline views are cast to plain View, which succeeds for any view type the layout
        // uses there.
        this.commonViewLine = (View) bindings[5];
        this.LLMsgLogin = (LinearLayout) bindings[6];
        this.tvMsgLogin = (TextView) bindings[7];
        this.MsgViewLine = (View) bindings[8];
        this.LoginActivityLLCommon = (LinearLayout) bindings[9];
        this.commonEt = (EditText) bindings[10];
        this.commonEtIdentify = (EditText) bindings[11];
        this.BtCommonLogin = (Button) bindings[12];
        this.LoginActivityTvForget = (TextView) bindings[13];
        this.LoginActivityLLMsg = (LinearLayout) bindings[14];
        this.msgEtPhone = (EditText) bindings[15];
        this.msgEtIdentify = (EditText) bindings[16];
        this.msgBtCode = (Button) bindings[17];
        this.BtMsgLogin = (Button) bindings[18];
        this.IVWeiXin = (ImageView) bindings[19];
        this.IVXinLang = (ImageView) bindings[20];
        this.IVQQ = (ImageView) bindings[21];
        // Stores this binding on the root so DataBindingUtil can retrieve it from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single flag bit is enough here; requestRebind then schedules executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flags under the same lock the writers use, so the answer reflects the
            // latest invalidateAll or executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change never triggers a rebind.
        return false;
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // With a parent, DataBindingUtil inflates and can attach the view when attachToRoot is
        // true.
        return DataBindingUtil.<ActivityLoginBinding>inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then checks the tag in bind.
        return bind(inflater.inflate(R.layout.activity_login, null, false), bindingComponent);
    }

    public static ActivityLoginBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLoginBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view tagged layout/activity_login_0 passes. Any other tag, including null, throws
        // a RuntimeException before any cast.
        if (!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginBinding(bindingComponent, view);
    }
}
