/*
 * Shows the coin balance and exchange history. getData fetches JSON from the URL extra, Gson maps
 * it into exchangeRecordInfo, and drawView rebuilds the list: one inflated row per entry with
 * time, name and amount, or a single placeholder message when there are no entries.
 */
package com.branovia.m.sat.constant.shopping;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.branovia.m.sat.R;
import com.branovia.m.sat.api.base.BaseActivity;
import com.branovia.m.sat.api.net.BaseSubscribe;
import com.branovia.m.sat.databinding.ExchangerecordatyBinding;
import com.branovia.m.sat.util.network.HttpUtil;
import com.branovia.m.sat.util.ui.DisplayUtil;

import java.util.List;

import rx.Subscription;

public class ExchangeRecordAty extends BaseActivity {

    public static final String URL = "com.branovia.m.shopping.ExchangeRecordAty.URL";
    private ExchangeRecordInfo exchangeRecordInfo;
    private ExchangerecordatyBinding binding;
    private String TAG = "ExchangeRecordAty";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.exchangerecordaty);
        getData();
    }

    @Override
    protected void onNetworkConnected(HttpUtil.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    private void getData() {

        Subscription test = api.getTest(getIntent().getStringExtra(URL), new BaseSubscribe<String>() {
            @Override
            public void onSuccess(String s) {
                Log.d(TAG, "onSuccess: ");
            }

            @Override
            public void onNext(String s) {
                super.onNext(s);
                // Only a non-null body is parsed; drawView then reads the stored
                // exchangeRecordInfo.
                if (s != null) {
                    exchangeRecordInfo = new Gson().fromJson(s, ExchangeRecordInfo.class);
                    drawView();
                }
            }
        });
        subscription.add(test);
    }

    private void drawView() {
        binding.head.generalatyMiddle.setText("兑换记录");
        binding.exchangeTvCoin.setText(exchangeRecordInfo.getMycoin());
        // Clearing the container first stops a repeated drawView from adding rows after the old
        // ones.
        binding.exchangeDataLL.removeAllViews();
        List<ExchangeRecordInfo.DataEntity> dataEntityList = exchangeRecordInfo.getData();
        int size = dataEntityList.size();
        for (int i = 0; i < size; i++) {
            View view = getLayoutInflater().inflate(R.layout.exchangerecorditemview, null);
            TextView tvctime = view.findViewById(R.id.tvCtime);
            TextView tvAction = view.findViewById(R.id.tvAction);
            TextView tvAmt = view.findViewById(R.id.tvAmt);
            View lineView = view.findViewById(R.id.line);
            // The first row hides its divider so lines appear only between rows: with three
            // entries, rows two and three each show one.
            if (i == 0) {
                lineView.setVisibility(View.GONE);
            }
            tvAction.setText(dataEntityList.get(i).getName());
            tvctime.setText(dataEntityList.get(i).getCtime());
            tvAmt.setText(dataEntityList.get(i).getAmt());
            binding.exchangeDataLL.addView(view);
        }
        // With no entries, a gray message is added instead. It is aligned to the bottom centre,
        // and its height comes from DisplayUtil.dp2px applied to 60.
        if (size == 0) {
            TextView tv = new TextView(this);
            tv.setText("没有兑换记录");
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tv.setTextColor(getResources().getColor(R.color.percent40OfBlack));
            tv.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dp2px(this, 60));
            binding.exchangeDataLL.addView(tv, lp);
        }
    }
}
