/*
 * Shows an order-confirmation screen for a logged-in user: it fetches an order record from the
 * "url" intent extra, lists its sub-items and wires buttons for payment and coupon choice. Network
 * callbacks only post a message to mHandler, and its case 0 does all the view binding. Tapping a
 * list item, or returning from ReNewOrdCoupActivity with result code 4, calls initUi again with a
 * new URL, so the screen refreshes in place. The pay button requests a buy URL; when the reply's
 * "e" is "9999", its "payurl" and the stored from/fromUrl are passed to the WXPayEntryActivity
 * target and this screen finishes.
 */
package com.branovia.m.sat.ui.main.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;

import com.branovia.m.sat.R;
import com.branovia.m.sat.api.base.BaseActivity;
import com.branovia.m.sat.api.net.BaseSubscribe;
import com.branovia.m.sat.databinding.ActivityOrdercouponBinding;
import com.branovia.m.sat.databinding.ItemOrdercouponBinding;
import com.branovia.m.sat.entity.OrderCouponEntity;
import com.branovia.m.sat.util.constant.JPushConstant;
import com.branovia.m.sat.util.cookie.CookieUtil;
import com.branovia.m.sat.util.network.HttpUtil;
import com.minimize.android.rxrecycleradapter.RxDataSource;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;

public class OrderCouponActivity extends BaseActivity {
    private String TAG = "OrderCouponActivity";
    ActivityOrdercouponBinding binding;
    /**
     * url holds the first URL loaded from the intent, and onBackPressed tests it; from and fromUrl
     * are passed unchanged to the pay screen and to back navigation.
     */
    private String url, from, fromUrl;

    /**
     * Built without an explicit Looper, so it binds to the thread that constructs the activity,
     * and view updates in handleMessage run on that thread rather than on the network callback's
     * thread.
     */
    private Handler mHandler=new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 0:
                    OrderCouponEntity orderCouponEntity=(OrderCouponEntity) msg.obj;
                    List<OrderCouponEntity.SubBean> sub = orderCouponEntity.getSub();
                    // Binds the sub list to binding.Content with one item_ordercoupon row per
                    // entry, filling title, a "¥ "-prefixed price and the description.
                    new RxDataSource<>(sub)
                            .repeat(1).bindRecyclerView(binding.Content, R.layout.item_ordercoupon)
                            .subscribe(holder -> {
                                ItemOrdercouponBinding itemBinding=(ItemOrdercouponBinding) holder.getViewDataBinding();
                                OrderCouponEntity.SubBean bean=(OrderCouponEntity.SubBean) holder.getItem();
                                itemBinding.tvTitle.setText(bean.getTitle());
                                itemBinding.price.setText("¥ "+bean.getPrice());
                                itemBinding.desc.setText(bean.getDesc());
                                // An active value of "1" marks the row with the chosen drawable;
                                // any other value gives a flat grey background.
                                if(bean.getActive().equals("1")){
                                   itemBinding.choseTv.setBackgroundResource(R.drawable.querendingdan_choose);
                                }else{
                                   itemBinding.choseTv.setBackgroundColor(0xFFDDDDDD);
                                }
                            });
                    // The coupon name is looked up only when a promotion id is set; if several
                    // entries match, the last one's name stays, and if none match, the label keeps
                    // its earlier text.
                    if(orderCouponEntity.getPromotion_id().length()>0){
                        List<OrderCouponEntity.PromotionListBean> pro = orderCouponEntity.getPromotion_list();
                    for(int i =0 ;i < pro.size();i++){
                        if(pro.get(i).getId().equals(orderCouponEntity.getPromotion_id())){
                            binding.orderatyTvCouponname.setText(pro.get(i).getName());
                        }
                    }
                    }
                    binding.orderatyRlChosecoupon.setVisibility(View.VISIBLE);

                    binding.head.generalatyMiddle.setText("确认订单");
                    binding.orderatyBtCommit.setVisibility(View.VISIBLE);
                    // For example, a price of "99" gives the label "确认支付99元".
                    binding.orderatyBtCommit.setText("确认支付"+orderCouponEntity.getPrice()+"元");

