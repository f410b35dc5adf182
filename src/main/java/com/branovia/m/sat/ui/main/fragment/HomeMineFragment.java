/*
 * Builds the "mine" tab: it inflates the layout, then shows the stored avatar as a circle when
 * CookieUtil reports a login, or otherwise makes an avatar tap call JPushConstant.startIntent with
 * a fixed code. initUi also requests the menu through api.getMineMenu, and when the response's E
 * value is "9999" it points the avatar at the profile screen, fills a four-column grid from the
 * returned menus and routes taps by each menu's type. onResume repeats the avatar step each time
 * the fragment comes back. The menu subscription is added to the inherited subscription
 * collection.
 */
package com.branovia.m.sat.ui.main.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.branovia.m.sat.R;
import com.branovia.m.sat.api.base.BaseFragment;
import com.branovia.m.sat.api.net.BaseSubscribe;
import com.branovia.m.sat.databinding.HomemineFragmentBinding;
import com.branovia.m.sat.databinding.ItemMyMenuBinding;
import com.branovia.m.sat.entity.MineMenuEntity;
import com.branovia.m.sat.ui.main.activity.FeedbackActivity;
import com.branovia.m.sat.ui.main.activity.MineInfoActivity;
import com.branovia.m.sat.ui.main.activity.MineLiveActivity;
import com.branovia.m.sat.ui.main.activity.MineSetActivity;
import com.branovia.m.sat.ui.main.activity.MyBalanceActivity;
import com.branovia.m.sat.util.constant.JPushConstant;
import com.branovia.m.sat.util.cookie.CookieUtil;
import com.branovia.m.sat.util.ui.CircleTransform;
import com.minimize.android.rxrecycleradapter.RxDataSource;
import com.squareup.picasso.Picasso;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.io.IOException;
import java.io.Serializable;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import rx.Subscription;

public class HomeMineFragment extends BaseFragment {

