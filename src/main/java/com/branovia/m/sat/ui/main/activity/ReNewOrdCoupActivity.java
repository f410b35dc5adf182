/*
 * Shows a list of coupons, filled from one of two sources chosen in onCreate. If the launching
 * intent carries a "url" extra, showUi fetches a JSON string through api.getTest, parses it with
 * Gson into ReNewOrdCoupBean and binds each DataBean to the item layout. Otherwise initUi takes an
 * OrderCouponEntity from rxBus and binds its promotion list. In both paths a missing or empty list
 * shows mycouponTvMsg instead of rows. Only the rxBus path handles taps, returning a url built for
 * the chosen promotion with result code 4.
 */
package com.branovia.m.sat.ui.main.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.branovia.m.sat.R;
import com.branovia.m.sat.api.base.BaseActivity;
import com.branovia.m.sat.api.net.BaseSubscribe;
import com.branovia.m.sat.databinding.ActivityRenewordcoupBinding;
import com.branovia.m.sat.databinding.ItemRenewordcoupBinding;
import com.branovia.m.sat.entity.OrderCouponEntity;
import com.branovia.m.sat.entity.ReNewOrdCoupBean;
import com.branovia.m.sat.util.network.HttpUtil;
import com.minimize.android.rxrecycleradapter.RxDataSource;

import java.util.List;

import rx.Subscription;

