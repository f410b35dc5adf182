/*
 * Runs a checkout screen that loads an order's or a recharge's payment details, lists the payment
 * channels the server offers, and passes the user's choice to WeChat, Alipay or a balance
 * confirmation request. initUi reads url, from and fromUrl from the launching intent and fetches a
 * PayEntity, which is posted to mHandler so the layout is filled and click handlers are set on the
 * main thread. Each channel handler fetches channel data from a server-supplied URL. WeChat
 * results come back through onNewIntent and onResp, while Alipay runs on a worker thread and posts
 * its result to mHandler as SDK_PAY_FLAG. When a flow completes, the activity finishes, first
 * calling JPushConstant.startIntent if both from and fromUrl are set.
 */
package com.branovia.m.sat.wxapi;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.branovia.m.sat.App;
import com.branovia.m.sat.R;
import com.branovia.m.sat.api.base.BaseActivity;
import com.branovia.m.sat.api.net.BaseSubscribe;
import com.branovia.m.sat.databinding.PaymentatyAdapterBinding;
import com.branovia.m.sat.databinding.PaymentorderatyBinding;
import com.branovia.m.sat.entity.PayEntity;
import com.branovia.m.sat.util.constant.JPushConstant;
import com.branovia.m.sat.util.constant.PayResult;
import com.branovia.m.sat.util.network.HttpUtil;
import com.jakewharton.rxbinding.view.RxView;
import com.minimize.android.rxrecycleradapter.RxDataSource;
import com.minimize.android.rxrecycleradapter.SimpleViewHolder;
import com.squareup.picasso.Picasso;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Implements IWXAPIEventHandler so that wxapi.handleIntent in onNewIntent can deliver WeChat
 * callbacks to onReq and onResp.
 */
