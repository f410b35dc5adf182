/*
 * Shows a coin shop for a logged-in user: a focus banner image plus a two-column, non-scrolling
 * grid of goods, each opening its detail page. initUi, called once from onCreate, checks the login
 * first; without one it calls JPushConstant.startIntent with "4025" and finishes. With a login it
 * requests the shop data and adds the request to the inherited subscription collection. The
 * banner, grid and exchange-record button are filled and wired only inside onNext once a response
 * arrives, while the credit button is wired straight away.
 */
package com.branovia.m.sat.ui.main.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;

import com.branovia.m.sat.R;
import com.branovia.m.sat.api.base.BaseActivity;
import com.branovia.m.sat.api.net.BaseSubscribe;
import com.branovia.m.sat.constant.shopping.CargoDetailAty;
import com.branovia.m.sat.constant.shopping.ExchangeRecordAty;
import com.branovia.m.sat.constant.shopping.MyCreditAty;
import com.branovia.m.sat.databinding.ActivityMineshopBinding;
import com.branovia.m.sat.databinding.ShopgvviewBinding;
import com.branovia.m.sat.entity.MyShopEntity;
import com.branovia.m.sat.util.constant.JPushConstant;
import com.branovia.m.sat.util.cookie.CookieUtil;
import com.branovia.m.sat.util.network.HttpUtil;
import com.jakewharton.rxbinding.view.RxView;
import com.minimize.android.rxrecycleradapter.RxDataSource;
import com.squareup.picasso.Picasso;

import java.util.concurrent.TimeUnit;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class MineShopActivity extends BaseActivity {
    ActivityMineshopBinding binding;
    String TAG = "贵学币商城";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_mineshop);
        initUi();
    }

    @Override
    protected void onNetworkConnected(HttpUtil.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    private void initUi() {
        CookieUtil cookieUtil = new CookieUtil(this);
        if (!cookieUtil.isLogIn()) {
            JPushConstant.startIntent(this, "4025");
            finish();
        } else {
            Subscription api_shop = api.getApiShop(new BaseSubscribe<MyShopEntity>() {
                @Override
                public void onSuccess(MyShopEntity result) {
                    // This only logs; the screen is built in the onNext override below, which
                    // calls super.onNext first.
                    Log.d(TAG, "onSuccess: " + result);
                }

                @Override
                public void onNext(MyShopEntity e) {
                    super.onNext(e);
                    // Only a non-null response whose getE() equals "9999" fills the screen; any
                    // other response leaves the layout as inflated.
                    if (e != null && e.getE().equals("9999")) {
                        binding.generalatyMiddle.setText("贵学币商城");
                        Picasso.with(getApplicationContext()).load(e.getFocus().getImg()).into(binding.shopIv);
                        // Two columns filled row by row, left to right, so the item at position 3
                        // sits in the second row, second column. canScrollVertically returning
                        // false turns off the grid's own scrolling.
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(MineShopActivity.this.getApplicationContext(), 2, GridLayoutManager.VERTICAL, false) {

                            @Override
                            public boolean canScrollVertically() {
                                return false;
                            }

                        };
                        binding.recyclerView.setLayoutManager(gridLayoutManager);
                        new RxDataSource<>(e.getData())
                                .repeat(1)
                                .bindRecyclerView(binding.recyclerView, R.layout.shopgvview)
                                .subscribe(viewHolder -> {
                                    ShopgvviewBinding shopgvviewBinding = (ShopgvviewBinding)
                                            viewHolder.getViewDataBinding();
                                    MyShopEntity.DataBean item =
                                            (MyShopEntity.DataBean) (viewHolder.getItem());
                                    shopgvviewBinding.title.setText(item.getTitle());
                                    shopgvviewBinding.coin.setText(item.getCoin());
                                    Picasso.with(getApplicationContext()).load(item.getImage()).into(shopgvviewBinding.img);

                                });
                        // The position indexes e.getData(), the same list bound to the grid. A tap
                        // therefore resolves to the item shown in that cell and opens its detail
                        // URL.
                        binding.recyclerView.setOnItemClickListener((familiarRecyclerView, view, position) -> {
                            MyShopEntity.DataBean dataBean = e.getData().get(position);
                            Intent intent = new Intent(MineShopActivity.this, CargoDetailAty.class);
                            intent.putExtra("com.branovia.m.shopping.CargoDetailAty.URL", dataBean.getDetailurl());
                            startActivity(intent);
                        });
                        // A click counts after 300 ms without another; observeOn then brings it
                        // back to the main thread to start the activity.
                        RxView.clicks(binding.changeRecord)
                                .debounce(300, TimeUnit.MILLISECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(a -> {
                                    Intent intent = new Intent();
                                    intent.setClass(MineShopActivity.this, ExchangeRecordAty.class);
                                    intent.putExtra("com.branovia.m.shopping.ExchangeRecordAty.URL", e.getExchangeurl());
                                    startActivity(intent);
                                });
                        RxView.clicks(binding.shopIv)
                                .debounce(300, TimeUnit.MILLISECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(a -> {
                                    // A banner tap passes the focus item's product type and its
                                    // URL, under the key "url", to JPushConstant.startIntent.
                                    JPushConstant.startIntent(MineShopActivity.this, e.getFocus().getProduct_type(), "url", e.getFocus().getUrl());

                                });
                    }
                }
            });
            // Adds the request's Subscription to the inherited subscription collection.
            subscription.add(api_shop);
            // Wired apart from the shop response, so the credit screen opens even if the request
            // fails or returns another code.
            RxView.clicks(binding.myCredit)
                    .debounce(300, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(a -> {
                        startActivity(new Intent().setClass(this, MyCreditAty.class));
                    });

        }
    }
}