                    binding.orderatyBtCommit.setOnClickListener(v->{
                        getBuyUrl(orderCouponEntity.getBuyurl());
                    });
                    binding.orderatyRlChosecoupon.setOnClickListener(v->{
                        // Posts the current entity on the inherited rxBus before opening the
                        // coupon picker with request code 4, the same code onActivityResult
                        // checks.
                        rxBus.post(orderCouponEntity);
                        Intent intent=new Intent(OrderCouponActivity.this, ReNewOrdCoupActivity.class);
                        OrderCouponActivity.this.startActivityForResult(intent,Integer.parseInt("4"));
                    });
                    // Each handled message rebinds these listeners; an item tap reloads the screen
                    // from that sub-item's URL, using the sub list captured from this message.
                    binding.Content.setOnItemClickListener((familiarRecyclerView, view, i) -> {
                        String url=sub.get(i).getUrl();
                        initUi(url);
                    });
                    break;
            }
        }
    };
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding must exist before any handler message arrives, because handleMessage writes
        // straight into it.
        binding= DataBindingUtil.setContentView(this, R.layout.activity_ordercoupon);
        CookieUtil cookieUtil=new CookieUtil(this);
        // A user who is not logged in is routed through JPushConstant with "4025", and this screen
        // closes without fetching anything.
        if (cookieUtil.isLogIn()) {
            url=getIntent().getStringExtra("url");
            from=getIntent().getStringExtra("from");
            fromUrl=getIntent().getStringExtra("fromUrl");
            initUi(url);
        }else{
            JPushConstant.startIntent(this, "4025");
            finish();
        }
    }

    @Override
    protected void onNetworkConnected(HttpUtil.NetType type) {
    }

    @Override
    protected void onNetworkDisConnected() {

    }

    final void initUi(String url) {

        // Only a response whose e is "9999" is forwarded to the handler; any other code is logged
        // and dropped.
        Subscription subscription1= api.getOrderCoupon(url, new BaseSubscribe<OrderCouponEntity>() {
            @Override
            public void onSuccess(OrderCouponEntity orderCouponEntity) {
                Log.d(TAG, "onSuccess: "+orderCouponEntity.getE());
                if(orderCouponEntity.getE().equals("9999")){
                    Message msg=mHandler.obtainMessage();
                    msg.what=0;
                    msg.obj=orderCouponEntity;
                    mHandler.sendMessage(msg);
                }
            }
        });
        // Added to the inherited subscription container together with every other request this
        // screen makes.
        subscription.add(subscription1);
    }

    final  void getBuyUrl(String url) {
        // The reply is read as a raw string: onSuccess only logs it, and the parsing happens in
        // onNext after the base handling.
        Subscription subscription1 = api.getTest(url, new BaseSubscribe<String>() {
            @Override
            public void onSuccess(String s) {
                Log.d(TAG, "onSuccess: "+s);
            }

            @Override
            public void onNext(String s) {
                super.onNext(s);
                try {
                    JSONObject jsonObject=new JSONObject(s);
                    String e=jsonObject.optString("e");
                    if("9999".equals(e)){
                        JSONObject r = jsonObject.optJSONObject("r");
                        String buyUrl = r.optString("payurl");
                        JPushConstant.startIntent(OrderCouponActivity.this, "WXPayEntryActivity",
                                "url", buyUrl, "from", from, "fromUrl", fromUrl);
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        subscription.add(subscription1);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed; when a URL was loaded, it also starts the screen named
        // by from with fromUrl as its "url" extra.
        if(url != null){
            Log.d(TAG, "onBackPressed: ");
            JPushConstant.startIntent(this, from, "url", fromUrl);
            finish();
        }else{
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request and result codes must be 4; the returned "url" extra then reloads the
        // order with the chosen coupon.
        if(requestCode==Integer.parseInt("4")){
            if(resultCode==Integer.parseInt("4")){
                String url = data.getStringExtra("url");
                initUi(url);
            }
        }
    }
}
