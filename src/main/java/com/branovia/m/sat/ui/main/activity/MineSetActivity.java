/*
 * Shows a settings menu built from entries passed in through the launching intent, and routes a
 * tap on each entry to a matching screen. onCreate only inflates the layout and reads the list.
 * initUi, called from onResume, fills a non-scrolling RecyclerView, attaches the click routing
 * and, for a logged-in user, wires the quit button. The launching intent is kept in a field and
 * reused as the intent for several target screens, so the extras it already carries travel with
 * them. Nothing is bound when the passed list is null or empty.
 */
package com.branovia.m.sat.ui.main.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import com.branovia.m.sat.App;
import com.branovia.m.sat.R;
import com.branovia.m.sat.api.base.BaseActivity;
import com.branovia.m.sat.constant.im.ConnectHelper;
import com.branovia.m.sat.constant.mine.AboutAty;
import com.branovia.m.sat.constant.setting.AlterPhoneNumAty;
import com.branovia.m.sat.constant.setting.RecommendAty;
import com.branovia.m.sat.constant.shopping.BindAccountAty;
import com.branovia.m.sat.databinding.ActivityMineSetBinding;
import com.branovia.m.sat.databinding.ItemMineListviewBinding;
import com.branovia.m.sat.entity.MineMenuEntity;
import com.branovia.m.sat.util.cookie.CookieUtil;
import com.branovia.m.sat.util.network.HttpUtil;
import com.jakewharton.rxbinding.view.RxView;
import com.minimize.android.rxrecycleradapter.RxDataSource;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

public class MineSetActivity extends BaseActivity {

    private ActivityMineSetBinding binding;
    /**
     * Entries read from the "MineSetActivity" extra. This is null when the extra is absent, and
     * initUi treats null like an empty list.
     */
    private List<MineMenuEntity.DataBean.MenusBean.SubBean> subBeen;
    /**
     * The intent that started this screen; the click handler retargets it with setClass for the
     * web, account-binding, phone-change and recommend screens.
     */
    private Intent intent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_mine_set);
        intent = this.getIntent();
        subBeen = (List<MineMenuEntity.DataBean.MenusBean.SubBean>) intent.getSerializableExtra("MineSetActivity");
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
        // initUi runs on every resume rather than once, so the title, list binding, item listener
        // and quit subscription are all set up again each time the screen returns to the
        // foreground.
        initUi();
    }

    private void initUi() {
        binding.head.generalatyMiddle.setText("设置");
        if (subBeen != null && subBeen.size() > 0) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(App.getContext(), LinearLayoutManager.VERTICAL, false) {

                @Override
                public boolean canScrollVertically() {
                    // Returning false stops the list from scrolling vertically on its own.
                    return false;
                }

            };
            binding.Content.setLayoutManager(linearLayoutManager);
            new RxDataSource<>(subBeen)
                    .repeat(1)
                    .bindRecyclerView(binding.Content, R.layout.item_mine_listview)
                    .subscribe(viewHolder -> {
                        ItemMineListviewBinding itemMineListviewBinding = (ItemMineListviewBinding)
                                viewHolder.getViewDataBinding();

                        MineMenuEntity.DataBean.MenusBean.SubBean item =
                                (MineMenuEntity.DataBean.MenusBean.SubBean) (viewHolder.getItem());
                        // Any mark other than the string "0", including a null mark, shows the red
                        // dot; only "0" hides it.
                        if (!"0".equals(item.getMark())) {
                            itemMineListviewBinding.nextTvRedCircle.setVisibility(View.VISIBLE);
                        }else {
                            itemMineListviewBinding.nextTvRedCircle.setVisibility(View.GONE);
                        }
                        String title = item.getTitle();
                        // A title like "Phone|Bound" is split on the pipe (escaped because split
                        // takes a regex), putting "Phone" in tv and "Bound" in the tag view. A
                        // title without a pipe fills tv and hides the tag.
                        if (title.contains("|")) {
                            String[] a = title.split("\\|");
                            itemMineListviewBinding.tv.setText(a[0]);
                            itemMineListviewBinding.tvNextAtyTag.setText(a[1]);
                            itemMineListviewBinding.tvNextAtyTag.setVisibility(View.VISIBLE);
                        } else {
                            itemMineListviewBinding.tv.setText(title);
                            itemMineListviewBinding.tvNextAtyTag.setVisibility(View.GONE);
                        }
                    });
            binding.Content.setOnItemClickListener((familiarRecyclerView, view, position) -> {
                String s = subBeen.get(position).toString();
                Log.d("点击跳转页面", "initUi: " + s);
                // This check does not return, so after the web page opens the switch below still
                // runs on the same entry's type.
                if ("webview".equals(subBeen.get(position).getMethod())) {
                    intent.setClass(this, CommonWebActivity.class);
                    intent.putExtra("com.branovia.m.CommonWebViewAty.URL", subBeen.get(position).getApi());
                    intent.putExtra("com.branovia.m.CommonWebViewAty.TITLE", subBeen.get(position).getTitle());
                    intent.putExtra("com.branovia.m.CommonWebViewAty.NO_SHARE", true);
                    startActivity(intent);
                }
                switch (subBeen.get(position).getType()) {
                    case "aboutus":
                        startActivity(new Intent(this, AboutAty.class));
                        break;
                    case "feedback":
                        startActivity(new Intent(this, FeedbackActivity.class));
                        break;
                    case "bingmobile":
                        // Binding opens only when the mark is not "0"; with mark "0" the tap does
                        // nothing. The result comes back under request code 2111.
                        if (!"0".equals(subBeen.get(position).getMark())){
                            intent.setClass(this, BindAccountAty.class);
                            intent.putExtra("com.branovia.m.activities.BindAccountAty.TITLE", subBeen.get(position).getTitle());
                            startActivityForResult(intent, 2111);
                        }
                        break;
                    case "changemobile":
                        intent.setClass(this, AlterPhoneNumAty.class);
                        // The phone-change screen reports back under request code 2231.
                        startActivityForResult(intent, 2231);
                        break;
                    case "applist":
                        intent.setClass(this, RecommendAty.class);
                        intent.putExtra("URL", subBeen.get(position).getApi());
                        startActivity(intent);
                        break;
                }


            });
            CookieUtil cookieUtil = new CookieUtil(this);
            // The quit button is made visible and wired only when CookieUtil reports a login.
            if (cookieUtil.isLogIn()) {
                binding.tvQuit.setVisibility(View.VISIBLE);
                // debounce lets a click through only after 300 ms with no further click, so a
                // burst of taps logs out once. In RxJava 1 debounce emits on a background
                // scheduler, so observeOn moves back to the main thread before finishing.
                RxView.clicks(binding.tvQuit)
                        .debounce(300, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(a -> {
                            // Clears every key in the private "cookie" preferences file. commit
                            // writes synchronously, so the login state is gone before reconnecting
                            // and closing.
                            SharedPreferences pp = getSharedPreferences("cookie", 0);
                            SharedPreferences.Editor prefsWriter = pp.edit();
                            prefsWriter.clear();
                            prefsWriter.commit();
                            ConnectHelper.reConnect(MineSetActivity.this);
                            finish();
                        });
            }
        }
    }
}
