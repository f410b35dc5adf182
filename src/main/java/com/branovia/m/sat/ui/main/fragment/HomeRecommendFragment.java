/*
 * Shows a home screen made of a header with the user's name and annex text, a grid of navigation
 * icons and a non-scrolling list of article cards, all filled from one recommendation request. The
 * request is sent from onResume through initUi, so the view binding created in onCreateView must
 * already exist. A successful response whose code is "9999" is passed as a Message to mHandler,
 * which builds both lists on the handler's thread. Click targets either start screens through
 * JPushConstant.startIntent with a product-type code, or post a URL on rxBus and switch
 * MainActivity to its third tab.
 */
package com.branovia.m.sat.ui.main.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.branovia.m.sat.App;
import com.branovia.m.sat.R;
import com.branovia.m.sat.api.base.BaseFragment;
import com.branovia.m.sat.api.net.BaseSubscribe;
import com.branovia.m.sat.databinding.HomerecommendFragmentBinding;
import com.branovia.m.sat.databinding.HomerecomItemoBinding;
import com.branovia.m.sat.databinding.HomerecomItemtBinding;
import com.branovia.m.sat.entity.HomeRecomBean;
import com.branovia.m.sat.ui.main.activity.TestActivity;
import com.branovia.m.sat.util.constant.JPushConstant;
import com.branovia.m.sat.util.cookie.CookieUtil;
import com.branovia.m.sat.util.ui.ScreenUtil;
import com.jakewharton.rxbinding.view.RxView;
import com.minimize.android.rxrecycleradapter.RxDataSource;
import com.minimize.android.rxrecycleradapter.SimpleViewHolder;
import com.squareup.picasso.Picasso;

