package com.branovia.m.sat.constant.setting;

import android.os.Bundle;

import com.branovia.m.sat.ui.main.activity.CommonWebActivity;

/**
 * The "app list" page of the settings: the web page at the "URL" extra, shown by the common web
 * screen.
 */
public class RecommendAty extends CommonWebActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra(URLADDR, getIntent().getStringExtra("URL"));
        getIntent().putExtra(TITLE, "应用推荐");
        super.onCreate(savedInstanceState);
    }
}
