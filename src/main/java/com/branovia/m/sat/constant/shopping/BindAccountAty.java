/*
 * Binds a mobile number to a logged-in account in two requests: getIdentify asks the send endpoint
 * for a verification code, and Bind sends the number and code to the verify endpoint. onCreate
 * sends users who are not logged in to the login screen; otherwise initView sets up text watchers
 * that recolour the two buttons, and debounced click streams that check the input and then call
 * getIdentify or Bind. A successful code request starts the shared 60-second TimeCount. A
 * successful bind sets result 123 and finishes, and onDestroy cancels any countdown that is still
 * running.
 */
package com.branovia.m.sat.constant.shopping;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.branovia.m.sat.R;
import com.branovia.m.sat.api.base.BaseActivity;
import com.branovia.m.sat.api.net.BaseSubscribe;
import com.branovia.m.sat.databinding.BindaccountatyLayoutBinding;
import com.branovia.m.sat.ui.main.activity.LogInActivity;
import com.branovia.m.sat.util.constant.StringUtil;
import com.branovia.m.sat.util.cookie.CookieUtil;
import com.branovia.m.sat.util.network.HttpUtil;
import com.jakewharton.rxbinding.view.RxView;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class BindAccountAty extends BaseActivity {

    public static final int RequestCode = 2111;
    private BindaccountatyLayoutBinding binding;
    String TAG = "BindAccountAty";
    /**
     * Intent extra key whose string initView puts in the header, replacing the text that onCreate
     * set.
     */
    public static final String TITLE = "com.branovia.m.activities.BindAccountAty.TITLE";
    public static final String URL = "com.branovia.m.activities.BindAccountAty.URL";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.bindaccountaty_layout);
        binding.head.generalatyMiddle.setText("绑定手机号");
      CookieUtil cookieUtil=new CookieUtil(this);
        // When the login check fails, this screen finishes without running initView, so time stays
        // null; onDestroy checks for that.
        if (!cookieUtil.isLogIn()) {
            Intent intent = new Intent(this, LogInActivity.class);
            startActivity(intent); //跳转登陆页面
            this.finish();
        }else{
            initView();
        }
    }

    @Override
    protected void onNetworkConnected(HttpUtil.NetType type) {

    }
    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further onTick and onFinish calls, which would otherwise write to the
        // views of a destroyed screen.
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }

    /**
     * getIdentify starts this countdown after a successful code request and onDestroy cancels it;
     * it is null until initView runs.
     */
    private TimeCount time;
    private void initView() {
        binding.head.generalatyMiddle.setText(getIntent().getStringExtra(TITLE));
        // 60,000 ms in total with ticks every 1,000 ms, so the button counts down once per second
        // for a minute.
        time = new TimeCount(60000, 1000);
         // Android calls beforeTextChanged, onTextChanged and then afterTextChanged for each edit,
         // so afterTextChanged sets the final colour: gray when the field is empty, orange
         // otherwise. Only the background changes, never whether the button is enabled.
         binding.bindaccountatyLayoutEtPhone.addTextChangedListener(new TextWatcher() {
             @Override
             public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                binding.bindaccountatyLayoutBtIdentify.setBackgroundResource(R.drawable.short_bt_orange_corners);
             }

             @Override
             public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                 binding.bindaccountatyLayoutBtIdentify.setBackgroundResource(R.drawable.short_bt_gray_corners);
             }

             @Override
             public void afterTextChanged(Editable editable) {
                 if (TextUtils.isEmpty(editable)) {
                     binding.bindaccountatyLayoutBtIdentify.setBackgroundResource(R.drawable.short_bt_gray_corners);
                 } else {
                     binding.bindaccountatyLayoutBtIdentify.setBackgroundResource(R.drawable.short_bt_orange_corners);
                 }
             }
         });
        // Same pattern for the code field, driving the bind button: after each edit it is gray
        // when empty and orange when it has text.
        binding.bindaccountatyLayoutEtIdentify.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                binding.bindaccountatyLayoutBtBind.setBackgroundResource(R.drawable.long_bt_gray_corners);
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.bindaccountatyLayoutBtBind.setBackgroundResource(R.drawable.long_bt_orange_corners);
            }
            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    binding.bindaccountatyLayoutBtBind.setBackgroundResource(R.drawable.long_bt_gray_corners);
                } else {
                    binding.bindaccountatyLayoutBtBind.setBackgroundResource(R.drawable.long_bt_orange_corners);
                }
            }
        });
        // debounce passes a click on only after 300 ms with no further click, so a burst of taps
        // sends one request. It delivers on a background scheduler, so observeOn moves the handler
        // back to the main thread before the Toasts and view reads.
        RxView.clicks(binding.bindaccountatyLayoutBtIdentify).
                debounce(300, TimeUnit.MILLISECONDS).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(s -> {
                    // trim strips only the ends, so "123 4567 8901" keeps its inner spaces, has
                    // length 13, and fails the 11-character check below.
                    String phoneNum = binding.bindaccountatyLayoutEtPhone.getText().toString().trim();

                    if (TextUtils.isEmpty(phoneNum)) {
                        Toast.makeText(this, "手机号码不能为空", Toast.LENGTH_LONG).show();
                    } else if (phoneNum.length() != 11) {
                        Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                    } else {
                        getIdentify(phoneNum);
                    }
                });
        RxView.clicks(binding.bindaccountatyLayoutBtBind).
                debounce(300, TimeUnit.MILLISECONDS).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(s -> {
                    // This path checks only that both fields are non-empty; the 11-character check
                    // is applied only when a code is requested.
                    String phone = binding.bindaccountatyLayoutEtPhone.getText().toString().trim();
                    String identify = binding.bindaccountatyLayoutEtIdentify.getText().toString().trim();
                    if (TextUtils.isEmpty(phone)) {
                        Toast.makeText(this, "手机号不能为空", Toast.LENGTH_LONG).show();
                    } else if (TextUtils.isEmpty(identify)) {
                        Toast.makeText(this, "验证码不能为空", Toast.LENGTH_LONG).show();
                    } else {
                        Bind(phone, identify);
                    }
                });
    }

    /**
     * The reply is read in onNext as JSON with fields e and m. When both fields parse, m is shown,
     * and only when e equals "9999" does the screen set result 123 and finish. A body missing
     * either field throws JSONException, which is only printed, so the user sees nothing.
     */
    private void Bind(String phoneNum, String identify) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", phoneNum);
        params.put("captcha", identify);
        Subscription mobile = api.uploadMobile("https://passport.shop.example/mobile/verify", params, new BaseSubscribe<String>() {
            @Override
            public void onSuccess(String s) {
                Log.d("BindAccountAty", "onSuccess: " + s);
            }
            @Override
            public void onNext(String s) {
                super.onNext(s);
                if (s != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        String e = jsonObject.getString("e");
                        String m = jsonObject.getString("m");
                        if (!"9999".equals(e)) {
                            Toast.makeText(BindAccountAty.this, m, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(BindAccountAty.this, m, Toast.LENGTH_SHORT).show();
                            setResult(123);
                            finish();
                        }
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }

                }
            }
        });
