/*
 * Inflates activity_pay through data binding and then calls initUi, which has an empty body, as do
 * the network callbacks that BaseActivity requires.
 */
package com.branovia.m.sat.ui.main.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.branovia.m.sat.R;
import com.branovia.m.sat.api.base.BaseActivity;
import com.branovia.m.sat.databinding.ActivityPayBinding;
import com.branovia.m.sat.util.network.HttpUtil;

public class PayActivity extends BaseActivity {
    private ActivityPayBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this, R.layout.activity_pay);
        initUi();
    }

    @Override
    protected void onNetworkConnected(HttpUtil.NetType type) {
    }

    @Override
    protected void onNetworkDisConnected() {

    }

    /**
     * Called once from onCreate after the binding has been set.
     */
    private void initUi() {

    }
}
