/*
 * Lets the user set a new password in one of two modes, picked by the boolean tag extra that
 * initUi reads once. With tag false, which is the default and what RegisterActivity sends, it also
 * keeps the mobile number and SMS code from the intent, and the next button calls setpwd to reset
 * by code. With tag true the next button calls setPassword, which sends only the password. Both
 * requests pass the password through StringUtil.getMD5Str instead of sending it as typed. On a
 * reply whose e field is 9999, both open RecommendActivity and finish this screen.
 */
package com.branovia.m.sat.ui.main.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.widget.Toast;

import com.branovia.m.sat.R;
import com.branovia.m.sat.api.base.BaseActivity;
import com.branovia.m.sat.api.net.BaseSubscribe;
import com.branovia.m.sat.databinding.ActivityResetPasswordBinding;
import com.branovia.m.sat.util.constant.StringUtil;
import com.branovia.m.sat.util.network.HttpUtil;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;

public class ResetPassActivity extends BaseActivity {
    private ActivityResetPasswordBinding binding;
    /**
     * Starts true, so the first tap on the toggle masks the field and relabels the toggle to offer
     * showing it. Each tap applies the transformation for the current value and then flips the
     * flag.
     */
    private boolean passwordShown = true;

    /**
     * Read from the tag extra; it is false when the extra is absent.
     */
    private boolean tag;
    /**
     * Set only when tag is false. In the other mode it stays null and goes unused, because only
     * setpwd reads it and setPassword runs instead.
     */
    private String captcode;
    private String mobile;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_reset_password);
        initUi();
    }

    @Override
    protected void onNetworkConnected(HttpUtil.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    private void initUi() {
        // The title is the same fixed text in both modes.
        binding.generalatyMiddle.setText("设置密码");
        Intent intent = getIntent();
        tag = intent.getBooleanExtra("tag", false);
        if (!tag) {
            mobile = intent.getStringExtra("mobile");
            captcode = intent.getStringExtra("captcode");
        }
        binding.setpasswordatyLayoutTvShowpassword.setOnClickListener(v -> {
            if (passwordShown) {
                binding.setpasswordatyEtSetpassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                binding.setpasswordatyLayoutTvShowpassword.setText("显示密码");
            } else {
                binding.setpasswordatyEtSetpassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                binding.setpasswordatyLayoutTvShowpassword.setText("隐藏密码");

            }
            passwordShown = !passwordShown;

        });
        // Because afterTextChanged runs last on each edit, its choice is the one left showing:
        // orange while the field has text, gray when it is empty.
        binding.setpasswordatyEtSetpassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                binding.setpasswordatyLayoutBtNext.setBackgroundResource(R.drawable.long_bt_orange_corners);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.setpasswordatyLayoutBtNext.setBackgroundResource(R.drawable.long_bt_gray_corners);
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    binding.setpasswordatyLayoutBtNext.setBackgroundResource(R.drawable.long_bt_gray_corners);
                } else {
                    binding.setpasswordatyLayoutBtNext.setBackgroundResource(R.drawable.long_bt_orange_corners);
                }
            }
        });
        // Tapping the title closes the screen without sending anything.
        binding.generalatyMiddle.setOnClickListener(v -> {
            finish();
        });
        binding.setpasswordatyLayoutBtNext.setOnClickListener(v -> {
            Log.d("设置密码", "initUi: " + tag);
            Log.d("设置密码", "initUi: " + tag);
            // The password is read as typed, without trimming, and is hashed inside whichever
            // request method runs.
            String password = binding.setpasswordatyEtSetpassword.getText().toString();
            if (tag == true) {
                //提交修改后的密码并跳转
                setPassword(password);
            } else {
                setpwd(captcode, mobile, password);
            }
        });
    }

    /**
     * Resets the password by SMS code: sends the code under the chptcode key, the number, and the
     * hashed password. m is shown on both success and failure, and only success navigates away.
     */
    private void setpwd(String captcode, String mobile, String password) {
        HashMap<String, String> params = new HashMap<>();
        params.put("chptcode", captcode);
        params.put("mobile", mobile);
        params.put("password", StringUtil.getMD5Str(password));
        Subscription doResetByMobile = api.doResetByMobile(params, new BaseSubscribe<String>() {
            @Override
            public void onSuccess(String result) {

            }

            @Override
            public void onNext(String o) {
                super.onNext(o);
                try {
                    JSONObject jsonObject = new JSONObject(o);
                    String e = jsonObject.getString("e");
                    String m = jsonObject.getString("m");
                    if (e.equals("9999")) {
                        Toast.makeText(ResetPassActivity.this, m, Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(ResetPassActivity.this, RecommendActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        Toast.makeText(ResetPassActivity.this, m, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }
        });
        subscription.add(doResetByMobile);
    }

    /**
     * Sends only the hashed password. The toast with m is shown before e is checked, so it appears
     * whatever the result; only e equal to 9999 opens RecommendActivity and finishes this screen.
     */
    private void setPassword(String password) {
        HashMap<String, String> params = new HashMap<>();
        params.put("password", StringUtil.getMD5Str(password));
        Subscription clientPassword = api.getClientPassword(params, new BaseSubscribe<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d("密码设置", "onSuccess: " + result.toString());
            }

            @Override
            public void onNext(String o) {
                super.onNext(o);
                try {
                    JSONObject jsonObject = new JSONObject(o);
                    String e = jsonObject.getString("e");
                    String m = jsonObject.getString("m");
                    Toast.makeText(ResetPassActivity.this, m, Toast.LENGTH_SHORT).show();
                    if (e.equals("9999")) {
                        Intent intent = new Intent(ResetPassActivity.this, RecommendActivity.class);
                        startActivity(intent);
                        finish();
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }
        });
        subscription.add(clientPassword);
    }


}
