/*
 * Shows a course's detail page. The activity requests course data for the "url" intent extra and
 * hands the response to mHandler, whose handleMessage fills the bound layout with the title, a
 * summary grid, the lesson list, a progress bar, and either a purchase bar or a start/continue
 * button. onCreate only sets fullscreen and creates the binding. initUi runs on every onResume, so
 * each return to the screen sends a fresh request and sets the listeners again. Click handlers
 * first check login with CookieUtil and then open other screens through JPushConstant.startIntent;
 * lesson access depends on isbuy, lockloca and each lesson's isstudy flag.
 */
package com.branovia.m.sat.ui.main.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.branovia.m.sat.App;
import com.branovia.m.sat.R;
import com.branovia.m.sat.api.base.BaseActivity;
import com.branovia.m.sat.api.net.BaseSubscribe;
import com.branovia.m.sat.databinding.ActivityCoursedetailBinding;
import com.branovia.m.sat.databinding.ItemCoursedetailUrlBinding;
import com.branovia.m.sat.databinding.ItemCoursedetailUrltBinding;
import com.branovia.m.sat.entity.CourseDetailUrl;
import com.branovia.m.sat.util.constant.JPushConstant;
import com.branovia.m.sat.util.constant.StringUtil;
import com.branovia.m.sat.util.cookie.CookieUtil;
import com.branovia.m.sat.util.network.HttpUtil;
import com.branovia.m.sat.util.ui.DisplayUtil;
import com.minimize.android.rxrecycleradapter.RxDataSource;
import com.minimize.android.rxrecycleradapter.SimpleViewHolder;
import com.squareup.picasso.Picasso;

import java.util.List;

import rx.Subscription;

public class CourseDetailActivity extends BaseActivity {

    /**
     * Log tag for the success callback; the request start is logged under a separate literal tag.
     */
    private String TAG = "课程详情页";

