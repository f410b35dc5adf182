/*
 * Fetches an order list from the "url" intent extra and shows it in a ListView. onSuccess stores
 * the raw response in resultString, and onNext parses that field: a response without a "data" key
 * only makes the list visible, an empty parsed list shows both the list and the txt view, and a
 * non-empty one gets a Myorderaty_adapter. The header title is set only when a URL was given.
 * Long-pressing an order whose status is "close" shows a toast.
 */
package com.branovia.m.sat.ui.main.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.branovia.m.sat.R;
import com.branovia.m.sat.api.base.BaseActivity;
import com.branovia.m.sat.api.net.BaseSubscribe;
import com.branovia.m.sat.constant.mine.MyOrderInfo;
import com.branovia.m.sat.constant.mine.MyorderAnalysis;
import com.branovia.m.sat.constant.mine.Myorderaty_adapter;
import com.branovia.m.sat.databinding.ActivityMineorderBinding;
import com.branovia.m.sat.util.constant.StringUtil;
import com.branovia.m.sat.util.network.HttpUtil;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;

/**
 * 我的钱包,我的订单界面
 */
public class MyOrderActivity extends BaseActivity {
    private ArrayList<MyOrderInfo> arrayList;
    private Myorderaty_adapter orderadapter;

    private ActivityMineorderBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_mineorder);
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            Subscription data = api.getTest(url, new BaseSubscribe<String>() {
                @Override
                public void onSuccess(String result) {
                    Log.d("充值页面", "onSuccess: " + result);
                    // onNext parses this field rather than its s argument, so it depends on
                    // onSuccess having stored the response before super.onNext returns.
                    resultString = result;
                }

                @Override
                public void onNext(String s) {
                    super.onNext(s);
                    try {
                        // The emptiness check is made on s, while the JSON is read from
                        // resultString.
                        if (StringUtil.isNotEmpty(s)) {
                            // A response that does not parse as JSON throws JSONException, which
                            // is printed below and leaves the view as it was.
                            if (!new JSONObject(resultString).has("data")) {
                                if (binding.myorderatyLv.getVisibility() == View.GONE) {
                                    binding.myorderatyLv.setVisibility(View.VISIBLE);
                                }
                            } else {
                                arrayList = MyorderAnalysis.getMyorderdata(resultString);
                                // An empty parsed list shows the list and the txt view and sets no
                                // adapter.
                                if (arrayList.size() <= 0) {
                                    if (binding.myorderatyLv.getVisibility() == View.GONE) {
                                        binding.myorderatyLv.setVisibility(View.VISIBLE);
                                    }
                                    if (binding.txt.getVisibility() == View.GONE) {
                                        binding.txt.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    orderadapter = new Myorderaty_adapter(arrayList, MyOrderActivity.this);
                                    binding.myorderatyLv.setAdapter(orderadapter);
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
            subscription.add(data);
            // The title is set only when a URL was given; without one no request is made and the
            // title is left unchanged.
            binding.head.generalatyMiddle.setText("我的订单");
        }
        binding.myorderatyLv.setOnItemLongClickListener((parent, view, position, id) -> {
            // Only an order whose status is "close" shows the toast; the listener returns true in
            // every case, so each long press is consumed.
            if ("close".equals(((MyOrderInfo) binding.myorderatyLv.getAdapter().getItem(position)).getStatus())) {
                Toast.makeText(MyOrderActivity.this, "该订单已关闭", Toast.LENGTH_SHORT).show();

            }
            return true;
        });
    }

    @Override
    protected void onNetworkConnected(HttpUtil.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    /**
     * Holds the last raw response that onSuccess stored, and it is read by onNext.
     */
    private String resultString;
}
