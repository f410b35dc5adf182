/*
 * Shows a course list whose source URL arrives as a String event on the inherited rxBus. Each time
 * the fragment becomes visible it subscribes to that bus; every non-null string is passed to
 * api.getCourseList, and a response whose getE() is "9999" is posted as message 0 to mHandler. The
 * handler binds the entity's list into binding.Content, fills the header texts and sets a click
 * listener that opens each item's URL through JPushConstant.startIntent. Every subscription goes
 * into the inherited subscription set, and binding must already exist, so onCreateView has to run
 * before any of this.
 */
package com.branovia.m.sat.ui.main.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.branovia.m.sat.R;
import com.branovia.m.sat.api.base.BaseFragment;
import com.branovia.m.sat.api.net.BaseSubscribe;
import com.branovia.m.sat.databinding.HometestFragmentBinding;
import com.branovia.m.sat.databinding.HomecourseItemBinding;
import com.branovia.m.sat.entity.HomeCourseEntity;
import com.branovia.m.sat.util.constant.JPushConstant;
import com.branovia.m.sat.util.ui.ScreenUtil;
import com.minimize.android.rxrecycleradapter.RxDataSource;
import com.minimize.android.rxrecycleradapter.SimpleViewHolder;
import com.squareup.picasso.Picasso;

import java.util.List;

import rx.Subscription;

public class HomeTestFragment extends BaseFragment {

    /**
     * Set only in onCreateView and read later by onFragmentVisibleChange and mHandler.
     */
    HometestFragmentBinding binding;
    private String TAG = "课程列表页";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.hometest_fragment, container, false);
        Log.d(TAG, "onCreateView: ");
        return binding.getRoot();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.d(TAG, "onHiddenChanged: ");
    }



    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        Log.d(TAG, "onViewStateRestored: ");
    }


    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            binding.scroll.smoothScrollBy(0, 0);
            // A new bus subscription is made on every change to visible, and each one is kept in
            // the shared subscription set.
            Subscription subscribe = rxBus.toObservable(String.class).subscribe(s -> {
                if (s != null) {
                    initUi(s);
                }
            });
            subscription.add(subscribe);
        }
    }


    private void initUi(String url) {
        Subscription courseList = api.getCourseList(url, new BaseSubscribe<HomeCourseEntity>() {
            @Override
            public void onSuccess(HomeCourseEntity result) {
                Log.d(TAG, "onSuccess: " + result.toString());
                // Any other code leaves the screen unchanged, because nothing is sent to the
                // handler.
                if (result.getE().equals("9999")) {
                    // Message code 0 is the only case mHandler handles, and the entity rides along
                    // in msg.obj.
                    Message msg = mHandler.obtainMessage();
                    msg.what = 0;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }


            }

        });

        subscription.add(courseList);
    }



    /**
     * The no-argument Handler delivers messages on the looper of the thread that builds this
     * fragment, and handleMessage acts only on what == 0.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    HomeCourseEntity data = (HomeCourseEntity) msg.obj;
                    int screenWidth = ScreenUtil.getScreenWidth(mActivity);
                    RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    // This is one equal share of the screen width per list item, e.g. 1080 px over
                    // 4 items gives 270. An empty list keeps the full width.
                    if (data.getData().getList().size() > 0) {
                        param.width = screenWidth / data.getData().getList().size();
                    }
                    // With vertical scrolling switched off, the list itself never scrolls
                    // vertically.
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false) {
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    };
                    binding.Content.setLayoutManager(linearLayoutManager);

                    List<HomeCourseEntity.DataBean.ListBean> list = data.getData().getList();
                    // bindRecyclerView inflates homecourse_item for the rows and emits a view
                    // holder to the lambda below each time a row is bound.
                    new RxDataSource<HomeCourseEntity.DataBean.ListBean>(list)
                            .repeat(1).bindRecyclerView(binding.Content, R.layout.homecourse_item)
                            .subscribe(o -> {
                                SimpleViewHolder viewHolder = (SimpleViewHolder) o;
                                // The header is rewritten on every row bind, and since the title
                                // is set after the tag, a tag "A" with title "B" leaves "B"
                                // showing.
                                if(data.getData().getTag()!=null){
                                    binding.txtHead.setText(data.getData().getTag());
                                }
                                if(data.getData().getTitle()!=null){
                                    binding.txtHead.setText(data.getData().getTitle());
                                }
                                binding.txtCourse.setText(data.getData().getAnnex());
                                HomecourseItemBinding dataBinding = (HomecourseItemBinding) viewHolder.getViewDataBinding();
                                HomeCourseEntity.DataBean.ListBean item = (HomeCourseEntity.DataBean.ListBean) viewHolder.getItem();
                                ViewGroup.LayoutParams params = dataBinding.imgArticle.getLayoutParams();
                                // Integer arithmetic gives a 16:9 image, e.g. 1080 * 9 = 9720, and
                                // 9720 / 16 = 607 px high.
                                params.height = (int) (screenWidth * 9 / 16);
                                params.width = screenWidth;
                                dataBinding.imgArticle.setLayoutParams(params);
                                // An empty image string skips the Picasso load for that row.
                                if (item.getImg().length() > 0) {
                                    Picasso.with(mActivity)
                                            .load(item.getImg())
                                            .into(dataBinding.imgArticle);
                                }

                                dataBinding.txtArtTitle.setText(item.getTitle());
                                dataBinding.txtArtContent.setText(item.getBreif());
                                dataBinding.txtPro.setText(item.getAnnex());
                            });


                    // list is the same object as data.getData().getList(), so position indexes
                    // both the same way, and the item's product type and URL go to startIntent
                    // under the key "url".
                    binding.Content.setOnItemClickListener((familiarRecyclerView, view, position) -> {
                        Log.d("rlTitle", "onNext: " + data.getData().getList().get(position).getProduct_type());
                        Log.d("rlTitle", "url: " + list.get(position).getUrl());
                        JPushConstant.startIntent(mActivity,list.get(position).getProduct_type(),"url",list.get(position).getUrl());
                    });
                    break;
            }
        }
    };
    /**
     * Not a framework override; MainActivity calls it, and it needs mActivity to be a MainActivity
     * so the cast succeeds, then switches to tab 0.
     */
    public void onBackPressed() {
        MainActivity mainActivity = (MainActivity) mActivity;
        mainActivity.manageUtil.showTab(0);
    }

    /**
     * The bundle becomes the fragment's arguments, so it is available again after the system
     * recreates the fragment.
     */
    public static HomeTestFragment getInstance(Bundle bundle) {
        HomeTestFragment homeTestFragment = new HomeTestFragment();
        homeTestFragment.setArguments(bundle);
        return homeTestFragment;
    }
}
