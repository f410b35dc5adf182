/*
 * A full-screen popup form for name, phone and address, pre-filled from the constructor's
 * arguments. Confirm posts the three trimmed fields to the given URL through the app's API
 * interactor. A reply whose e field is 9999 triggers the registered callback; any other reply
 * shows its m message as a toast. The callback must be set with setUserInfoAddressPopCallBack
 * before a save can succeed.
 */
package com.branovia.m.sat.constant.shopping;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.branovia.m.sat.App;
import com.branovia.m.sat.R;
import com.branovia.m.sat.api.net.BaseSubscribe;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoAddressPop extends PopupWindow {
    private View mMenuView;// 菜单View
    /**
     * Notified once the server accepts the save; it is set only through
     * setUserInfoAddressPopCallBack.
     */
    private UserInfoAddressPopCallBack userInfoAddressPopCallBack;
    private EditText nameEt;
    private EditText phoneEt;
    private EditText addressEt;


    public UserInfoAddressPop(Context context, String name, String phone, String address, String userinfourl) {

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.userinfoaddresspop, null);

        this.setContentView(mMenuView);

        this.setAnimationStyle(R.style.AnimFade);

        // Color 0 is fully transparent, so the popup gets a background drawable without tinting
        // what lies behind it.
        ColorDrawable dw = new ColorDrawable(0);

        this.setBackgroundDrawable(dw);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
         // 设置弹出窗体可获取焦点
        this.setFocusable(true);
        // 设置允许在外点击消失
        this.setOutsideTouchable(true);

        this.nameEt = (EditText) mMenuView.findViewById(R.id.etName);
        this.phoneEt = (EditText) mMenuView.findViewById(R.id.etPhone);
        this.addressEt = (EditText) mMenuView.findViewById(R.id.etAddress);

        // Null or empty arguments are skipped, leaving those fields as the layout defines them.
        if (!TextUtils.isEmpty(name))
            nameEt.setText(name);
        if (!TextUtils.isEmpty(phone))
            phoneEt.setText(phone);
        if (!TextUtils.isEmpty(address))
            addressEt.setText(address);

        // Confirm saves the form at userinfourl; once the server has it, the caller goes on.
        mMenuView.findViewById(R.id.btConfirm).setOnClickListener(v -> {
            // The keys realname, mobile and address are the names the endpoint receives. Each
            // value is trimmed, so blank input is sent as an empty string.
            HashMap<String, String> params = new HashMap<>();
            params.put("realname", nameEt.getText().toString().trim());
            params.put("mobile", phoneEt.getText().toString().trim());
            params.put("address", addressEt.getText().toString().trim());
            App.get(context).component().getApiInteractor().uploadMobile(userinfourl, params, new BaseSubscribe<String>() {
                @Override
                public void onSuccess(String s) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        // Only e equal to 9999 counts as saved; any other code shows the reply's m
                        // text in a toast. The popup is not dismissed here in either case.
                        if ("9999".equals(jsonObject.getString("e"))) {
                            userInfoAddressPopCallBack.userInfoOnSuccess();
                        } else {
                            Toast.makeText(context, jsonObject.getString("m"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        // A non-JSON body or a missing e or m key lands here and shows a generic
                        // save-failure toast.
                        e.printStackTrace();
                        Toast.makeText(context, "保存收货地址失败", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        });
    }

    public void setUserInfoAddressPopCallBack(UserInfoAddressPopCallBack callBack){
        this.userInfoAddressPopCallBack = callBack;
    }
    public interface UserInfoAddressPopCallBack {
        void userInfoOnSuccess();
    }

}
