/*
 * Bare activity with no layout, no data loading and empty network callbacks; onCreate only calls
 * an empty initUi.
 */
package com.branovia.m.sat.ui.main.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.branovia.m.sat.api.base.BaseActivity;
import com.branovia.m.sat.util.network.HttpUtil;

public class MineBalanceActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initUi();
    }

    /**
     * Empty; onCreate calls it once per creation, after super.onCreate.
     */
    private void initUi() {
    }

    @Override
    protected void onNetworkConnected(HttpUtil.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }
}
