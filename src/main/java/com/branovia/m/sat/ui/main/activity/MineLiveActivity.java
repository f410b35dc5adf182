/*
 * Shows the "my learning" sub-menu entries passed in by the caller as a list bound to a
 * RecyclerView. Each row shows a red dot when its mark is not "0", and a title holding "|" is
 * split into a main label and a visible tag.
 */
package com.branovia.m.sat.ui.main.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.branovia.m.sat.R;
import com.branovia.m.sat.api.base.BaseActivity;
import com.branovia.m.sat.databinding.ActivityMineliveBinding;
import com.branovia.m.sat.databinding.ItemMineListviewBinding;
import com.branovia.m.sat.entity.MineMenuEntity;
import com.branovia.m.sat.util.network.HttpUtil;
import com.minimize.android.rxrecycleradapter.RxDataSource;
import com.minimize.android.rxrecycleradapter.SimpleViewHolder;

import java.util.List;

public class MineLiveActivity extends BaseActivity {

    private ActivityMineliveBinding binding;
    private String TAG = "我的学习页面";
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this, R.layout.activity_minelive);
        initUi();
    }

    @Override
    protected void onNetworkConnected(HttpUtil.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }


    private void initUi() {
        // The list arrives as a Serializable extra under the key "MineLiveActivity" and is cast
        // unchecked to the SubBean list type.
        List<MineMenuEntity.DataBean.MenusBean.SubBean> subBeen = (List<MineMenuEntity.DataBean.MenusBean.SubBean>) getIntent().getSerializableExtra("MineLiveActivity");
        binding.head.generalatyMiddle.setText("我的学习");
        new RxDataSource<>(subBeen)
                .repeat(1)
                .bindRecyclerView(binding.Content, R.layout.item_mine_listview)
                .subscribe(vh -> {
                    ItemMineListviewBinding vhBinding = (ItemMineListviewBinding) ((SimpleViewHolder) vh).getViewDataBinding();
                    MineMenuEntity.DataBean.MenusBean.SubBean subBean = (MineMenuEntity.DataBean.MenusBean.SubBean) ((SimpleViewHolder) vh).getItem();
                    // Any mark other than "0", including null, shows the red dot.
                    if (!"0".equals(subBean.getMark())) {
                        vhBinding.nextTvRedCircle.setVisibility(View.VISIBLE);
                    } else {
                        vhBinding.nextTvRedCircle.setVisibility(View.GONE);
                    }
                    String title = subBean.getTitle();
                    if (title.contains("|")) {
                        // The pipe is escaped because split takes a regex. For example,
                        // "Course|New" puts "Course" in tv and shows "New" as the tag, while a
                        // title without a pipe hides the tag.
                        String[] titleArray = title.split("\\|");
                        vhBinding.tv.setText(titleArray[0]);
                        vhBinding.tvNextAtyTag.setText(titleArray[1]);
                        vhBinding.tvNextAtyTag.setVisibility(View.VISIBLE);
                    } else {
                        vhBinding.tv.setText(title);
                        vhBinding.tvNextAtyTag.setVisibility(View.GONE);
                    }
                });

    }

}