    /**
     * Set in onCreateView and read by initUi, onResume and the menu callbacks, so all of them
     * depend on inflation having happened first.
     */
    HomemineFragmentBinding binding;
    /**
     * Replaced in both initUi and onResume so each reads the current login state; getConnect reads
     * id, name and avatar from whichever instance was created last.
     */
    private CookieUtil instance;
    private String STATE_SAVE_IS_HIDDEN = "HomeMineFragment";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initUi writes into binding's views, so it has to run after the inflate call.
        binding = DataBindingUtil.inflate(inflater, R.layout.homemine_fragment, container, false);
        initUi();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fresh CookieUtil lets a login made while the fragment was away show up here, so the
        // avatar loads on return.
        instance = new CookieUtil(mActivity);
        if (instance.isLogIn()) {
            // A null or empty avatar skips the Picasso load and leaves whatever image the view
            // already shows.
            if (instance.getAvatar() != null && instance.getAvatar().length() > 0) {
                Picasso.with(mActivity).load(instance.getAvatar()).transform(new CircleTransform(mActivity)).into(binding.myatyIvHeadimage);
            }
        } else {
            // This listener is only set in the logged-out branch; after a login it stays in place
            // until the menu response sets a profile listener.
            binding.myatyIvHeadimage.setOnClickListener(v -> {
                JPushConstant.startIntent(mActivity, "4025");
            });
        }
    }

    private void initUi() {
        instance = new CookieUtil(mActivity);
        if (instance.isLogIn()) {
            if (instance.getAvatar() != null && instance.getAvatar().length() > 0) {
                Picasso.with(mActivity).load(instance.getAvatar()).transform(new CircleTransform(mActivity)).into(binding.myatyIvHeadimage);
            }
        } else {
            binding.myatyIvHeadimage.setOnClickListener(v -> {
                JPushConstant.startIntent(mActivity, "4025");
            });
        }
        // onSuccess only logs; the screen is built in onNext, after the base subscriber's own
        // onNext has run.
        Subscription apiMineMenu = api.getMineMenu(new BaseSubscribe<MineMenuEntity>() {
            @Override
            public void onSuccess(MineMenuEntity result) {
                Log.d("获取到的数据是:", "onSuccess: " + result);
            }

            @Override
            public void onNext(MineMenuEntity mineMenuEntity) {
                super.onNext(mineMenuEntity);
                // Any other E value leaves the grid empty and the avatar listener as it was.
                if (mineMenuEntity.getE().equals("9999")) {
                    MineMenuEntity.DataBean entityData = mineMenuEntity.getData();
                    // A logged-in user's avatar opens the profile with the user's data.
                    if (entityData.getUserinfo() != null) {
                        binding.myatyIvHeadimage.setOnClickListener(v -> startActivity(new Intent(mActivity, MineInfoActivity.class)
                                .putExtra("MineInfoActivity", entityData.getUserinfo())));
                    }
                    // With 4 columns, 6 menus lay out as a row of 4 and a row of 2.
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 4, GridLayoutManager.VERTICAL, false) {
                        @Override
                        public boolean canScrollVertically() {
                            // The menu grid never scrolls on its own
                            return false;
                        }
                    };
                    binding.recyclerView.setLayoutManager(gridLayoutManager);
                    // Binds the menus list to the grid with the item layout; the subscribe
                    // callback fills each item's title and icon as its view holder is bound.
                    new RxDataSource<>(entityData.getMenus()).
                            repeat(1)
                            .bindRecyclerView(binding.recyclerView, R.layout.item_my_menu)
                            .subscribe((viewHolder) -> {
                                ItemMyMenuBinding dataBinding = (ItemMyMenuBinding) viewHolder.getViewDataBinding();
                                MineMenuEntity.DataBean.MenusBean item = (MineMenuEntity.DataBean.MenusBean) viewHolder.getItem();
                                dataBinding.tvTxt.setText(item.getTitle());

                                // With no icon URL the Picasso load is skipped and only the title
                                // is set.
                                if (item.getIcon() != null && item.getIcon().length() > 0) {
                                    Picasso.with(mActivity).load(item.getIcon()).into(dataBinding.ivIcon);
                                }
                            });
                    // position indexes the same menus list that was bound to the grid, so the
                    // tapped cell and its menu match; a type not listed below does nothing.
                    binding.recyclerView.setOnItemClickListener((parent, view, position) -> {
                        Intent intent;
                        switch (entityData.getMenus().get(position).getType()) {
                            case "mylive":
                                intent = new Intent(mActivity, MineLiveActivity.class);
                                // The menu's sub data is cast to Serializable so it can travel as
                                // an extra keyed by the target activity's name; the two cases
                                // below do the same.
                                intent.putExtra("MineLiveActivity", (Serializable) entityData.getMenus().get(position).getSub());
                                startActivity(intent);
                                break;
                            case "mybalance":
                                intent = new Intent(mActivity, MyBalanceActivity.class);
                                intent.putExtra("MyBalanceActivity", (Serializable) entityData.getMenus().get(position).getSub());
                                startActivity(intent);
                                break;
                            case "shop":
                                // The shop entry goes through JPushConstant.startIntent with code
                                // "2" rather than through an explicit activity.
                                JPushConstant.startIntent(mActivity, "2");
                                break;
                            case "setting":
                                intent = new Intent(mActivity, MineSetActivity.class);
                                intent.putExtra("MineSetActivity", (Serializable) entityData.getMenus().get(position).getSub());
                                startActivity(intent);
                                break;
                            case "feedback":
                                // Feedback opens with no extra, unlike the other activity entries.
                                intent = new Intent(mActivity, FeedbackActivity.class);
                                startActivity(intent);
                                break;
                        }
                    });
                }
            }
        });
        // The menu request joins the inherited subscription collection along with the fragment's
        // other subscriptions.
        subscription.add(apiMineMenu);
    }

    private void getUserInfo() {
    }

    /**
     * Refreshes RongIM's cached user info from the stored id, name and avatar, then sends a GET to
     * the token endpoint without waiting for it.
     */
    private void getConnect(String token) {
        String TAG = "获取Token";
        RongIM.getInstance().refreshUserInfoCache(new UserInfo(instance.getId(), instance.getUserName(), Uri.parse(instance.getAvatar())));

        Log.d(TAG, "getConnect: " + "https://im.example/apiim/getToken?deviceid=");

        OkHttpClient okhttpclient = new OkHttpClient();

        Request request = new Request.Builder()
                .url("https://im.example/apiim/getToken")
                .build();

        // enqueue runs the callbacks on an OkHttp worker thread; a failure does nothing, and a
        // response only has its body closed and its status code logged.
        okhttpclient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                response.body().close();
                Log.d(TAG, "onSuccess: " + response.code());
            }
        });
    }

}