subscription.add(mobile);
    }

    private void getIdentify(String phoneNum) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", phoneNum);
        // k is the MD5 of a fixed prefix followed by the MD5 of the number, so it depends only on
        // the number.
        params.put("k", StringUtil.getMD5Str("SALT_PLACEHOLDER" +StringUtil.getMD5Str(phoneNum)));

        Subscription mobile = api.uploadMobile("https://passport.shop.example/mobile/send/", params, new BaseSubscribe<String>() {
            @Override
            public void onSuccess(String s) {
                Log.d(BindAccountAty.this.TAG, "onSuccess: " + s);
            }

            @Override
            public void onNext(String s) {
                super.onNext(s);
                if (s != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        String e = jsonObject.getString("e");
                        String m = jsonObject.getString("m");
                        if (!"9999".equals(e)) {
                            Toast.makeText(BindAccountAty.this, m, Toast.LENGTH_SHORT).show();
                        } else {
                            // When e is "9999" the countdown starts and locks the button. Any
                            // other e shows m and leaves the button free for another try.
                            binding.bindaccountatyLayoutBtIdentify.setBackgroundResource(R.drawable.short_bt_orange_corners);
                            time.start();
                        }
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }

                }
            }
        });
        subscription.add(mobile);
    }

    /**
     * onTick shows the whole seconds left using integer division, so 59,400 ms shows 59, and it
     * marks the button not clickable, so touches on it perform no click. onFinish shows the resend
     * label and makes the button clickable again.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            binding.bindaccountatyLayoutBtIdentify.setText("重新发送");
            binding.bindaccountatyLayoutBtIdentify.setBackgroundResource(R.drawable.short_bt_orange_corners);
            binding.bindaccountatyLayoutBtIdentify.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            binding.bindaccountatyLayoutBtIdentify.setClickable(false);
            binding.bindaccountatyLayoutBtIdentify.setBackgroundResource(R.drawable.short_bt_orange_corners);
            binding.bindaccountatyLayoutBtIdentify.setText((millisUntilFinished / 1000) + "秒");
        }
    }

    /**
     * Activity.onTouchEvent gets only touches that no view used, so a press on empty space hides
     * the keyboard of the focused view. The checks make sure there is a window token to pass.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.onTouchEvent(event);
    }
}