    /**
     * Taken from the "url" intent extra in initUi; it is both the request key and the "fromUrl"
     * extra passed to the order screen, so it must be set before any buy click.
     */
    String fromUrl;
    /**
     * Created once in onCreate; every view access in this class goes through it, which works
     * because onResume, and so initUi, always runs after onCreate.
     */
    ActivityCoursedetailBinding dataBinding;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen flag is set before setContentView so the layout is inflated into a window
        // that is already fullscreen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_coursedetail);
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
        // Calling initUi here rather than in onCreate reloads the course each time the activity
        // resumes, so progress and purchase state are current after returning from a lesson or the
        // order screen.
        initUi();
    }

    private void initUi() {
        // With no "url" extra, fromUrl stays null and no request is made or listener set, leaving
        // the layout in its inflated state.
        fromUrl = getIntent().getStringExtra("url");

        if (fromUrl!=null){
            Log.d("跳转到课程详情页", "initUi: "+fromUrl);
            // The result is not drawn here: onNext posts it to mHandler, and all view updates
            // happen in handleMessage.
            Subscription courseDetail = api.getCourseDetail(fromUrl, new BaseSubscribe<CourseDetailUrl>() {

                @Override
                public void onSuccess(CourseDetailUrl courseDetailUrl) {
                    // Only logs; rendering is done in onNext below.
                    Log.d(TAG, "onSuccess: "+courseDetailUrl);
                }

                @Override
                public void onNext(CourseDetailUrl courseDetailUrl) {
                    super.onNext(courseDetailUrl);
                    if (courseDetailUrl != null) {
                        // Only a response whose E field equals the string "9999" is rendered; any
                        // other value is dropped without a message to the user.
                        if(courseDetailUrl.getE().equals("9999")){
                            // obtainMessage reuses a pooled Message, and what 0 selects the only
                            // case handleMessage handles.
                            Message msg = mHandler.obtainMessage();
                            msg.what = 0;
                            msg.obj = courseDetailUrl;
                            mHandler.sendMessage(msg);
                        }
                    }
                }
            });
            // Stored in the subscription collection inherited from BaseActivity, which holds every
            // request this activity starts.
            subscription.add(courseDetail);


            // toggles the course summary section
            dataBinding.rlShow.setOnClickListener(v -> {
                // The recycler's visibility is the toggle state: when it is GONE, the click
                // expands both summary views and switches to the close icon; otherwise it
                // collapses them and switches to the open icon.
                if (dataBinding.courseRecyclerView.getVisibility() == View.GONE) {
                    dataBinding.imgShow.setBackgroundResource(R.drawable.couursedetails_close_btn);
                    dataBinding.courseRecyclerView.setVisibility(View.VISIBLE);
                    dataBinding.txtContent.setVisibility(View.VISIBLE);
                } else {
                    dataBinding.scroll.smoothScrollBy(0, 0);
                    dataBinding.imgShow.setBackgroundResource(R.drawable.couursedetails_open_btn);
                    dataBinding.courseRecyclerView.setVisibility(View.GONE);
                    dataBinding.txtContent.setVisibility(View.GONE);
                }


            });
        }
    }

    /**
     * Built with the no-argument Handler constructor while the activity is being constructed, so
     * it is bound to the main thread's looper and handleMessage can touch views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                    case 0:
                        // msg.obj is the CourseDetailUrl posted from onNext, so this cast holds
                        // for every message with what 0.
                        CourseDetailUrl courseDetailUrl = (CourseDetailUrl) msg.obj;
                        CourseDetailUrl.DataBean beans = courseDetailUrl.getData();
                        List<CourseDetailUrl.DataBean.ListBean> lists = beans.getList();

                        dataBinding.txtContent.setText(beans.getDesc());
                        dataBinding.txtSourcetitle.setText(beans.getLessontitle());


                        dataBinding.imgShow.setVisibility(View.VISIBLE);
                        dataBinding.txtDetailTitle.setText(courseDetailUrl.getData().getCoursestitle());

                        // Despite the name, this is the progressbar value, the number of lessons
                        // counted as studied, not the studying index used by the start button.
                        int studying = beans.getProgressbar();
                        // Progress is shown only for a non-empty lesson list with a nonzero count.
                        // For example, studying 3 of 8 lessons gives the text "3/8" and, by
                        // integer division, 3 * 100 / 8 = 37 as the bar value.
                        if (lists != null && lists.size() > 0) {
                            int size = lists.size();
                            if (studying == 0){
                                dataBinding.txtPb.setVisibility(View.GONE);
                                dataBinding.rpb.setVisibility(View.GONE);
                            }else{
                                dataBinding.txtPb.setVisibility(View.VISIBLE);
                                dataBinding.txtPb.setText("课程学习进度: " + " " + studying + "/" + size);
                                dataBinding.rpb.setVisibility(View.VISIBLE);
                                dataBinding.rpb.setProgress(studying * 100 / size);
                            }
                        }else{
                            dataBinding.txtPb.setVisibility(View.GONE);
                            dataBinding.rpb.setVisibility(View.GONE);
                        }



                        // isbuy 0 shows the purchase bar; any other value hides it and shows the
                        // start/continue bar instead. rlGo is not touched in the isbuy 0 branch,
                        // so it keeps its layout visibility there.
                        if (courseDetailUrl.getData().getIsbuy() == 0) {
                            dataBinding.rlBuy.setVisibility(View.VISIBLE);
                            // When the price is null, txtPrice keeps its previous text; the buyer
                            // text is set with no null check.
                            if (beans.getBuy().getPrice() != null) {
                                dataBinding.txtPrice.setText(beans.getBuy().getPrice());
                            }
                            dataBinding.txtNum.setText(beans.getBuy().getBuyer());
                            dataBinding.stateButton.setText("立即购买");
                            // A logged-in user goes to the order screen with the buy URL, the
                            // fixed "4003" from-code and fromUrl; otherwise the login screen opens
                            // with the "4025"/"LogIn"/"4003" arguments used for the same purpose
                            // throughout this class.
                            dataBinding.stateButton.setOnClickListener((v) -> {
                                CookieUtil cookieUtil = new CookieUtil(App.getContext());
                                if (cookieUtil.isLogIn()) {
                                    JPushConstant.startIntent(CourseDetailActivity.this, "OrderCouponActivity", "url", courseDetailUrl.getData().getBuy().getUrl(), "from", "4003", "fromUrl", fromUrl);
                                }else{
                                    JPushConstant.startIntent(CourseDetailActivity.this, "4025", "LogIn", "4003");
                                }

                            });
                        } else {
                            dataBinding.rlBuy.setVisibility(View.GONE);
                            dataBinding.rlGo.setVisibility(View.VISIBLE);
                            // The label depends on the progressbar count, but the lesson the
                            // button opens depends on getStudying below, so the two can disagree.
                            if(studying != 0){
                                dataBinding.BtnGo.setText("继续学习");
                            }else{
                                dataBinding.BtnGo.setText("立即学习");
                            }
                            dataBinding.BtnGo.setOnClickListener((v) -> {
                                // With a null or empty list, the click does nothing, so the get
                                // calls below always have at least one element.
                                if (lists == null || lists.isEmpty()) {
                                    return;
                                }

                                // A non-negative studying value is taken as the index of the
                                // current lesson, so the button opens the one after it, or the
                                // last one once that is studied. For example, studying 2 opens
                                // lists.get(3), while -1 (nothing started) falls through to the
                                // first lesson.
                                int locationD = beans.getStudying();
                                if(locationD>-1){
                                    int next = Math.min(locationD + 1, lists.size() - 1);
                                    CookieUtil cookieUtil = new CookieUtil(App.getContext());
                                    if (cookieUtil.isLogIn()) {
                                        JPushConstant.startIntent(CourseDetailActivity.this,
                                                ""+ lists.get(next).getProduct_type(), "url", lists.get(next).getUrl());
                                    }else{
                                        JPushConstant.startIntent(CourseDetailActivity.this, "4025", "LogIn", "4003");
                                    }
                                }else{
                                    int i = 0;
                                    CookieUtil cookieUtil = new CookieUtil(App.getContext());
                                    if (cookieUtil.isLogIn()) {
                                        JPushConstant.startIntent(CourseDetailActivity.this,
                                                ""+ lists.get(i).getProduct_type(), "url", lists.get(i).getUrl());
                                    }else{
                                        JPushConstant.startIntent(CourseDetailActivity.this, "4025", "LogIn", "4003");
                                    }
                                }

                            });
                        }



                        // A 3-column grid with vertical scrolling turned off, so the recycler lays
                        // out all its rows and the outer scroll view does the scrolling.
                        GridLayoutManager manager = new GridLayoutManager(CourseDetailActivity.this, 3, GridLayoutManager.VERTICAL, false) {
                            @Override
                            public boolean canScrollVertically() {
                                return false;
                            }
                        };
                        dataBinding.courseRecyclerView.setLayoutManager(manager);

                        // The subscribe callback runs for each bound holder and fills one summary
                        // cell from that holder's GeneraliseBean item.
                        new RxDataSource<>(courseDetailUrl.getData().getGeneralise())
                                .repeat(1)
                                .bindRecyclerView(dataBinding.courseRecyclerView, R.layout.item_coursedetail_url)
                                .subscribe(holder -> {
                                    // This local dataBinding shadows the activity's field, so
                                    // inside this lambda it refers to the row's binding, not the
                                    // page binding.
                                    ItemCoursedetailUrlBinding dataBinding = (ItemCoursedetailUrlBinding) ((SimpleViewHolder) holder).getViewDataBinding();
                                    CourseDetailUrl.DataBean.GeneraliseBean data = (CourseDetailUrl.DataBean.GeneraliseBean) ((SimpleViewHolder) holder).getItem();
                                    // An image is loaded only when gimg is non-null and non-empty;
                                    // otherwise imgDetailurl keeps whatever it already shows.
                                    if(data.getGimg()!=null&&data.getGimg().length()>0){
                                        Picasso.with(App.getContext()).load(data.getGimg()).into(dataBinding.imgDetailurl);
                                    }
                                    dataBinding.txtDetailTitle.setText(data.getText());
                                });

                        // This runs after the first progress block and decides the final state for
                        // a non-empty list. A bought course (isbuy 1) starts with the summary
                        // collapsed and always shows progress, even a 0 count such as "0/5" with
                        // bar 0. Any other isbuy hides the progress views.
                        if (lists != null && lists.size() > 0) {
                            int size = lists.size();
                            if(courseDetailUrl.getData().getIsbuy() == 1){
                                dataBinding.scroll.smoothScrollBy(0, 0);
                                dataBinding.imgShow.setBackgroundResource(R.drawable.couursedetails_open_btn);
                                dataBinding.courseRecyclerView.setVisibility(View.GONE);
                                dataBinding.txtContent.setVisibility(View.GONE);

                                dataBinding.txtPb.setVisibility(View.VISIBLE);
                                dataBinding.txtPb.setText("课程学习进度: " + " " + studying + "/" + size);
                                dataBinding.rpb.setVisibility(View.VISIBLE);
                                dataBinding.rpb.setProgress(studying * 100 / size);
                            }else{
                                dataBinding.txtPb.setVisibility(View.GONE);
                                dataBinding.rpb.setVisibility(View.GONE);
                            }
                        }else{
                            dataBinding.txtPb.setVisibility(View.GONE);
                            dataBinding.rpb.setVisibility(View.GONE);
                        }



                        // Like the grid manager, vertical scrolling is turned off so the lesson
                        // list expands inside the page scroll.
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(App.getContext(), LinearLayoutManager.VERTICAL, false) {
                            @Override
                            public boolean canScrollVertically() {
                                return false;
                            }
                        };
                        dataBinding.Content.setLayoutManager(linearLayoutManager);

                        // size is captured here so each row can tell whether it is the last one.
                        if (lists != null && lists.size() > 0) {
                            int size = lists.size();
                            new RxDataSource<>(lists)
                                    .repeat(1)
                                    .bindRecyclerView(dataBinding.Content, R.layout.item_coursedetail_urlt)
                                    .subscribe(holder -> {
                                        ItemCoursedetailUrltBinding dataBinding = (ItemCoursedetailUrltBinding) ((SimpleViewHolder) holder).getViewDataBinding();
                                        CourseDetailUrl.DataBean.ListBean data = (CourseDetailUrl.DataBean.ListBean) ((SimpleViewHolder) holder).getItem();
                                        // Rows are numbered from 1, so position 0 shows "1".
                                        int num = ((SimpleViewHolder) holder).getPosition();
                                        dataBinding.txtTitle.setText("" + (num + 1));
                                        dataBinding.txtDetailTitle.setText(StringUtil.ToDBC(data.getTitle()));
                                        dataBinding.txtContent.setText(data.getTrans());

                                        // A lesson with isstudy 0 gets the lock icon, and others
                                        // get the next1 icon; this runs before the highlight
                                        // below, so the highlight can replace it.
                                        if (data.getIsstudy() == 0) {
                                            dataBinding.imgGo.setBackgroundResource(R.drawable.couursedetails_lock_icon);
                                        } else {
                                            dataBinding.imgGo.setBackgroundResource(R.drawable.couursedetails_next1_btn);
                                        }

                                        // The row whose position equals getStudying is highlighted
                                        // in the detail_pb color with the next2 icon; -1 means no
                                        // row is highlighted.
                                        if (courseDetailUrl.getData().getStudying() != -1 && courseDetailUrl.getData().getStudying() == num) {
                                            dataBinding.txtDetailTitle.setTextColor(getResources().getColor(R.color.detail_pb));
                                            dataBinding.txtContent.setTextColor(getResources().getColor(R.color.detail_pb));
                                            dataBinding.imgGo.setBackgroundResource(R.drawable.couursedetails_next2_btn);
                                            dataBinding.txtTitle.setTextColor(getResources().getColor(R.color.detail_pb));
                                        }

                                        // Only the last row's divider view is resized, to full
                                        // width and 1 pixel high, placed below txt_content with a
                                        // 30 dp top margin converted by DisplayUtil.dp2px.
                                        if (num == size - 1) {
                                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 1);
                                            params.addRule(RelativeLayout.BELOW, R.id.txt_content);
                                            params.setMargins(0, DisplayUtil.dp2px(App.getContext(), 30), 0, 0);
                                            dataBinding.view.setLayoutParams(params);
                                        }
                                    });
                        }
                        // The header image loads only for a non-empty img; txtCourseTitle and
                        // txtCourse both receive explaintitle, the second through setRichText.
                        if (beans.getImg() != null && beans.getImg().length() > 0) {
                            Picasso.with(App.getContext()).load(beans.getImg()).into(dataBinding.imgHead);
                        }
                        dataBinding.txtCourseTitle.setText(beans.getExplaintitle());
                        dataBinding.txtCourse.setRichText(beans.getExplaintitle());
                        if (lists != null && lists.size() > 0) {
                            // Lesson clicks are handled only when the list has items; a user who
                            // is not logged in is sent to login before any lock check.
                            dataBinding.Content.setOnItemClickListener((familiarRecyclerView, view, position) -> {
                                CookieUtil cookieUtil = new CookieUtil(App.getContext());
                                if (cookieUtil.isLogIn()) {
                                    // Positions at or past the end of lists are ignored, which
                                    // keeps every lists.get(position) below within bounds.
                                    if (position < lists.size()) {
                                        // position > lockloca - 1 means position >= lockloca. With
                                        // lockloca 2, rows 0 and 1 open without a purchase check,
                                        // while rows from 2 on send an unbought course (isbuy 0)
                                        // to the order screen.
                                        if (position > beans.getLockloca() - 1) {
                                            if (courseDetailUrl.getData().getIsbuy() == 0) {
                                                if (cookieUtil.isLogIn()) {
                                                    JPushConstant.startIntent(CourseDetailActivity.this, "OrderCouponActivity", "url", courseDetailUrl.getData().getBuy().getUrl(), "from", "4003", "fromUrl", fromUrl);
                                                }else{
                                                    JPushConstant.startIntent(CourseDetailActivity.this, "4025", "LogIn", "4003");
                                                }
                                            } else {
                                                // Any row other than the first whose own isstudy is
                                                // 0 shows a toast instead of opening; row 0 always
                                                // opens.
                                                if (position != 0 && lists.get(position).getIsstudy() == 0) {
                                                    Toast.makeText(CourseDetailActivity.this, "上一个还没有读哦~", Toast.LENGTH_SHORT).show();
                                                } else {
                                                    JPushConstant.startIntent(CourseDetailActivity.this,
                                                            "" + lists.get(position).getProduct_type(), "url", lists.get(position).getUrl());
                                                }

                                            }
                                        } else {
                                            // The same isstudy check applies to rows below
                                            // lockloca, so those rows can still be blocked even
                                            // though no purchase is needed.
                                            if (position != 0 && lists.get(position).getIsstudy() == 0) {
                                                Toast.makeText(CourseDetailActivity.this, "上一个还没有读哦~", Toast.LENGTH_SHORT).show();
                                            } else {

                                                JPushConstant.startIntent(CourseDetailActivity.this,
                                                        "" + lists.get(position).getProduct_type(), "url", lists.get(position).getUrl());
                                            }

                                        }
                                    }


                                }else{
                                    JPushConstant.startIntent(CourseDetailActivity.this, "4025", "LogIn", "4003");
                                }

                            });
                        }



                        // Ends case 0; messages with any other what value are ignored.
                        break;

            }
        }
    };


}
