/*
 * An activity with no content of its own: onCreate only calls the base implementation, both
 * network callbacks do nothing, and the public wordKey field is never assigned in this class.
 */
package com.branovia.m.sat.ui.main.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.branovia.m.sat.api.base.BaseActivity;
import com.branovia.m.sat.constant.vitamio.word.WordKey;
import com.branovia.m.sat.util.network.HttpUtil;

public class ModularTestActivity extends BaseActivity {

    public WordKey wordKey;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    protected void onNetworkConnected(HttpUtil.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

}
