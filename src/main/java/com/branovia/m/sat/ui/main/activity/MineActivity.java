package com.branovia.m.sat.ui.main.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.branovia.m.sat.R;
import com.branovia.m.sat.api.base.BaseActivity;
import com.branovia.m.sat.ui.main.fragment.HomeMineFragment;

/**
 * The logged-in "mine" page opened from the home header; HomeMineFragment holds the page, so this
 * screen only hosts it.
 */
public class MineActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine);
        // After a recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.mine_container, new HomeMineFragment())
                    .commit();
        }
    }
}
