/*
 * Loads a study report from the URL passed in the "url" intent extra and fills this screen with
 * it. The string response reaches onNext and is parsed with Gson into a StudyReportEntity. It then
 * fills the header views, a three-column grid of statistics and a vertical timeline list, and it
 * does this only when the entity's e value is "9999". A timeline row click passes that row's
 * product_type and url to JPushConstant.startIntent. The request's Subscription goes into the
 * inherited subscription container.
 */
package com.branovia.m.sat.ui.main.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.branovia.m.sat.R;
import com.branovia.m.sat.api.base.BaseActivity;
import com.branovia.m.sat.api.net.BaseSubscribe;
import com.branovia.m.sat.databinding.ActivityStudyreportBinding;
import com.branovia.m.sat.databinding.ItemReportBinding;
import com.branovia.m.sat.databinding.ItemStudyreportBinding;
import com.branovia.m.sat.entity.StudyReportEntity;
import com.branovia.m.sat.entity.StudyReportItem;
import com.branovia.m.sat.util.constant.JPushConstant;
import com.branovia.m.sat.util.constant.StringUtil;
import com.branovia.m.sat.util.network.HttpUtil;
import com.branovia.m.sat.util.ui.CircleTransform;
import com.minimize.android.rxrecycleradapter.RxDataSource;
import com.minimize.android.rxrecycleradapter.SimpleViewHolder;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class StudyReportActivity extends BaseActivity {

    /**
     * Set in onCreate before the request starts, so the response callbacks below can always write
     * into it.
     */
    ActivityStudyreportBinding binding;
    String TAG = "StudyReportActivity";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_studyreport);
        // Without a "url" extra no request is made and the screen shows only the layout's
        // defaults.
        String url = getIntent().getStringExtra("url");
        Log.d(TAG, "onCreate: "+url);
        if (url != null) {
            Gson gson = new Gson();
            // Parsing and binding happen in the onNext override below. This onSuccess override
            // only logs the raw text.
            Subscription test = api.getTest(url, new BaseSubscribe<String>() {
                @Override
                public void onSuccess(String result) {
                    Log.d(TAG, "onSuccess: "+result);
                }

                @Override
                public void onNext(String str) {
                    // The base class's onNext runs first. Parsing is skipped for a null string, so
                    // a null response leaves the screen empty without any message.
                    super.onNext(str);
                    if (str != null) {
                        // Any exception thrown while parsing or binding is logged and a short
                        // load-failure message is shown. Views
                        // already filled keep their values, and the rest of the screen stays
                        // empty. Examples are malformed JSON, a null e, or a missing user,
                        // statistics or list.
                        try {
                            // 解析学习报告
                            StudyReportEntity studyReportEntity = gson.fromJson(str, StudyReportEntity.class);
                            // Nothing is bound and no message is shown unless getE() returns
                            // exactly the string "9999".
                            if (studyReportEntity.getE().equals("9999")) {
                                StudyReportEntity.DataBean dataBean = studyReportEntity.getData();
                                StudyReportEntity.DataBean.UserBean userBean = dataBean.getUser();
                                // 设置头像
                                if (StringUtil.isNotEmpty(userBean.getImg())) {
                                    // Runs only for a non-empty image address. The loaded image
                                    // goes through CircleTransform before it is placed in
                                    // binding.img, and otherwise the layout's own image stays.
                                    Picasso.with(StudyReportActivity.this).load(userBean.getImg()).transform(new CircleTransform(StudyReportActivity.this)).into(binding.img);
                                }
                                // title
                                binding.txtTitle.setText(dataBean.getTitle());
                                // 用户名
                                if (userBean.getUname() != null && userBean.getUname().length() > 0) {
                                    // An empty or null user name leaves the layout's default text
                                    // in txtName.
                                    binding.txtName.setText(userBean.getUname());
                                }
                                // 学习时间
                                binding.txtLearntime.setText(userBean.getIntro());
                                // recyclerView
                                GridLayoutManager gridLayoutManager = new GridLayoutManager(StudyReportActivity.this, 3, GridLayoutManager.VERTICAL, false) {
                                    @Override
                                    public boolean canScrollVertically() {
                                        return false;
                                    }
                                };
                                binding.recyclerView.setLayoutManager(gridLayoutManager);
                                List<StudyReportEntity.DataBean.StatisticsBean> studyReportItemList = dataBean.getStatistics();
                                RxDataSource<StudyReportEntity.DataBean.StatisticsBean> reportItemStudySource = new RxDataSource<>(studyReportItemList);
                                // The subscribe lambda runs for each bound holder. It writes the
                                // statistic's getData() into txtO and its getText() into txtT.
                                reportItemStudySource.repeat(1).bindRecyclerView(binding.recyclerView, R.layout.item_studyreport).subscribe(
                                        (SimpleViewHolder holder) -> {
                                            StudyReportEntity.DataBean.StatisticsBean studyReportItem = (StudyReportEntity.DataBean.StatisticsBean) holder.getItem();
                                            ItemStudyreportBinding itemBinding = (ItemStudyreportBinding) holder.getViewDataBinding();
                                            itemBinding.txtO.setText(studyReportItem.getData());
                                            itemBinding.txtT.setText(studyReportItem.getText());
                                        }
                                );

                                // 时间轴部分
                                List<StudyReportEntity.DataBean.ListBeanX> listBeanXList = dataBean.getList();
                                // Flattens the nested groups into one row per inner entry. Each
                                // group's time is copied only onto that group's first row. For
                                // example, group A with two entries and group B with one give
                                // mList = [A0 (time A), A1, B0 (time B)], so three rows and two
                                // time labels. A group with an empty inner list adds no row, and
                                // its time is lost.
                                List<StudyReportItem> mList = new ArrayList<>();
                                for (int i = 0; i < listBeanXList.size(); i++) {
                                    String time = listBeanXList.get(i).getTime();
                                    List<StudyReportEntity.DataBean.ListBeanX.ListBean> listBeanList = listBeanXList.get(i).getList();
                                    for (int j = 0; j < listBeanList.size(); j++) {
                                        // The two branches differ only in setTime. Later entries
                                        // keep a null time, so the row binder shows the time once
                                        // per group.
                                        if (j == 0) {
                                            StudyReportItem item = new StudyReportItem();
                                            item.setTime(time);
                                            item.setTag(listBeanList.get(0).getTag());
                                            item.setImg(listBeanList.get(0).getImg());
                                            item.setIntro(listBeanList.get(0).getIntro());
                                            item.setProduct_type(listBeanList.get(0).getProduct_type());
                                            item.setTitle(listBeanList.get(0).getTitle());
                                            item.setUrl(listBeanList.get(0).getUrl());
                                            mList.add(item);
                                        } else {
                                            StudyReportItem item = new StudyReportItem();
                                            item.setTag(listBeanList.get(j).getTag());
                                            item.setImg(listBeanList.get(j).getImg());
                                            item.setIntro(listBeanList.get(j).getIntro());
                                            item.setProduct_type(listBeanList.get(j).getProduct_type());
                                            item.setTitle(listBeanList.get(j).getTitle());
                                            item.setUrl(listBeanList.get(j).getUrl());
                                            mList.add(item);
                                        }
                                    }
                                }
                                // A vertical list whose own scrolling is turned off, in the same
                                // way as the statistics grid above.
                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(StudyReportActivity.this, LinearLayoutManager.VERTICAL, false) {
                                    @Override
                                    public boolean canScrollVertically() {
                                        return false;
                                    }
                                };
                                binding.Content.setLayoutManager(linearLayoutManager);
                                RxDataSource<StudyReportItem> reportItemRxDataSource = new RxDataSource<>(mList);
                                reportItemRxDataSource.repeat(1).
                                        bindRecyclerView(binding.Content, R.layout.item_report)
                                        .subscribe((SimpleViewHolder holder) -> {
                                            StudyReportItem item = (StudyReportItem) holder.getItem();
                                            // This local binding shadows the activity's binding
                                            // field. Inside this lambda it means the row's
                                            // ItemReportBinding.
                                            ItemReportBinding binding = (ItemReportBinding) holder.getViewDataBinding();
                                            // 时间
                                            if (item.getTime() != null && item.getTime().length() > 0) {
                                                binding.tvTime.setText(item.getTime());
                                            }
                                            binding.tvTitle.setText(item.getTitle());
                                            binding.tvIntro.setText(item.getIntro());
                                            // 标签
                                            if (item.getImg() != null && item.getImg().length() > 0) {
                                                Picasso.with(StudyReportActivity.this).load(item.getImg()).into(binding.ivTag);
                                            } else {
                                                binding.tvTag.setText(item.getTag());
                                            }
                                        });
                                // 点击事件
                                binding.Content.setOnItemClickListener((familiarRecyclerView, view, i) -> {
                                    if (i < mList.size()) {
                                        String jumpType = mList.get(i).getProduct_type();
                                        String jumpUrl = mList.get(i).getUrl();
                                        Log.d(TAG, "product_type: "+jumpType);
                                        Log.d(TAG, "url1: "+jumpUrl);
                                        // 跳转到对应页面，跳转失败时提示功能未上线
                                        if (StringUtil.isNotEmpty(jumpType)) {
                                            try {
                                                // Any exception thrown while starting the target
                                                // screen is logged and turned into a "not yet
                                                // available" toast, so the activity stays open.
                                                JPushConstant.startIntent(StudyReportActivity.this, jumpType, "url", jumpUrl);
                                            } catch (Exception e) {
                                                Log.d(TAG, "onNext: "+e.getMessage());
                                                Toast.makeText(StudyReportActivity.this, "抱歉~该功能暂未上线", Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    }
                                });
                            }
                        } catch (Exception e) {
                            Log.d(TAG, "onSuccess: "+e.getMessage());
                            Toast.makeText(StudyReportActivity.this, "抱歉~学习报告加载失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                }
            });
            rx.Subscription rxSubscription = test;
            // The request is kept in the inherited container instead of being dropped after it
            // starts.
            subscription.add(rxSubscription);
        }
    }

    /**
     * Both network callbacks are empty, so a change in connectivity does not reload the report.
     */
    @Override
    protected void onNetworkConnected(HttpUtil.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

}