public class ReNewOrdCoupActivity extends BaseActivity {
    String TAG = "优惠券页面";
    ActivityRenewordcoupBinding binding;
    /**
     * Set by the rxBus callback in initUi, then read by the list setup and later by the item click
     * listener.
     */
    private OrderCouponEntity entity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ADJUST_PAN pans the window instead of resizing it when the soft keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_renewordcoup);
        // A non-null extra selects the network path; null selects the rxBus entity.
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            //有url 请求网络接口
            showUi(url);
        } else {
            initUi();
        }

    }

    /**
     * This screen takes no action when the network comes back.
     */
    @Override
    protected void onNetworkConnected(HttpUtil.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    private void showUi(String url) {
        // The returned Subscription is added to the shared subscription container after the call
        // is set up.
        Subscription test = api.getTest(url, new BaseSubscribe<String>() {
            @Override
            public void onSuccess(String s) {
                Log.d(TAG, "onSuccess: ");
            }

            @Override
            public void onNext(String o) {
                // Parsing and binding happen here; onSuccess only logs.
                super.onNext(o);
                if (o != null) {
                    Gson gson = new Gson();
                    // Malformed JSON makes fromJson throw JsonSyntaxException.
                    ReNewOrdCoupBean reNewOrdCoupBean = gson.fromJson(o, ReNewOrdCoupBean.class);
                    binding.head.generalatyMiddle.setText("我的优惠券");
                    List<ReNewOrdCoupBean.DataBean> data = reNewOrdCoupBean.getData();
                    if (data != null) {
                        for (int i = 0; i < data.size(); i++) {
                            Log.d(TAG, "onNext: " + data.get(i).toString());
                        }
                    }
                    //有数据 隐藏空数据页面
                    if (data != null && data.size() > 0) {
                        binding.mycouponTvMsg.setVisibility(View.GONE);
                        RxDataSource<ReNewOrdCoupBean.DataBean> dataSource = new RxDataSource<>(data);
                        dataSource.repeat(1)
                                .bindRecyclerView(binding.mycouponLv, R.layout.item_renewordcoup)
                                .subscribe(holder -> {
                                    ItemRenewordcoupBinding itemRenewordcoupBinding = (ItemRenewordcoupBinding) holder.getViewDataBinding();
                                    ReNewOrdCoupBean.DataBean dataBean = (ReNewOrdCoupBean.DataBean) holder.getItem();
                                    itemRenewordcoupBinding.mycouponadapterTvPrice.setText(dataBean.getDiscount());
                                    itemRenewordcoupBinding.unit.setText(dataBean.getUnit());
                                    itemRenewordcoupBinding.mycouponadapterTvName.setText(dataBean.getProduct());
                                    itemRenewordcoupBinding.condition.setText(dataBean.getCondition());
                                    itemRenewordcoupBinding.mycouponadapterTvExpire.setText(dataBean.getExpiretime());

                                });

                    } else {//没有数据

                        binding.mycouponTvMsg.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        subscription.add(test);
    }


    private void initUi() {
        // The subscribe callback sets this.entity, and the check below reads it straight
        // afterwards, so the entity must be delivered during subscribe, as a sticky or synchronous
        // event would be.
        Subscription subscription = rxBus.toObservable(OrderCouponEntity.class)
                .subscribe(entity -> this.entity = entity);
        this.subscription.add(subscription);
        binding.head.generalatyMiddle.setText("我的优惠券");

        if (entity.getPromotion_list() != null && entity.getPromotion_list().size() > 0) { //有优惠券
            binding.mycouponTvMsg.setVisibility(View.GONE);
            RxDataSource<OrderCouponEntity.PromotionListBean> dataSource = new RxDataSource<>(entity.getPromotion_list());

            dataSource.repeat(1)
                    .bindRecyclerView(binding.mycouponLv, R.layout.item_renewordcoup)
                    .subscribe(holder -> {

                        ItemRenewordcoupBinding itemRenewordcoupBinding = (ItemRenewordcoupBinding) holder.getViewDataBinding();
                        OrderCouponEntity.PromotionListBean dataBean = (OrderCouponEntity.PromotionListBean) holder.getItem();
                        itemRenewordcoupBinding.mycouponadapterTvPrice.setText(dataBean.getDiscount());
                        itemRenewordcoupBinding.unit.setText(dataBean.getUnit());
                        itemRenewordcoupBinding.mycouponadapterTvName.setText(dataBean.getProduct());
                        itemRenewordcoupBinding.condition.setText(dataBean.getCondition());
                        // Unlike the network path, the expiry is prefixed with a "valid until"
                        // label.
                        itemRenewordcoupBinding.mycouponadapterTvExpire.setText("有效期至: " + dataBean.getExpire());

                    });
            binding.mycouponLv.setOnItemClickListener((parent, view, position) -> {

                // Positions are checked against the same promotion list that backs the rows, so an
                // out-of-range tap does nothing.
                if (position < entity.getPromotion_list().size()) {
                    OrderCouponEntity.PromotionListBean promotionListBean = entity.getPromotion_list().get(position);
                    Intent intent = new Intent();
                    // When no sub entry is active, getUrl returns null and the tap is ignored
                    // without finishing.
                    String url = getUrl(entity.getSub());
                    if (url == null) {
                        return;
                    }
                    String name = promotionListBean.getName();
                    // For example, url "a?x=1", id 7 and enname "vip" give
                    // "a?x=1&promotion_id=7&promotion_enname=vip", with the values appended
                    // unencoded.
                    String newUrl = url + "&promotion_id=" + promotionListBean.getId() + "&promotion_enname=" + promotionListBean.getEnname();

                    intent.putExtra("url", newUrl);
                    intent.putExtra("name", name);
                    // The caller receives result code 4 with the "url" and "name" extras, and the
                    // activity then closes.
                    setResult(Integer.parseInt("4"), intent);
                    finish();

                }
            });

        } else {

            binding.mycouponTvMsg.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Returns the url of the first entry whose active value equals "1", or null if there is none.
     * For example, active values "0", "1", "1" pick the second entry, and an empty list returns
     * null.
     */
    public String getUrl(List<OrderCouponEntity.SubBean> list) {
        String url = null;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getActive().equals("1")) {
                url = list.get(i).getUrl();
                break;
            }
        }
        return url;
    }

    private void checkCouponcode() {

    }
}