import java.util.concurrent.TimeUnit;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class HomeRecommendFragment extends BaseFragment{
    public HomeRecommendFragment() {
    }
    private String STATE_SAVE_IS_HIDDEN = "HomeRecommendFragment";

    /**
     * Assigned in onCreateView and then read by onResume, initUi and the handler, so none of those
     * may run before the view is inflated.
     */
    HomerecommendFragmentBinding binding;

    private String TAG="获取到后台数据";

    @Override
    public void onResume() {

        super.onResume();
        Log.d("判断登录状态", "onResume: ");
        // A new CookieUtil is built on each resume, so the login check below reflects the state at
        // the moment the fragment returns to the screen.
        CookieUtil cu = new CookieUtil(mActivity);
        // Runs before the login branch, so the recommendation request is sent again on every
        // resume, whatever the login state.
        initUi();
        // When logged out, the time text is recolored and made a shortcut to the "4025" screen
        // before any data arrives. The color is never reset here when logged in, and the handler
        // later replaces this listener anyway.
        if (cu.isLogIn()){
            Log.d("登录", "onResume: "+cu.getUserName());
        }else{
            binding.txtTime.setTextColor(getResources().getColor(R.color.detail_bt_color));
            binding.txtTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    JPushConstant.startIntent(mActivity, "4025");
                }
            });
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d("判断登录状态", "onCreateView: ");
        // attachToParent is false because the fragment manager adds the returned root view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.homerecommend_fragment, container, false);
        return binding.getRoot();

    }



    private void initUi() {
        binding.txtName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(mActivity, TestActivity.class);
                startActivity(intent);
            }
        });
        // The callback only forwards the result through mHandler, so every view update is done in
        // handleMessage rather than inside the subscriber.
        Subscription subscribe = api.getRecommendSAT(new BaseSubscribe<HomeRecomBean>() {
            @Override
            public void onSuccess(HomeRecomBean result) {
                Log.d(TAG, "onSuccess: ");
                // Any other response code is dropped silently and leaves the views unchanged.
                if ("9999".equals(result.getE())) {
                    Message message = mHandler.obtainMessage();
                    message.what = 0;
                    message.obj = result;
                    mHandler.sendMessage(message);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Log.d(TAG, "onError: "+e.getMessage());
            }
        });
        // The request subscription is registered with the inherited subscription field.
        subscription.add(subscribe);
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment,
     * which is where handleMessage runs. Message code 0 is the only case with work to do.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            super.handleMessage(msg);
            switch (msg.what) {
                case 0: {
                    HomeRecomBean homeRecomBean = (HomeRecomBean) msg.obj;
                    HomeRecomBean.DataBean data = homeRecomBean.getData();
                    int screenWidth = ScreenUtil.getScreenWidth(App.getContext());

                    RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    // Each navigation cell gets an equal share of the screen width; with a
                    // 1080-pixel screen and 4 nav entries, each cell is 270 pixels wide.
                    param.width = screenWidth / data.getNav().size();


                    final CookieUtil cu=new CookieUtil(App.getContext());
                    Log.d("未登录 去登录页面", "onNext: "+cu);
                    binding.txtName.setText(data.getUser().getUname());
                    binding.txtTime.setText(data.getUser().getAnnex());
                        // The listener is set again here from the current login state, so a user
                        // who logged in since onResume loses the shortcut instead of keeping the
                        // old listener.
                        if (!cu.isLogIn()) {
                            binding.txtTime.setOnClickListener(v -> {
                                JPushConstant.startIntent(mActivity, "4025");
                            });
                        } else {
                            binding.txtTime.setOnClickListener(null);
                        }

                
                    // The span count equals the number of nav entries, so every entry sits on a
                    // single row whose width matches param above.
                    binding.recyclerView.setLayoutManager(new GridLayoutManager(mActivity, data.getNav().size()));
                    RxDataSource<HomeRecomBean.DataBean.NavBean> recyclerRx = new RxDataSource<>(data.getNav());
                    recyclerRx.repeat(1L)
                    .bindRecyclerView(binding.recyclerView, R.layout.homerecom_itemo)
                    .subscribe(item -> {

                        SimpleViewHolder viewHolder = (SimpleViewHolder) item;
                        HomerecomItemoBinding dataBinding = (HomerecomItemoBinding) viewHolder.getViewDataBinding();
                        HomeRecomBean.DataBean.NavBean navEntity = (HomeRecomBean.DataBean.NavBean)viewHolder.getItem();

                        // The same LayoutParams instance is shared by every nav cell, which works
                        // because all cells use the same width.
                        dataBinding.getRoot().setLayoutParams(param);

                        // An empty icon string skips Picasso, and the view keeps whatever image it
                        // already has.
                        if (navEntity.getIncon().length()>0) {
                            Picasso.with(mActivity).load(navEntity.getIncon()).into(dataBinding.imgRecycler);
                        }
                        dataBinding.txtRecycler.setText(navEntity.getText());
                    });

                    // The position indexes straight into data.getNav(), which is the list the grid
                    // was bound to, so the two stay aligned.
                    binding.recyclerView.setOnItemClickListener((familiarRecyclerView, view, position) -> {
                        Log.d("点击内容块", "onNext: "+data.getNav().get(position).getUrl());
                        Log.d("点击内容块", "onNext: "+data.getNav().get(position).getProduct_type());
                            if (data.getNav().get(position).getProduct_type()!=null){
                                // Code "4011" opens content inside the app: the URL goes out on
                                // rxBus, and the host activity switches to tab 2 with its radio
                                // button checked so the tab bar matches. Every other non-null type
                                // starts a separate screen.
                                if ("4011".equals(data.getNav().get(position).getProduct_type())){
                                    rxBus.post(data.getNav().get(position).getUrl());

                                    // The cast assumes the host activity is MainActivity; any
                                    // other host throws a ClassCastException on this click.
                                    MainActivity home = (MainActivity) mActivity;

                                    home.manageUtil.showTab(2);
                                    home.binding.rb2.setChecked(true);

                                }else{
                                    // The audio prefix from the response's env block is passed
                                    // along with the URL as an extra.
                                    JPushConstant.startIntent(mActivity,data.getNav().get(position).getProduct_type()
                                             ,"url",data.getNav().get(position).getUrl(),"words_audioprefix",data.getEnv().getWords_audioprefix());
                                }

                            }

                    });
                    // Vertical scrolling is turned off so the article list does not scroll on its
                    // own inside the page.
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity,LinearLayoutManager.VERTICAL,false){
                        /**
                         * 禁止RecyclerView上下滚动
                         */
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    };
                    binding.Content.setLayoutManager(linearLayoutManager);

                    RxDataSource<HomeRecomBean.DataBean.ListBeanX> recyclerRx1 = new RxDataSource<>(data.getList());
                    recyclerRx1.repeat(1L)
                            .bindRecyclerView(binding.Content,R.layout.homerecom_itemt)
                            .subscribe(item ->{
                                SimpleViewHolder viewHolder = (SimpleViewHolder) item;
                                HomerecomItemtBinding dataBinding = (HomerecomItemtBinding) viewHolder.getViewDataBinding();
                                HomeRecomBean.DataBean.ListBeanX entity = (HomeRecomBean.DataBean.ListBeanX) viewHolder.getItem();

                                ViewGroup.LayoutParams newlp = dataBinding.imgArticle.getLayoutParams();
                                // The article image is sized to full screen width at 16:9, using
                                // integer arithmetic: 1080 * 9 / 16 = 607 pixels.
                                newlp.height = (int)(screenWidth* 9 /16);
                                newlp.width = screenWidth;
                                dataBinding.imgArticle.setLayoutParams(newlp);

                                // Each card shows only the first entry of its inner list. The tag
                                // title is also set only when that entry is non-null.
                                if (entity.getList().get(0) != null) {
                                if (entity.getList().get(0).getImg().length()>0) {
                                    Picasso.with(mActivity).load(entity.getList().get(0).getImg()).into(dataBinding.imgArticle);
                                }
                                dataBinding.txtArtTitle.setText(entity.getList().get(0).getTitle());
                                dataBinding.txtArtContent.setText(entity.getList().get(0).getBreif());
                                dataBinding.txtPro.setText(entity.getList().get(0).getAnnex());
                                dataBinding.txtTitle.setText(entity.getTag());
                                dataBinding.txtGoon.setText(entity.getList().get(0).getBtntext());
                            }
                                // The title row becomes clickable only when the card has a
                                // non-empty URL.
                                if (entity.getUrl()!=null && entity.getUrl().length()>0) {
                                    // Clicks are debounced for 300 ms, so a burst of taps fires
                                    // once after the taps stop, and observeOn brings that delivery
                                    // back to the main thread for the UI changes.
                                    RxView.clicks(dataBinding.rlTitle)
                                            .debounce(300, TimeUnit.MILLISECONDS)
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(aVoid -> {
                                                Log.d("rlTitle", "onNext: " + entity.getProduct_type());
                                            // Only code "4002" does anything here; it follows the
                                            // same rxBus-and-tab-2 path as the nav grid.
                                            if ( entity.getProduct_type().equals("4002")){
                                                rxBus.post(entity.getUrl());

                                                MainActivity home = (MainActivity) mActivity;

                                                home.manageUtil.showTab(2);
                                                home.binding.rb2.setChecked(true);
                                            }
                                        });
                                }

                                RxView.clicks(dataBinding.rlDetail)
                                        .debounce(300, TimeUnit.MILLISECONDS)
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(aVoid -> {
                                            // The detail row asks for login through the "4025"
                                            // screen first. It uses the CookieUtil captured when
                                            // the data arrived and re-checks login on each click.
                                            if (!cu.isLogIn()) {
                                                JPushConstant.startIntent(mActivity, "4025");
                                            } else if (entity.getList().get(0) != null) {
                                                Log.d("rlDetail", "onNextOnClick: "+entity.getList().get(0).getProduct_type());
                                        JPushConstant.startIntent(mActivity,entity.getList().get(0).getProduct_type()
                                                 ,"url",entity.getList().get(0).getUrl());
                                            }

                                        });
                            });

                    break;
                }

                default: {
                    break;
                }

            }
        }

    };
    /**
     * Builds a new fragment and attaches the given bundle as its arguments.
     */
    public  static HomeRecommendFragment getInstance(Bundle bundle){
        HomeRecommendFragment homeSatFragment=new HomeRecommendFragment();
        homeSatFragment.setArguments(bundle);
        return homeSatFragment;
    }
}
