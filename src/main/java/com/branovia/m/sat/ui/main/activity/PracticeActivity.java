/*
 * Lists practice courses: the "url" intent extra is fetched through api.getCourseList, a response
 * whose e is "9999" is posted to mHandler, and case 0 fills the list with one card per course.
 * When the list is null or empty, it shows a fixed header and empty-state text instead. Tapping a
 * card opens the screen named by its product_type, passing its url, through JPushConstant. Without
 * a url extra, nothing is fetched and the inflated layout stays as it is.
 */
package com.branovia.m.sat.ui.main.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.branovia.m.sat.App;
import com.branovia.m.sat.R;
import com.branovia.m.sat.api.base.BaseActivity;
import com.branovia.m.sat.api.net.BaseSubscribe;
import com.branovia.m.sat.databinding.HometestFragmentBinding;
import com.branovia.m.sat.databinding.HomecourseItemBinding;
import com.branovia.m.sat.entity.HomeCourseEntity;
import com.branovia.m.sat.util.constant.JPushConstant;
import com.branovia.m.sat.util.network.HttpUtil;
import com.branovia.m.sat.util.ui.DisplayUtil;
import com.branovia.m.sat.util.ui.ScreenUtil;
import com.minimize.android.rxrecycleradapter.RxDataSource;
import com.squareup.picasso.Picasso;

import java.util.List;

import rx.Subscription;

public class PracticeActivity extends BaseActivity {
    HometestFragmentBinding binding;
    private String TAG="课程列表页";
    /**
     * Bound to the constructing thread's looper, so the list binding below runs there and not in
     * the network callback.
     */
    private Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 0:
                    HomeCourseEntity t=(HomeCourseEntity)msg.obj;
                    List<HomeCourseEntity.DataBean.ListBean> list = t.getData().getList();
                    if(list!=null&&list.size()>0){
                        int widthT = ScreenUtil.getScreenWidth(PracticeActivity.this);
                        RelativeLayout.LayoutParams param=new RelativeLayout.LayoutParams(-1,-1);
                        param.width=widthT/list.size();
                        // Vertical scrolling is turned off on the layout manager, so the list does
                        // not scroll on its own; it sits inside binding.scroll.
                        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(PracticeActivity.this, LinearLayoutManager.VERTICAL,false){
                            @Override
                            public boolean canScrollVertically() {
                                return false;
                            }
                        };
                        binding.Content.setLayoutManager(linearLayoutManager);
                        new RxDataSource<>(list)
                                .repeat(1)
                                .bindRecyclerView(binding.Content,R.layout.homecourse_item)
                                .subscribe(holder -> {
                                    // The header is rewritten for every bound row; when both tag
                                    // and title are set, title wins because it is applied second.
                                    if(t.getData().getTag()!=null){
                                        binding.txtHead.setText(t.getData().getTag());
                                    }
                                    if(t.getData().getTitle()!=null){
                                        binding.txtHead.setText(t.getData().getTitle());
                                    }
                                    binding.txtCourse.setText(t.getData().getAnnex());
                                    HomecourseItemBinding homecourseItemBinding=(HomecourseItemBinding) holder.getViewDataBinding();
                                    HomeCourseEntity.DataBean.ListBean listBean=(HomeCourseEntity.DataBean.ListBean) holder.getItem();
                                    // The image width is the screen width minus 20dp on each side,
                                    // and its height is 9/16 of that: at 1080px wide with 20dp =
                                    // 60px, the width is 960 and the height is 540.
                                    int width= (int) ((widthT-DisplayUtil.dp2px(App.getContext(),20)*2)*9/16f);
                                    ViewGroup.LayoutParams params = homecourseItemBinding.imgArticle.getLayoutParams();
                                    params.height=width;
                                    params.width=widthT-DisplayUtil.dp2px(App.getContext(),20)*2;
                                    homecourseItemBinding.imgArticle.setLayoutParams(params);
                                    // An empty img skips loading, so the view keeps whatever image
                                    // it already shows.
                                    if(listBean.getImg().length()>0){
                                        Picasso.with(PracticeActivity.this)
                                                .load(listBean.getImg())
                                                .placeholder(R.drawable.avart_load_photo)
                                                .into(homecourseItemBinding.imgArticle);

                                    }
                                    homecourseItemBinding.txtArtTitle.setText(listBean.getTitle());
                                    homecourseItemBinding.txtArtContent.setText(listBean.getBreif());
                                    homecourseItemBinding.txtPro.setText(listBean.getAnnex());
                                });
                        // Uses the list captured from this message; i is the tapped position in
                        // it.
                        binding.Content.setOnItemClickListener(((familiarRecyclerView, view, i) -> {
                            Log.d("rlTitle", "onNext: "+ t.getData().getList().get(i).getProduct_type());
                            Log.d("rlTitle", "url: "+ list.get(i).getUrl());
                            JPushConstant.startIntent(PracticeActivity.this,
                                    list.get(i).getProduct_type(),
                                    "url",list.get(i).getUrl());
                        }));
                    }else{
                        // A null or empty list binds no adapter and shows only the fixed header
                        // and "暂无练习" text.
                        binding.txtHead.setText("我的专项练习");
                        binding.txtCourse.setText("暂无练习");
                    }
                    break;
            }
        }
    };
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this, R.layout.hometest_fragment);
        binding.scroll.smoothScrollBy(0,0);
        String url=getIntent().getStringExtra("url");
        // A missing url extra skips the request entirely.
        if(url!=null){
            initUi(url);
        }
    }

    @Override
    protected void onNetworkConnected(HttpUtil.NetType type) {
    }

    @Override
    protected void onNetworkDisConnected() {

    }

    private void initUi(String url) {
        Subscription subscription1=api.getCourseList(url, new BaseSubscribe<HomeCourseEntity>() {
            @Override
            public void onSuccess(HomeCourseEntity t) {
                // A null response or any e other than "9999" is dropped without a message.
                if(t!=null&&t.getE().equals("9999")){
                    Message message=mHandler.obtainMessage();
                    message.what=0;
                    message.obj=t;
                    mHandler.sendMessage(message);
                }
            }
        });
        // Held in the inherited subscription container alongside the other requests.
        subscription.add(subscription1);
    }
}
