/*
 * Two-button screen for checking the stored login state. The first button clears every entry in
 * the "cookie" preferences and empties the text view. The second button builds a CookieUtil and,
 * when isLogIn() is true, shows its id, user name and avatar on three lines, and otherwise shows
 * "未登录". Pressing back opens RecommendActivity and closes this screen.
 */
package com.branovia.m.sat.ui.main.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.branovia.m.sat.R;
import com.branovia.m.sat.api.base.BaseActivity;
import com.branovia.m.sat.databinding.ActivityTestBinding;
import com.branovia.m.sat.util.cookie.CookieUtil;
import com.branovia.m.sat.util.network.HttpUtil;

public class TestActivity extends BaseActivity {

    String cookie = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityTestBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_test);
        binding.button1.setOnClickListener((v -> {
            // 清空cookie
            SharedPreferences pp2 = getSharedPreferences("cookie", 0);
            SharedPreferences.Editor prefsWriter2 = pp2.edit();
            prefsWriter2.clear();
            // commit() writes at once, so a later tap on button2 reads the already-cleared
            // preferences.
            prefsWriter2.commit();
            binding.test.setText("");
            cookie = null;
        }));
        binding.button2.setOnClickListener((v -> {
            SharedPreferences pp = getSharedPreferences("cookie", 0);
            // Stores the string form of the whole preferences map. The login decision itself comes
            // from CookieUtil.isLogIn().
            cookie = pp.getAll().toString();
            if (cookie != null) {
                CookieUtil util = new CookieUtil(this);
                if (util.isLogIn()) {
                    binding.test.setText(util.getId()+"\n"+util.getUserName()+"\n"+util.getAvatar());
                }else {
                    binding.test.setText("未登录");
                }
            }else {
                binding.test.setText("未登录");
            }

        }));
    }

    @Override
    protected void onNetworkConnected(HttpUtil.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, RecommendActivity is started and this activity
        // finishes.
        startActivity(new Intent(this, RecommendActivity.class));
        finish();
    }
}
