/*
 * Draws the course result that OnlineCourseActivity posts as message 0 and handles switching
 * between two tabs. Each message sets the heading and one or two tab labels. While the first tab's
 * indicator is visible, it builds a new RxDataSource from the first tab's items and binds it to
 * the RecyclerView. Otherwise it refreshes the existing source from the second tab. The tab click
 * listeners are registered again on each message, so they swap the shared data source to the lists
 * from the latest result.
 */
package com.branovia.m.sat.ui.main.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.branovia.m.sat.App;
import com.branovia.m.sat.R;
import com.branovia.m.sat.databinding.ItemOnlinecourseBinding;
import com.branovia.m.sat.entity.CourseOnLineBean;
import com.branovia.m.sat.util.constant.JPushConstant;
import com.branovia.m.sat.util.constant.StringUtil;
import com.branovia.m.sat.util.ui.DisplayUtil;
import com.branovia.m.sat.util.ui.ScreenUtil;
import com.minimize.android.rxrecycleradapter.RxDataSource;
import com.minimize.android.rxrecycleradapter.SimpleViewHolder;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Fills the online course screen with the loaded course data and switches between its two tabs.
 */
class OnlineCourseHandler extends Handler {
    /**
     * The handler reads the activity's binding and log tag directly from this field.
     */
    final OnlineCourseActivity activity;
    /**
     * Shared by the render step and both tab listeners; it stays null until a message arrives
     * while the first tab is selected.
     */
    private RxDataSource<CourseOnLineBean.DataBean.ListBeanX.ListBean> rxDataSource;

    OnlineCourseHandler(OnlineCourseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                // The cast relies on the activity always putting a CourseOnLineBean in obj for
                // code 0.
                final CourseOnLineBean result = (CourseOnLineBean) msg.obj;
                final List<CourseOnLineBean.DataBean.ListBeanX> list = result.getData().getList();
                activity.binding.headTitle.setText(result.getData().getTitle());
                Log.d(activity.TAG, "handleMessage: " + list.size());

                // With exactly one tab, the second tab is made INVISIBLE, so it keeps its space.
                // Otherwise only the first two titles are shown, and any further entries are
                // ignored.
                if (list.size() == 1) {
                    activity.binding.rl1.setVisibility(View.INVISIBLE);
                    activity.binding.txtTitle.setText(list.get(0).getTitle());
                } else {
                    activity.binding.rl1.setVisibility(View.VISIBLE);
                    activity.binding.txtTitle.setText(list.get(0).getTitle());
                    activity.binding.txtTitle1.setText(list.get(1).getTitle());
                }

                int width = ScreenUtil.getScreenWidth(App.getContext());
                // Item width is the screen width minus 40dp. For example, a 1080px screen at
                // density 3 gives 1080 - 120 = 960px.
                final int w = width - DisplayUtil.dp2px(App.getContext(), 40);

                // First tab selected: bind the list; otherwise refresh with the second tab's data
                if (activity.binding.titleLive.getVisibility() == View.VISIBLE) {
                    // A new source is created on every message that arrives while the first tab is
                    // selected, so a reload rebinds the whole list.
                    rxDataSource = new RxDataSource<>(
                            list.get(0).getList()
                    );

                    rxDataSource
                            .repeat(1)
                            .bindRecyclerView(activity.binding.Content, R.layout.item_onlinecourse)
                            .subscribe(holder -> {
                                ItemOnlinecourseBinding mBinding = (ItemOnlinecourseBinding) holder.getViewDataBinding();
                                final CourseOnLineBean.DataBean.ListBeanX.ListBean entity = (CourseOnLineBean.DataBean.ListBeanX.ListBean) holder.getItem();
                                ViewGroup.LayoutParams lp = mBinding.imgArticle.getLayoutParams();
                                // Keeps a 16:9 ratio: 960 * 9 / 16 = 540px tall.
                                lp.height = (int) (w * 9.0f / 16);
                                lp.width = w;
                                mBinding.imgArticle.setLayoutParams(lp);
                                // The overlay image reuses the same params object, so both images
                                // get the same size.
                                mBinding.imgAbove.setLayoutParams(lp);

                                // No image is requested when the URL is empty; otherwise the
                                // placeholder shows until loading finishes.
                                if (StringUtil.isNotEmpty(entity.getImg())) {
                                    Picasso.with(activity).load(entity.getImg()).placeholder(R.drawable.sat_class_loading_img).into(mBinding.imgArticle);
                                }

                                mBinding.txtArtTitle.setText(entity.getTitle());
                                mBinding.txtArtContent.setText(entity.getBreif());
                                mBinding.rlDetail.setOnClickListener(v -> {
                                    // Opens the item's page by its product type. The link goes
                                    // under the "url" extra key, the same key OnlineCourseActivity
                                    // reads.
                                    JPushConstant.startIntent(activity, entity.getProduct_type(), "url", entity.getUrl());
                                });
                            });
                } else if (rxDataSource != null) {
                    // While the second tab is shown, a reload only refreshes the list if two or
                    // more tabs came back. Otherwise the old items stay.
                    if (list.size() >= 2) {
                        // Switches the existing adapter's items to the second tab's list without
                        // rebinding the RecyclerView.
                        rxDataSource
                                .updateDataSet(list.get(1).getList())
                                .updateAdapter();
                    }
                }

                // Registered again on every message, so the captured list always belongs to the
                // latest result.
                activity.binding.rl0.setOnClickListener(v -> {
                    // The second tab's indicator and colour are reset only when that tab is shown.
                    if (activity.binding.rl1.getVisibility() == View.VISIBLE){
                        activity.binding.titleLive1.setVisibility(View.INVISIBLE);
                        activity.binding.txtTitle1.setTextColor(activity.getResources().getColor(R.color.recom_txt_name));
                    }
                    activity.binding.titleLive.setVisibility(View.VISIBLE);
                    activity.binding.txtTitle.setTextColor(activity.getResources().getColor(R.color.detail_pb));
                    rxDataSource
                            .updateDataSet(list.get(0).getList())
                            .updateAdapter();
                });

                // Mirrors the first-tab listener: moves the indicator and highlight to the second
                // tab and loads its items.
                activity.binding.rl1.setOnClickListener(v -> {
                    activity.binding.titleLive.setVisibility(View.INVISIBLE);
                    activity.binding.txtTitle.setTextColor(activity.getResources().getColor(R.color.recom_txt_name));
                    activity.binding.titleLive1.setVisibility(View.VISIBLE);
                    activity.binding.txtTitle1.setTextColor(activity.getResources().getColor(R.color.detail_pb));
                    rxDataSource
                            .updateDataSet(list.get(1).getList())
                            .updateAdapter();
                });
                // Any message code other than 0 is ignored.
                break;
        }
    }
}
