/*
 * Shows a menu list that arrives in the intent as a serializable list under the key
 * "MyBalanceActivity". The login check and the list binding run in onResume, so they repeat each
 * time the screen comes back into view. Each row shows a red dot and an optional tag taken from
 * the item, and a tap opens one of four screens chosen by the item's type, passing the item's api
 * value as the "url" extra.
 */
package com.branovia.m.sat.ui.main.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;

import com.branovia.m.sat.R;
import com.branovia.m.sat.api.base.BaseActivity;
import com.branovia.m.sat.constant.shopping.MyCreditAty;
import com.branovia.m.sat.databinding.ActivityHighwordBinding;
import com.branovia.m.sat.databinding.ItemMineListviewBinding;
import com.branovia.m.sat.entity.MineMenuEntity;
import com.branovia.m.sat.util.constant.JPushConstant;
import com.branovia.m.sat.util.cookie.CookieUtil;
import com.branovia.m.sat.util.network.HttpUtil;
import com.minimize.android.rxrecycleradapter.RxDataSource;
import com.minimize.android.rxrecycleradapter.SimpleViewHolder;

import java.util.List;

public class MyBalanceActivity extends BaseActivity {
    private String TAG = "我的钱包列表页面";
    private ActivityHighwordBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the layout is set here; the data is bound in onResume.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_highword);
    }

    @Override
    protected void onNetworkConnected(HttpUtil.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        CookieUtil cookieUtil = new CookieUtil(this);
        // Checked on every resume; without a login, another screen is opened through JPushConstant
        // and this one closes.
        if (!cookieUtil.isLogIn()) {
            JPushConstant.startIntent(MyBalanceActivity.this, "4025");
            finish();
        } else {
            initUi();

        }
    }

    private void initUi() {
        // Unchecked cast of the serializable extra; the list is expected to hold SubBean items.
        List<MineMenuEntity.DataBean.MenusBean.SubBean> subBeen =
            (List<MineMenuEntity.DataBean.MenusBean.SubBean>) getIntent().
            getSerializableExtra("MyBalanceActivity");
        binding.scroll.setBackgroundColor(getResources().getColor(R.color.white));
        Log.d(TAG, "initUi: " + subBeen);
        binding.txtTitle.setText("我的钱包");
        // The list is bound to the Content recycler view with item_mine_listview rows, and the
        // subscriber receives each SimpleViewHolder as its row is bound.
        new RxDataSource<>(subBeen)
                .repeat(1)
                .bindRecyclerView(binding.Content, R.layout.item_mine_listview)
                .subscribe(o -> {
                    //数据绑定到item的控件上
                    SimpleViewHolder viewHolder = (SimpleViewHolder) o;
                    ItemMineListviewBinding dataBinding = (ItemMineListviewBinding) viewHolder.getViewDataBinding();
                    MineMenuEntity.DataBean.MenusBean.SubBean item = (MineMenuEntity.DataBean.MenusBean.SubBean) viewHolder.getItem();
                    // Any mark other than "0", a null mark included, shows the red dot.
                    if (!"0".equals(item.getMark())) {
                        dataBinding.nextTvRedCircle.setVisibility(View.VISIBLE);
                    } else {
                        dataBinding.nextTvRedCircle.setVisibility(View.GONE);
                    }
                    String title = item.getTitle();
                    // The pipe is escaped because split takes a regular expression; for example
                    // "Balance|New" puts "Balance" in tv and "New" in the visible tag.
                    if (title.contains("|")) {
                        //拆分标题
                        String[] split = title.split("\\|");
                        dataBinding.tv.setText(split[0]);
                        dataBinding.tvNextAtyTag.setText(split[1]);
                        dataBinding.tvNextAtyTag.setVisibility(View.VISIBLE);
                    } else {
                        dataBinding.tv.setText(title);
                        // The tag is hidden explicitly so a reused row does not keep the tag of
                        // the item it showed before.
                        dataBinding.tvNextAtyTag.setVisibility(View.GONE);
                    }
                });
        binding.Content.setOnItemClickListener((parent, view, position) -> {
            //去往下一界面的点击事件
            Intent i;
            // Chooses the target screen from the item's type string; a type not listed here does
            // nothing on tap.
            switch (subBeen.get(position).getType()) {
                case "balance"://钱包
                    i = new Intent(MyBalanceActivity.this, BalanceRechargeActivity.class);
                    i.putExtra("url", subBeen.get(position).getApi());
                    startActivity(i);
                    break;
                case "mycoupon"://我的优惠券
                    i = new Intent(MyBalanceActivity.this, ReNewOrdCoupActivity.class);
                    i.putExtra("url", subBeen.get(position).getApi());
                    startActivity(i);
                    break;
                case "myorder"://我的订单
                    i = new Intent(MyBalanceActivity.this, MyOrderActivity.class);
                    i.putExtra("url", subBeen.get(position).getApi());
                    startActivity(i);
                    break;
                case "mycredit":
                    i = new Intent(MyBalanceActivity.this, MyCreditAty.class);
                    i.putExtra("url", subBeen.get(position).getApi());
                    startActivity(i);
                    break;
            }
        });
    }
}
