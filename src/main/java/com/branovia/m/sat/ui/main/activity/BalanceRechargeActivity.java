/*
 * Shows the user's account balance and starts a recharge. The balance is fetched from the url
 * passed in the launching intent, in onCreate and again on each onResume, while a progress dialog
 * is shown, and the reply fills the money label. The recharge button turns the typed amount into a
 * payment-page address and opens the payment activity, passing this screen's url as fromUrl. A
 * touch on the screen closes the soft keyboard.
 */
package com.branovia.m.sat.ui.main.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.branovia.m.sat.R;
import com.branovia.m.sat.api.base.BaseActivity;
import com.branovia.m.sat.api.net.BaseSubscribe;
import com.branovia.m.sat.util.network.HttpUtil;
import com.branovia.m.sat.wxapi.WXPayEntryActivity;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;

/**
 * 我的余额
 */

public class BalanceRechargeActivity extends BaseActivity implements View.OnClickListener {
    private  TextView tv_head_title,tv_money;
    private  Button bt_commit;
    private  EditText et_recharge;
    /**
     * Address of the balance request, taken from the "url" extra; every reload reuses it and it is
     * forwarded as fromUrl.
     */
    private String url;
    private ProgressDialog progressdialog;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balancerecharge);
        tv_head_title=(TextView)findViewById(R.id.generalaty_middle);
        tv_money=(TextView)findViewById(R.id.mybalanceaty_tv_money);
        bt_commit=(Button)findViewById(R.id.mybalanceaty_layout_payment);
        et_recharge=(EditText)findViewById(R.id.mybalanceaty_tv_recharge);
        url=getIntent().getStringExtra("url");
        progressdialog=getProgress(this);
        // The dialog is dismissed in getdata's onNext, for both an empty and a non-empty reply.
        progressdialog.show();
        getdata(url);
        addListener();
    }

    @Override
    protected void onStart() {
        super.onStart();
        tv_head_title.setText("我的余额");
    }

    @Override
    protected void onNetworkConnected(HttpUtil.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }
    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to the screen, so a balance changed while away is shown again.
        progressdialog.show();
        getdata(url);
    }

    private void addListener() {
        bt_commit.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.mybalanceaty_layout_payment:
                String balance=et_recharge.getText().toString().trim();
                // Only an empty trimmed entry is rejected; any other text, e.g. "50", is appended
                // unchanged as the amount parameter of the payment address.
                if("".equals(balance)){
                    Toast.makeText(this,"请输入金额",Toast.LENGTH_SHORT).show();
                }else{
                    Intent intent=new Intent(this, WXPayEntryActivity.class);
                    StringBuffer buffer=new StringBuffer();
                    buffer.append("https://v.edu-pay.example/payment/mconfirm/?amount=");
                    buffer.append(balance);
                    intent.putExtra("url",buffer.toString());
                    // Identify this screen by name and carry its balance url to the payment
                    // activity.
                    intent.putExtra("from","BalanceRechargeActivity");
                    intent.putExtra("fromUrl",url);
                    startActivity(intent);
                }

                break;
        }
    }
    private void getdata(String url) {
        Subscription sat=api.getResultString(url, new BaseSubscribe<String>() {
            @Override
            public void onSuccess(String res) {

            }

            @Override
            public void onNext(String s) {
                super.onNext(s);
                if(!TextUtils.isEmpty(s)){
                    try {
                        // Dismissed before parsing, so the dialog closes even when the reply is
                        // not valid JSON.
                        progressdialog.dismiss();
                        JSONObject jsonObject=new JSONObject(s);
                        // The money label changes only when field e equals the string "9999"; any
                        // other value leaves the old text, and a missing e or money field throws
                        // and is printed.
                        if("9999".equals(jsonObject.get("e"))){
                            String money=jsonObject.getString("money");
                            tv_money.setText(money);
                        }
                    }catch (JSONException e){
                        e.printStackTrace();
                    }
                }else{
                    progressdialog.dismiss();
                    Toast.makeText(BalanceRechargeActivity.this,"数据获取失败",Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Kept in the inherited subscription collection along with the activity's other requests.
        subscription.add(sat);
    }
    //点击立刻关闭软键盘
    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Only ACTION_DOWN hides the keyboard, and only when a view has focus and is
                // attached to a window; the event still goes on to the default handling.
                if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                    inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 2);
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(motionEvent);
    }
    /**
     * 提供进度条
     */
    public static ProgressDialog getProgress(Context context) {
        // The dialog is only built here with a loading message; the caller decides when to show
        // and dismiss it.
        ProgressDialog dialog = new ProgressDialog(context,0);
        dialog.setMessage("努力加载中...");
        return dialog;
    }
}