public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    /**
     * Message code for Alipay results, kept apart from what=0, which carries the PayEntity posted
     * by initUi.
     */
    private static final int SDK_PAY_FLAG = 1;

    private String TAG="WXPayEntryActivity";
    /**
     * 从哪一个页面传递过来的
     */
    String from;
    /**
     * 接口   url
     */
    private String url;
    /**
     * Assigned in onCreate before initUi runs, so mHandler and every network callback can rely on
     * it being set.
     */
    PaymentorderatyBinding binding;
    /**
     * Created and registered in initUi, then used by postWX to send pay requests and by
     * onNewIntent to route WeChat callbacks.
     */
    private IWXAPI wxapi;
    /**
     * 传递的fromurl
     */
    String fromUrl;

    /**
     * Created while the activity is constructed, so it runs on that thread's looper. This lets the
     * network callback and the Alipay worker thread update views safely through it.
     */
    private Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    PayEntity payEntity = (PayEntity) msg.obj;
                    PayEntity.PaymentBean payment = payEntity.getPayment();
                    // For a recharge the balance line is hidden, and otherwise it shows
                    // payment.getBalance().
                    if("BalanceRechargeActivity".equals(from)){
                        binding.paymentorderBalance.setVisibility(View.GONE);
                    }else {
                        binding.paymentorderBalance.setText("账户余额: "+payment.getBalance());
                    }
                    // This text can be overwritten below. With a non-null sdk list it becomes the
                    // remaining amount, and with a non-empty confirm_url it goes back to
                    // order_amt, so when both are present the order amount is what is finally
                    // shown.
                    binding.paymentorderAmount.setText("应付金额: "+payment.getOrder_amt());
                    binding.paymentTvOrdernum.setText(payment.getOrder_id());
                    List<PayEntity.PaymentBean.SdkBean> sdk = payEntity.getPayment().getSdk();
                    // With no channel list, the amount and the list are hidden and paymentSv is
                    // shown instead.
                    if (sdk==null) {
                        binding.paymentorderAmount.setVisibility(View.GONE);
                        binding.Content.setVisibility(View.GONE);
                        binding.paymentSv.setVisibility(View.VISIBLE);
                    }else {
                        binding.paymentorderAmount.setText("需再支付: "+payment.getAmount());
                        if (sdk.size()>0&&sdk!=null){
                            RxDataSource<PayEntity.PaymentBean.SdkBean> rxDataSource=new RxDataSource<>(sdk);
                            // The subscriber runs once per bound row. It loads the icon only when
                            // the string is non-empty, so an empty icon leaves the layout's
                            // default image.
                            rxDataSource.repeat(1).bindRecyclerView(binding.Content, R.layout.paymentaty_adapter)
                                    .subscribe(o -> {
                                        SimpleViewHolder viewHolder = (SimpleViewHolder) o;
                                        PaymentatyAdapterBinding viewDataBinding = (PaymentatyAdapterBinding) viewHolder.getViewDataBinding();
                                        PayEntity.PaymentBean.SdkBean sdkBean = (PayEntity.PaymentBean.SdkBean) viewHolder.getItem();
                                        if (sdkBean.getIcon().length()>0){
                                            Picasso.with(App.getContext()).load(sdkBean.getIcon()).into(viewDataBinding.paymentatyIvPayimg);
                                        }
                                        viewDataBinding.paymentatyTvPayname.setText(sdkBean.getName());
                                    });
                            
                            // The click dispatches on the method of the item at that position.
                            // "weixinpay" and "alipay" each fetch their own item url, "web" only
                            // shows a toast, and any other method does nothing.
                            binding.Content.setOnItemClickListener((familiarRecyclerView, view, position) -> {
                                String method = sdk.get(position).getMethod();
                                if("weixinpay".equals(method)){
                                    Toast.makeText(WXPayEntryActivity.this, "点击了微信支付", Toast.LENGTH_SHORT).show();
                                    postWX(sdk.get(position).getUrl());
                                }
                                if("alipay".equals(method)){
                                    postAlipy(sdk.get(position).getUrl());
                                    Toast.makeText(WXPayEntryActivity.this, "点击了支付宝支付", Toast.LENGTH_SHORT).show();
                                }
                                if("web".equals(method)){
                                    Toast.makeText(WXPayEntryActivity.this, "点击了银行支付", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }else {
                            Toast.makeText(WXPayEntryActivity.this, "数据获取失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                    // A non-empty confirm_url switches to direct confirmation: the channel chooser
                    // is hidden and the pay button calls payOrder with that URL.
                    Log.d("涉及到余额支付", "handleMessage: "+payment.getConfirm_url());
                    if (payment.getConfirm_url()!=null&&payment.getConfirm_url().length()>0){
                        binding.paymentorderChose.setVisibility(View.INVISIBLE);
                        binding.paymentorderBtPayment.setVisibility(View.VISIBLE);
                        binding.paymentorderAmount.setVisibility(View.VISIBLE);
                        binding.paymentorderAmount.setText("应付金额: "+payment.getOrder_amt());
                        // debounce collapses taps within 300 ms into one payOrder call, sent after
                        // the last tap. Because debounce emits on a background scheduler,
                        // observeOn brings the call back to the main thread.
                        RxView.clicks(binding.paymentorderBtPayment)
                                .debounce(300, TimeUnit.MILLISECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(o -> {
                                    payOrder(payment.getConfirm_url());
                                });
                    }
                    break;
                case SDK_PAY_FLAG: {
                    // PayResult parses the raw string returned by PayTask.pay, and its
                    // resultStatus selects one of the three branches below.
                    PayResult payResult = new PayResult((String) msg.obj);
                // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();

                // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Toast.makeText(WXPayEntryActivity.this, "成功啦~", Toast.LENGTH_LONG).show();
                        // finish runs on success in any case, and navigation back through
                        // JPushConstant.startIntent, with fromUrl under key "url", happens only
                        // when both extras were supplied.
                        if(from!=null&&fromUrl!=null){
                            JPushConstant.startIntent(WXPayEntryActivity.this, from, "url", fromUrl);
                        }
                        finish();
                    }
                    else if (TextUtils.equals(resultStatus, "8000")){
						// 该笔订单的支付结果可能会延迟处理，建议商户接口查询订单支付状态，或者等待服务端接收异步通知

                        Toast.makeText(WXPayEntryActivity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();
                    } else {
                        // Any other status leaves the activity open.
                        Toast.makeText(WXPayEntryActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // 5: 微信支付结果
        if (resp.getType() == 5) {
            // Any payment-type response leads here whatever its error code, and other response
            // types are ignored.
            if(from!=null&&fromUrl!=null){
                JPushConstant.startIntent(this, from, "url", fromUrl);
            }
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see the new intent. handleIntent reads the WeChat
        // callback extras from it and calls onReq or onResp.
        setIntent(intent);
        wxapi.handleIntent(intent,this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding must be set before initUi, because initUi and mHandler write to its views.
        binding = DataBindingUtil.setContentView(this, R.layout.paymentorderaty);
        initUi();
    }

    @Override
    protected void onNetworkConnected(HttpUtil.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    private void initUi() {
        // Registration has to happen before postWX calls sendReq on this instance.
        wxapi = WXAPIFactory.createWXAPI(this,null);
        wxapi.registerApp("YOUR_WECHAT_APP_ID");
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        from = intent.getStringExtra("from");
        fromUrl = intent.getStringExtra("fromUrl");
        // The title depends on from. A recharge also hides paymentorderRl and the success view.
        if(!"BalanceRechargeActivity".equals(from)){
            binding.pay.generalatyMiddle.setText("支付订单");
        }else {
            binding.pay.generalatyMiddle.setText("充值");
            binding.paymentorderRl.setVisibility(View.GONE);
            binding.paymentorderatySuccess.setVisibility(View.GONE);

        }
        Log.d("支付页面url", "initUi: "+url);

        // This result is only logged. The screen is filled by the getPay request below, which
        // targets the same url.
        api.getTest(url, new BaseSubscribe<String>() {
            @Override
            public void onSuccess(String response) {
                Log.d("支付页面url", "onSuccess: "+response);
            }
        });
        // Only a response whose e field equals "9999" is forwarded as what=0. Any other response
        // is logged and the layout stays unfilled.
        Subscription pay = api.getPay(url, new BaseSubscribe<PayEntity>() {
            @Override
            public void onSuccess(PayEntity response) {
                Log.d(TAG, "onSuccess: "+response.getE());
                if(response.getE().equals("9999")){
                    Message msg=mHandler.obtainMessage();
                    msg.what=0;
                    msg.obj=response;
                    mHandler.sendMessage(msg);
                }
            }
        });
        // Kept in the subscription collection inherited from BaseActivity, which also holds the
        // later channel requests.
        subscription.add(pay);
    }

    /**
     * Sends the confirm_url request and parses the reply in onNext. The server's "m" field is
     * shown as a toast, then the activity navigates back if possible and finishes. If the JSON is
     * malformed or lacks "m", the exception is only logged and the activity stays open.
     */
    final void payOrder(String url){
        Subscription test = api.getTest(url, new BaseSubscribe<String>() {
            @Override
            public void onSuccess(String response) {
                Log.d("余额支付", "onSuccess: "+response);
            }

            @Override
            public void onNext(String s) {
                super.onNext(s);
                if(s!=null){
                    try {
                        JSONObject jsonObject=new JSONObject(s);
                        String m = jsonObject.getString("m");
                        Toast.makeText(WXPayEntryActivity.this, m, Toast.LENGTH_LONG).show();
                        if(from!=null&&fromUrl!=null){
                            Log.d(TAG, "onNext: "+from+",fromUrl:"+fromUrl);
                            JPushConstant.startIntent(WXPayEntryActivity.this, from, "url", fromUrl);
                        }
                        finish();
                    } catch (Exception e) {
                        Log.d(TAG, "onNext: "+e.getMessage());
                    }

                }
            }
        });
        subscription.add(test);
    }
    /**
     * Expects a JSON reply with appid, partnerid, prepayid, noncestr, sign, timestamp and package,
     * copied into PayReq. A missing key throws JSONException, which shows an error toast, and no
     * request is sent. The outcome arrives later through onNewIntent and onResp.
     */
    final void postWX(String url){
        Log.d("微信支付", "postWX: ");
        Subscription test = api.getTest(url, new BaseSubscribe<String>() {
            @Override
            public void onSuccess(String response) {
                Log.d("微信支付", "onSuccess: "+response);
            }

            @Override
            public void onNext(String s) {
                super.onNext(s);
                try {
                    PayReq request=new PayReq();
                    JSONObject jsonObject=new JSONObject(s);
                    request.appId=jsonObject.getString("appid");
                    request.partnerId=jsonObject.getString("partnerid");
                    request.prepayId=jsonObject.getString("prepayid");
                    request.nonceStr=jsonObject.getString("noncestr");
                    request.sign=jsonObject.getString("sign");
                    request.timeStamp=jsonObject.getString("timestamp");
                    request.packageValue=jsonObject.getString("package");
                    wxapi.sendReq(request);
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(WXPayEntryActivity.this, "微信支付出错", Toast.LENGTH_LONG).show();
                }


            }
        });
        subscription.add(test);
    }

    /**
     * Reads "m", whose value is discarded, and "r", the order string, from the reply. Both keys
     * must exist or getString throws. Any exception is only printed, so the user sees no message.
     */
    final void postAlipy(String url){
        Subscription test = api.getTest(url, new BaseSubscribe<String>() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject=new JSONObject(response);
                    jsonObject.getString("m");
                      final String orderinfo = jsonObject.getString("r");
                       Runnable payRunnable = new Runnable() {

                            @Override
                            public void run() {
                                // PayTask.pay blocks until Alipay returns, which is why it runs on
                                // its own thread. The result string is handed back through
                                // mHandler as SDK_PAY_FLAG.
                                PayTask alipay = new PayTask(WXPayEntryActivity.this);
                                String result = alipay.pay(orderinfo);
                                Message msg = new Message();
                                msg.what = SDK_PAY_FLAG;
                                msg.obj = result;
                                mHandler.sendMessage(msg);
                            }
                        };
                        // 必须异步调用
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        subscription.add(test);
    }
}
