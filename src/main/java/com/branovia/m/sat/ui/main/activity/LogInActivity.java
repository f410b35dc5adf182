/*
 * Login screen with three routes: username and password, phone number plus SMS code, and
 * third-party OAuth through the WeChat, Weibo and QQ SDKs. Tab taps swap which input panel is
 * visible. Button clicks are debounced, their inputs checked, and then passed to a request method
 * that posts through the inherited api object. Each reply is parsed as JSON, and a success ends in
 * finish(), which also calls ConnectHelper.reConnect. QQ and Weibo results only arrive because
 * onActivityResult forwards them to their SDK handlers, whose listeners then call getOauthlogin.
 * The 60-second countdown in time is shared by the code-request and SMS-login paths.
 */
package com.branovia.m.sat.ui.main.activity;

import android.app.Activity;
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
import android.view.View;
import android.widget.Toast;

import com.branovia.m.sat.App;
import com.branovia.m.sat.R;
import com.branovia.m.sat.api.base.BaseActivity;
import com.branovia.m.sat.api.net.BaseSubscribe;
import com.branovia.m.sat.constant.im.ConnectHelper;
import com.branovia.m.sat.databinding.ActivityLoginBinding;
import com.branovia.m.sat.util.constant.ConstUtil;
import com.branovia.m.sat.util.constant.StringUtil;
import com.branovia.m.sat.util.log.LogUtil;
import com.jakewharton.rxbinding.view.RxView;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class LogInActivity extends BaseActivity {

    /**
     * Static handle to the live instance, set in onCreate. onDestroy clears it only while it still
     * points at this instance, so an older screen being destroyed cannot wipe a newer one's
     * reference.
     */
    public static Activity loginaty;
    private Intent intent;
    private App app;

    private Tencent tencent;
    private ActivityLoginBinding binding;
    private String TAG = "第三方登录";

    /**
     * Countdown for the SMS-code button. It is built in initUi, started only when a code or
     * SMS-login reply has e equal to "9999", and cancelled in onDestroy.
     */
    private TimeCount time;
    private Oauth2AccessToken accessToken;
    private AuthInfo mAuthInfo;
    /**
     * Stays null until the Weibo icon is tapped and SinaWeiboSSOHelper runs, which is why
     * onActivityResult checks it before forwarding.
     */
    private SsoHandler mSsoHandler;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        loginaty = this;
        intent = getIntent();
        app = (App) getApplicationContext();
        // The QQ client is taken from the Application object rather than built here, so its
        // session state is shared app-wide. The QQ button reads that session before starting a
        // login.
        tencent = app.mTencent;

        // Must run after binding is assigned, because every listener installed there reads views
        // through binding.
        initUi();
    }

    private void initUi() {
        // 60000 ms in total with a tick every 1000 ms. onTick shows whole seconds by integer
        // division, so 45300 ms remaining displays as 45秒.
        time = new TimeCount(60000, 1000);
        binding.generalatyMiddle.setText("登录");
        binding.generalatyRight.setText("注册");
        binding.generalatyRight.setTextColor(getResources().getColor(R.color.detail_pb));
        binding.BtCommonLogin.setBackgroundResource(R.drawable.long_bt_orange_corners);
        // Selecting the password tab highlights its label and underline, greys the SMS tab, and
        // shows the password panel in place of the SMS panel.
        binding.LLCommonLogin.setOnClickListener(view -> {
            binding.tvCommonLogin.setTextColor(getResources().getColor(R.color.detail_pb));
            binding.commonViewLine.setBackgroundColor(getResources().getColor(R.color.detail_pb));
            binding.tvMsgLogin.setTextColor(getResources().getColor(R.color.black));
            binding.MsgViewLine.setBackgroundColor(getResources().getColor(R.color.chat_view_bg));
            binding.LoginActivityLLCommon.setVisibility(View.VISIBLE);
            binding.LoginActivityLLMsg.setVisibility(View.GONE);
            binding.BtCommonLogin.setBackgroundResource(R.drawable.long_bt_orange_corners);
            binding.commonEt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Any edit to the username field makes the password login button clickable
                    // again.
                    binding.BtCommonLogin.setClickable(true);

                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        });

        // Mirror of the password tab handler. The SMS login button starts with the "_click"
        // background and the code button with the "normal" one until the fields below are edited.
        binding.LLMsgLogin.setOnClickListener(view -> {
            binding.tvMsgLogin.setTextColor(getResources().getColor(R.color.detail_pb));
            binding.MsgViewLine.setBackgroundColor(getResources().getColor(R.color.detail_pb));
            binding.tvCommonLogin.setTextColor(getResources().getColor(R.color.black));
            binding.commonViewLine.setBackgroundColor(getResources().getColor(R.color.chat_view_bg));
            binding.LoginActivityLLCommon.setVisibility(View.GONE);
            binding.LoginActivityLLMsg.setVisibility(View.VISIBLE);
            binding.BtMsgLogin.setBackgroundResource(R.drawable.long_bt_orange_corners_click);
            binding.msgBtCode.setBackgroundResource(R.drawable.item_keyword_index_t_action_normal);
            binding.msgEtPhone.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Typing in the phone field switches the code button to its pressed look.
                    binding.msgBtCode.setBackgroundResource(R.drawable.item_keyword_index_t_action_pressed);
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

            binding.msgEtIdentify.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {


                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Once the verification-code field changes, the SMS login button takes the
                    // plain orange background.
                    binding.BtMsgLogin.setBackgroundResource(R.drawable.long_bt_orange_corners);
                }
            });
        });

        // debounce emits only after 300 ms without a further click, so a burst of taps sends one
        // request. debounce delivers on a background scheduler, so observeOn moves back to the
        // main thread before views and Toasts are touched.
        RxView.clicks(binding.msgBtCode).debounce(300, TimeUnit.MILLISECONDS).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(aVoid -> {
                    String phone = binding.msgEtPhone.getText().toString().trim();
                    // Only a number that passes ConstUtil.isMobile reaches the 11-character check.
                    // getCode runs only when both checks pass.
                    if (!ConstUtil.isMobile(phone)) {
                        Toast.makeText(this, "手机号码不能为空", Toast.LENGTH_LONG).show();
                    } else {
                        if (phone.length() != 11) {
                            Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                        } else {
                            getCode(phone);
                        }
                    }
                });

        RxView.clicks(binding.BtMsgLogin).debounce(300, TimeUnit.MILLISECONDS).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(aVoid -> {
                    String phoneNum = binding.msgEtPhone.getText().toString().trim();
                    String code = binding.msgEtIdentify.getText().toString().trim();
                    // Either a failed phone check or an empty code gives the same combined
                    // message. The code's length and format are not checked here.
                    if (!ConstUtil.isMobile(phoneNum) || TextUtils.isEmpty(code)) {
                        Toast.makeText(this, "手机号或验证码为空", Toast.LENGTH_LONG).show();
                    } else {
                        getMsgLogin(phoneNum, code);
                    }
                });

        RxView.clicks(binding.BtCommonLogin).debounce(300, TimeUnit.MILLISECONDS).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(aVoid -> {
                    String username = binding.commonEt.getText().toString().trim();
                    String psw = binding.commonEtIdentify.getText().toString().trim();
                    // Both values are trimmed, so leading and trailing spaces never reach the
                    // request. A field holding only spaces counts as empty.
                    if (TextUtils.isEmpty(username) || TextUtils.isEmpty(psw)) {
                        Toast.makeText(this, "用户名或密码为空", Toast.LENGTH_LONG).show();
                    } else {
                        getLogin(username, psw);
                    }
                });

        // Both this entry and the forgot-password link open RegisterActivity under the same extra
        // key. Only the value differs: "LogInToRegister" here and "LogInToRegisterPassWord" below.
        binding.generalatyRight.setOnClickListener(view -> {
            Intent intent = new Intent(this, RegisterActivity.class);
            intent.putExtra("LogInToRegister", "LogInToRegister");
            startActivity(intent);

        });

        binding.LoginActivityTvForget.setOnClickListener(view -> {
            Intent intent = new Intent(this, RegisterActivity.class);
            intent.putExtra("LogInToRegister", "LogInToRegisterPassWord");
            startActivity(intent);

        });
        //微信登录
        RxView.clicks(binding.IVWeiXin).debounce(300, TimeUnit.MILLISECONDS).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(aVoid -> {
                    // The WeChat request is sent through the app-wide iwxapi and no listener is
                    // attached here. Its outcome is only reflected in onActivityResult, where
                    // resultCode 1 is reported as a WeChat login.
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "wechat_sdk_demo_test";
                    app.iwxapi.sendReq(req);
                });
        //新浪登录
        RxView.clicks(binding.IVXinLang).debounce(300, TimeUnit.MILLISECONDS).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(aVoid -> {
                    SinaWeiboSSOHelper();
                });
        //QQ 登录
        RxView.clicks(binding.IVQQ).debounce(300, TimeUnit.MILLISECONDS).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(aVoid -> {
                    // When the Tencent session is already valid, the tap does nothing and no login
                    // request is made.
                    if (!tencent.isSessionValid()) {
                        tencent.login(this, "get_simple_userinfo", new BaseUiListener());
                    }
                });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding to the Tencent SDK and the Weibo SsoHandler is what delivers their results to
        // BaseUiListener and AuthListener. Without these calls the QQ and Weibo logins would never
        // reach getOauthlogin.
        tencent.onActivityResult(requestCode, resultCode, data);
        if (mSsoHandler != null) {
            mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
        // Any child result with code 1 shows the WeChat message, passes result 1 back to whoever
        // started this screen, and closes it.
        if (resultCode == 1) {
            Toast.makeText(this, "微信登录成功", Toast.LENGTH_LONG).show();
            setResult(1);
            finish();
        }

    }

    /**
     * Posts the third-party id as connectid with its token and a type code: "19" from the QQ
     * listener and "21" from the Weibo listener.
     */
    public void getOauthlogin(String access_token, String openid, String type, Context context) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("connectid", openid);
        map.put("token", access_token);
        map.put("type", type);

        Subscription postConfig = api.postConfig("https://passport.edu-app.example/mobile/oauthlogin/", map, new BaseSubscribe<String>() {
            @Override
            public void onSuccess(String obj) {
                Log.d(TAG, "onSuccess: " + obj);
                // Success needs a top-level "r" object containing "uid". If "r" lacks "uid",
                // nothing is shown and the screen stays. If "r" is missing, a failure toast
                // appears. If "r" is not an object, getJSONObject throws and the exception is only
                // printed.
                if (obj != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(obj);
                        if (jsonObject.has("r")) {
                            JSONObject jsonuid = jsonObject.getJSONObject("r");
                            if (jsonuid.has("uid")) {
                                Toast.makeText(LogInActivity.this, "登录成功", Toast.LENGTH_SHORT).show();
                                finish();
                            }
                        } else {
                            Toast.makeText(LogInActivity.this, "登录失败", Toast.LENGTH_LONG).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }

        });
        // Registered with the inherited subscription container, like every request in this class.
        subscription.add(postConfig);
    }

    public void SinaWeiboSSOHelper() {
        // A fresh AuthInfo with scope "email" is built on each tap. The handler is kept in a field
        // so onActivityResult can pass results to it.
        mAuthInfo = new AuthInfo(this, "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html", "email");
        mSsoHandler = new SsoHandler(this, mAuthInfo);
        // Client SSO and then the general authorize flow are started back to back, each with its
        // own AuthListener instance.
        mSsoHandler.authorizeClientSso(new AuthListener());
        mSsoHandler.authorize(new AuthListener());
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish on every close, including each successful login path, so a
        // reconnect is triggered whenever this screen finishes.
        ConnectHelper.reConnect(this);
    }

    @Override
    protected void onDestroy() {
        if (time != null) {
            // Cancelling stops onTick and onFinish from touching the binding of a destroyed
            // activity.
            time.cancel();
        }
        if (loginaty == this) {
            loginaty = null;
        }
        super.onDestroy();
    }

    /**
     * 自定义CountDownTimer
     */
    class TimeCount extends CountDownTimer {
        /**
         * Inner rather than static, so the callbacks can reach the enclosing activity's binding.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            binding.msgBtCode.setText("重新发送");
            binding.msgBtCode.setClickable(true);

        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Keeps the code button unclickable for the whole countdown. onFinish re-enables it
            // and relabels it for resending.
            binding.msgBtCode.setClickable(false);
            binding.msgBtCode.setText(millisUntilFinished / 1000 + "秒");
        }
    }

    // 授权回调监听器
    private class AuthListener implements WeiboAuthListener {
        @Override
        public void onCancel() {
        }

        @Override
        public void onComplete(Bundle values) {
            // The token is parsed from the callback bundle. Only a valid session leads to
            // getOauthlogin, using the uid and access_token read from the same bundle.
            accessToken = Oauth2AccessToken.parseAccessToken(values);
            if (accessToken.isSessionValid()) {
                String KEY_UID = values.getString("uid");
                String KEY_ACCESS_TOKEN = values.getString("access_token");
                getOauthlogin(KEY_ACCESS_TOKEN, KEY_UID, "21", LogInActivity.this);

            } else {
                String code = values.getString("code");
                if (!TextUtils.isEmpty(code)) {

                }
            }
        }

        @Override
        public void onWeiboException(WeiboException e) {

        }
    }

    private class BaseUiListener implements IUiListener {
        @Override
        public void onComplete(Object response) {
            // Assumes the Tencent response is a JSONObject. A missing access_token or openid makes
            // getString throw, and the catch then skips the login call.
            JSONObject jsonObject = (JSONObject) response;
            try {
                String access_token = jsonObject.getString("access_token");
                String openid = jsonObject.getString("openid");
                getOauthlogin(access_token, openid, "19", LogInActivity.this);//QQ登录
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(UiError e) {
            // Errors and cancellation are only logged, and the user stays on this screen with no
            // toast.
            LogUtil.e(e.toString());
        }

        @Override
        public void onCancel() {
            LogUtil.e("取消");
        }
    }

    private void getLogin(String username, String psw) {
        HashMap<String, String> params = new HashMap<>();
        params.put("username", username);
        // The password is sent as the MD5 digest of the trimmed text from StringUtil.getMD5Str,
        // never as plain text.
        params.put("password", StringUtil.getMD5Str(psw));
        Subscription apiLogIn = api.getLogIn(params, new BaseSubscribe<String>() {
            @Override
            public void onSuccess(String obj) {
                Log.d("普通用户登录", "onSuccess: " + obj);
            }

            // The outcome is handled in onNext after super.onNext, not in onSuccess. The reply
            // must carry "code" and "msg". "succ" shows msg and finishes, any other code shows msg
            // only, and a missing field throws JSONException, which is printed without a toast.
            @Override
            public void onNext(String list) {
                super.onNext(list);
                try {
                    Log.d("登录", "onNext: " + list);
                    try {
                        JSONObject jsonObject = new JSONObject(list);
                        String code = jsonObject.getString("code");
                        String msg = jsonObject.getString("msg");
                        if (code.equals("succ")) {
                            Toast.makeText(LogInActivity.this, msg, Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Toast.makeText(LogInActivity.this, msg, Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Log.d("普通用户登录", "onError: " + e.getMessage());
            }
        });
        subscription.add(apiLogIn);
    }

    private void getMsgLogin(String mobile, String captcha) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("captcha", captcha);
        Subscription mobileLogin = api.getMobileLogin(params, new BaseSubscribe<String>() {
            @Override
            public void onSuccess(String obj) {
                Log.d("验证短信验证码登录", "onSuccess: " + obj);

            }

            @Override
            public void onNext(String list) {
                super.onNext(list);
                try {
                    JSONObject jsonObject = new JSONObject(list);
                    String e = jsonObject.getString("e");
                    String m = jsonObject.getString("m");
                    // When e equals "9999", the countdown starts and the screen finishes. Either
                    // way the server's m text is shown as a toast.
                    if (e.equals("9999")) {
                        time.start();
                        finish();
                    }
                    Toast.makeText(LogInActivity.this, m, Toast.LENGTH_SHORT).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        subscription.add(mobileLogin);
    }

    private void getCode(String phone) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", phone);
        // request signature: md5(salt + md5(phone))
        params.put("k", StringUtil.getMD5Str("YOUR_SIGN_SALT" + StringUtil.getMD5Str(phone)));
        Subscription apiMsgMobile = api.getMsgMobile(params, new BaseSubscribe<String>() {
            @Override
            public void onSuccess(String obj) {
                Log.d("测试验证码", "onSuccess: " + obj.toString());
            }

            @Override
            public void onNext(String list) {
                super.onNext(list);
                try {
                    JSONObject jsonObject = new JSONObject(list);
                    String e = jsonObject.getString("e");
                    String m = jsonObject.getString("m");
                    // Only e equal to "9999" starts the 60-second lockout. Any other reply just
                    // shows m, and the code button stays clickable for another attempt.
                    if (e.equals("9999")) {
                        time.start();
                    }
                    Toast.makeText(LogInActivity.this, m, Toast.LENGTH_SHORT).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        subscription.add(apiMsgMobile);
    }

}
