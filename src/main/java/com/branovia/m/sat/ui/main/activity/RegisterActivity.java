/*
 * Drives one screen that serves two flows, chosen by the LogInToRegister intent extra: SMS-code
 * login or registration, or requesting a code to reset a password. initUi reads that extra once
 * into the extra field. Every later branch tests that same field: the title text, which code
 * endpoint the send button calls, and what the submit button does. A successful code request
 * starts the shared TimeCount, which locks and relabels the send button for 60 seconds, and
 * onDestroy cancels it. Each network reply is parsed as JSON with string fields e and m: e equal
 * to 9999 counts as success, and m is shown as a toast.
 */
package com.branovia.m.sat.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.branovia.m.sat.R;
import com.branovia.m.sat.api.base.BaseActivity;
import com.branovia.m.sat.api.net.BaseSubscribe;
import com.branovia.m.sat.databinding.ActivityRegisterBinding;
import com.branovia.m.sat.util.constant.ConstUtil;
import com.branovia.m.sat.util.constant.StringUtil;
import com.branovia.m.sat.util.network.HttpUtil;
import com.jakewharton.rxbinding.view.RxView;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class RegisterActivity extends BaseActivity {
    /**
     * Created by setContentView in onCreate; initUi, every listener and the TimeCount callbacks
     * read views through it, so it must be set before any of them run.
     */
    private ActivityRegisterBinding dataBinding;
    /**
     * Mode string read in initUi. Only the exact value LogInToRegisterPassWord selects the reset
     * flow; any other value, including the fallback used when the extra is missing, behaves as
     * login or registration.
     */
    private String extra;
    /**
     * Single countdown shared by both code requests. It is created in initUi before any click can
     * start it, and cancelled in onDestroy.
     */
    private TimeCount timeCount;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initUi, which reads its views from dataBinding.
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_register);
        initUi();
    }

    @Override
    protected void onNetworkConnected(HttpUtil.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    private void initUi() {
        Intent intent = getIntent();
        // 60000 ms in total with 1000 ms steps gives about sixty onTick calls before onFinish.
        timeCount = new TimeCount(60000, 1000);
        // A missing extra falls back to the default login mode string instead of leaving extra
        // unset.
        extra = intent.hasExtra("LogInToRegister") ? intent.getStringExtra("LogInToRegister") : "LogInToRegister";
        if (extra.equals("LogInToRegisterPassWord")) {
            dataBinding.generalatyMiddle.setText(getResources().getText(R.string.registeraty_tv_password));
            // In reset mode the agreement link is hidden but keeps its space (INVISIBLE, not
            // GONE), and no click listener is attached to it.
            dataBinding.registeratyLayoutTvAgreement.setVisibility(View.INVISIBLE);
        } else {
            dataBinding.generalatyMiddle.setText(getResources().getText(R.string.registeraty_tv_login));
            // Only in login mode does tapping the agreement text open CommonWebActivity, passing
            // the page address and title as extras.
            dataBinding.registeratyLayoutTvAgreement.setOnClickListener(v -> {
                Intent intent1 = new Intent(RegisterActivity.this, CommonWebActivity.class);
                intent1.putExtra("com.branovia.m.CommonWebViewAty.URL", "http://wwww.app.example/help/mobile/agreement.html");
                intent1.putExtra("com.branovia.m.CommonWebViewAty.TITLE", "示例用户协议");
                startActivity(intent1);
            });
        }
        // Android calls beforeTextChanged, onTextChanged and then afterTextChanged on each edit,
        // so the background picked in afterTextChanged is the one left showing: orange once the
        // phone field has any text, gray when it is cleared.
        dataBinding.registeratyLayoutEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                dataBinding.registeratyLayoutBtIdentify.setBackgroundResource(R.drawable.short_bt_orange_corners);

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                dataBinding.registeratyLayoutBtIdentify.setBackgroundResource(R.drawable.short_bt_gray_corners);
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    dataBinding.registeratyLayoutBtIdentify.setBackgroundResource(R.drawable.short_bt_gray_corners);
                } else {
                    dataBinding.registeratyLayoutBtIdentify.setBackgroundResource(R.drawable.short_bt_orange_corners);
                }
            }
        });
        // Same ordering as the phone watcher: the long submit button ends up orange while the code
        // field has text and gray when it is empty.
        dataBinding.registeratyLayoutEtIdentify.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                dataBinding.registeratyLayoutBtRegister.setBackgroundResource(R.drawable.long_bt_gray_corners);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                dataBinding.registeratyLayoutBtRegister.setBackgroundResource(R.drawable.long_bt_orange_corners);
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    dataBinding.registeratyLayoutBtRegister.setBackgroundResource(R.drawable.long_bt_gray_corners);
                } else {
                    dataBinding.registeratyLayoutBtRegister.setBackgroundResource(R.drawable.long_bt_orange_corners);
                }
            }
        });
        // debounce(300 ms) emits a click only after 300 ms with no further click, so a quick
        // double tap sends one request. In RxJava 1 debounce emits on a background scheduler, so
        // observeOn moves the handler back to the main thread before it reads views and shows
        // toasts.
        RxView.clicks(dataBinding.registeratyLayoutBtIdentify).debounce(300, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(s -> {
            // Here the number is read untrimmed and must pass ConstUtil.isMobile before any
            // request is sent.
            String phoneNum = dataBinding.registeratyLayoutEtPhone.getText().toString();
            boolean mobile = ConstUtil.isMobile(phoneNum);
            if (!mobile) {
                Toast.makeText(RegisterActivity.this, "手机号格式不正确", Toast.LENGTH_LONG).show();
            } else {
                Log.d("点击事件", "initUi: " + extra);
                if (extra.equals("LogInToRegisterPassWord")) {
                    //获得重设密码接口验证码接口
                    getMissPassWord(phoneNum);
                } else {
                    //获取注册用的验证码
                    getIdentify(phoneNum);
                }

            }

        });
        // The submit handler trims both fields and only checks that each is non-empty; it does not
        // repeat the isMobile check.
        RxView.clicks(dataBinding.registeratyLayoutBtRegister).debounce(300, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(s -> {
            String phoneNum = dataBinding.registeratyLayoutEtPhone.getText().toString().trim();
            String idenyify = dataBinding.registeratyLayoutEtIdentify.getText().toString().trim();
            if (TextUtils.isEmpty(phoneNum)) {
                Toast.makeText(RegisterActivity.this, "手机号不能为空", Toast.LENGTH_LONG).show();
            } else if (TextUtils.isEmpty(idenyify)) {
                Toast.makeText(RegisterActivity.this, "验证码不能为空", Toast.LENGTH_LONG).show();
            } else {
                // In reset mode no request is made here. The code and number are handed to
                // ResetPassActivity, and tag false selects its code-based reset path.
                if (extra.equals("LogInToRegisterPassWord")) {
                    //跳转重设密码页面
                    Intent intent1 = new Intent(RegisterActivity.this, ResetPassActivity.class);

                    intent1.putExtra("captcode", idenyify);
                    intent1.putExtra("mobile", phoneNum);
                    intent1.putExtra("tag", false);

                    startActivity(intent1);
                } else {
                    //请求注册成功或者登录
                    getregister(phoneNum, idenyify);

                }
            }


        });
    }

    /**
     * Posts the number and code as mobile and captcha. On success (e equal to 9999) it shows m,
     * opens RecommendActivity and finishes this screen so back does not return here; otherwise it
     * only shows m.
     */
    private void getregister(String phonenum, String identify) {
        Log.d("请求接口", "phonenum: " + phonenum);
        HashMap<String, Object> params = new HashMap<>();
        params.put("mobile", phonenum);
        params.put("captcha", identify);
        Subscription mobileLogin = api.postConfig("https://passport.app.example/mobile/fastloginreg", params, new BaseSubscribe<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d("验证短信验证码登录", "onSuccess: " + result);
            }

            @Override
            public void onNext(String o) {
                super.onNext(o);
                try {
                    JSONObject jsonObject = new JSONObject(o);
                    String e = jsonObject.getString("e");
                    String m = jsonObject.getString("m");
                    if (e.equals("9999")) {
                        Toast.makeText(RegisterActivity.this, m, Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(RegisterActivity.this, RecommendActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        Toast.makeText(RegisterActivity.this, m, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }

            }
        });
        // Kept in the inherited subscription field, like the other requests on this screen.
        subscription.add(mobileLogin);
    }

    /**
     * Requests a registration code. The countdown starts only when e equals 9999, while m is shown
     * whatever e is.
     */
    private void getIdentify(String s) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", s);
        // k is built by hashing twice with StringUtil.getMD5Str: first the number alone, then a
        // fixed prefix joined to that first hash.
        params.put("k", StringUtil.getMD5Str("YOUR_SALT_HERE" + StringUtil.getMD5Str(s)));
        Subscription apiMsgMobile = api.getMsgMobile(params, new BaseSubscribe<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d("测试验证码", "onSuccess: " + result.toString());

            }

            @Override
            public void onNext(String o) {
                super.onNext(o);
                try {
                    JSONObject jsonObject = new JSONObject(o);
                    String e = jsonObject.getString("e");
                    String m = jsonObject.getString("m");
                    if (e.equals("9999")) {
                        timeCount.start();
                    }
                    Toast.makeText(RegisterActivity.this, m, Toast.LENGTH_SHORT).show();
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }
        });
        subscription.add(apiMsgMobile);
    }

    /**
     * Requests a password-reset code. On success it sets the send button back to orange and starts
     * the same countdown that getIdentify uses.
     */
    private void getMissPassWord(String s) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", s);
        // Unlike getIdentify, k here is a fixed string that does not depend on the number.
        params.put("k", "YOUR_KEY_HERE");
        Subscription retrieveSms = api.getRetrieveSms(params, new BaseSubscribe<String>() {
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
                        dataBinding.registeratyLayoutBtIdentify.setBackgroundResource(R.drawable.short_bt_orange_corners);
                        timeCount.start();
                    }
                    Toast.makeText(RegisterActivity.this, m, Toast.LENGTH_SHORT).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Log.d("找回密码", "onNext: " + o.toString());
            }
        });
        subscription.add(retrieveSms);
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops any pending onTick or onFinish from touching the views after
        // the activity is destroyed.
        timeCount.cancel();
        super.onDestroy();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * Countdown tied to the send-code button. While it runs it keeps the button unclickable and
     * shows the seconds left; when it finishes it relabels the button for a resend and makes it
     * clickable again.
     */
    class TimeCount extends CountDownTimer {
        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {//计时完毕时触发

            dataBinding.registeratyLayoutBtIdentify.setText("重新发送");

            dataBinding.registeratyLayoutBtIdentify.setClickable(true);
            dataBinding.registeratyLayoutBtIdentify.setBackgroundResource(R.drawable.short_bt_orange_corners);
            dataBinding.registeratyLayoutEtIdentify.setClickable(true);
        }

        @Override
        public void onTick(long l) {//计时过程显示
            dataBinding.registeratyLayoutBtIdentify.setClickable(false);
            dataBinding.registeratyLayoutBtIdentify.setBackgroundResource(R.drawable.short_bt_orange_corners);
            // l is the number of milliseconds remaining, and integer division drops the fraction,
            // so 42750 ms shows as 42.
            dataBinding.registeratyLayoutBtIdentify.setText(l / 1000 + "秒");
        }
    }
}
