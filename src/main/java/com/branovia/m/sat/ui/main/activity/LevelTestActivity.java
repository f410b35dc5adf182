/*
 * Loads a level-test description from the URL passed in the launching Intent and shows it as an
 * optional 16:9 image, a title, three panel texts, an annex and a button. initUi sends the request
 * through the inherited api and keeps it in the inherited subscription. A reply with code "9999"
 * is posted to mHandler, which fills the binding and wires the button. The request runs on every
 * onResume and on the first connected-network callback while the inherited network flag is false.
 */
package com.branovia.m.sat.ui.main.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.branovia.m.sat.App;
import com.branovia.m.sat.R;
import com.branovia.m.sat.api.base.BaseActivity;
import com.branovia.m.sat.api.net.BaseSubscribe;
import com.branovia.m.sat.databinding.ActivityLeveltestBinding;
import com.branovia.m.sat.entity.LevelTestBean;
import com.branovia.m.sat.entity.SaveAnswerBean;
import com.branovia.m.sat.util.constant.JPushConstant;
import com.branovia.m.sat.util.cookie.CookieUtil;
import com.branovia.m.sat.util.network.HttpUtil;
import com.branovia.m.sat.util.ui.ScreenUtil;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.picasso.Picasso;

import java.util.concurrent.TimeUnit;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class LevelTestActivity extends BaseActivity {

    /**
     * Request address read from the "url" extra; when it is null, neither onResume nor
     * onNetworkConnected makes a request.
     */
    private String        url;
    private String TAG = "水平测试页面子页面";
    ActivityLeveltestBinding binding;
    /**
     * Screen width in pixels, used to stretch the image to full width with a 16:9 height.
     */
    int screenWidth;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar for the whole window before the layout is attached.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //隐藏状态栏
        binding = DataBindingUtil.setContentView(this, R.layout.activity_leveltest);
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        screenWidth = ScreenUtil.getScreenWidth(App.getContext());

    }

    @Override
    protected void onNetworkConnected(HttpUtil.NetType type) {
        // Loads only while the inherited network flag is false and a url exists, then sets the
        // flag so later connection callbacks skip the request.
        if (network == false && url != null) {
            initUi(url);
            network = true;
        }
    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requests again on every resume, so coming back from the test or lesson screen refreshes
        // the page; this does not check the network flag.
        if(url!=null){
            initUi(url);
        }
    }

    private void initUi(String url) {
        Log.d(TAG, "initUi: "+url);
        // onSuccess never touches views itself; it hands the bean to mHandler as message 0.
        Subscription levelTest = api.getLevelTest(url, new BaseSubscribe<LevelTestBean>() {
            @Override
            public void onSuccess(LevelTestBean result) {
                if(result!=null){
                    // Only a response whose code string equals "9999" is shown; any other code or
                    // a null result leaves the screen unchanged.
                    if(result.getE().equals("9999")){
                        Message msg = mHandler.obtainMessage();
                        msg.what = 0;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }
                }
            }
        });
        subscription.add(levelTest);
    }

    /**
     * Created during construction on the main thread, so its binding updates and the click
     * subscription run there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 0://获取水平测试的数据的返回
                    LevelTestBean result = (LevelTestBean) msg.obj;
                    LevelTestBean.DataBean data = result.getData();
                    // The image view is resized and loaded only for a non-null, non-empty image
                    // URL; otherwise it keeps its layout size.
                    if(data.getImg()!=null){
                        if(data.getImg().length()>0) {
                            ViewGroup.LayoutParams layoutParams = binding.img.getLayoutParams();
                            // Height is width times 9/16, truncated: a 1080 px wide screen gives
                            // 607 px.
                            layoutParams.height= (int) (screenWidth*9.0f/16.0f);
                            layoutParams.width= screenWidth;
                            binding.img.setLayoutParams(layoutParams);
                            Picasso.with(App.getContext()).load(data.getImg())
                                    .placeholder(R.drawable.sat_class_loading_img)
                                    .into(binding.img);
                        }
                    }
                    binding.txtO.setText(data.getTitle());
                    // Panel must hold at least three entries; indices 0 to 2 fill the middle text
                    // views, and fewer entries throw IndexOutOfBoundsException.
                    binding.txtT.setText(data.getPanel().get(0));
                    binding.txtTh.setText(data.getPanel().get(1));
                    binding.txtF.setText(data.getPanel().get(2));
                    binding.txtFi.setText(data.getAnnex());
                    binding.BtnGo.setVisibility(View.VISIBLE);
                    binding.BtnGo.setText(data.getBtntext());
                    CookieUtil cookieUtil = new CookieUtil(App.getContext());
                    // debounce emits only after 300 ms without another click, so a burst of taps
                    // opens one screen; it emits on a background scheduler, hence observeOn the
                    // main thread before startActivity.
                    RxView.clicks(binding.BtnGo)
                            .debounce(300, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe( aVoid -> {
                                if(cookieUtil.isLogIn()){
                                    // LevelTestStartActivity is chosen only when data.list is
                                    // non-null and non-empty and its first item has a non-empty
                                    // list; every other case opens LessonLevelActivity.
                                    if(result.getData().getList()!=null) {
                                        if (result.getData().getList().size() > 0) {
                                            if(result.getData().getList().get(0).getList()!=null && result.getData().getList().get(0).getList().size()>0){
                                                Intent intent = new Intent(LevelTestActivity.this,LevelTestStartActivity.class);
                                                intent.putExtra("LevelTestBean",result);
                                                LevelTestActivity.this.startActivity(intent);
                                            }else{
                                                Intent intent = new Intent(LevelTestActivity.this, LessonLevelActivity.class);
                                                SaveAnswerBean saveAnswerBean = new SaveAnswerBean();
                                                // courseid arrives as a string and is parsed, so a
                                                // non-numeric value throws NumberFormatException;
                                                // "12" becomes 12, with stop and set times both 0.
                                                saveAnswerBean.setCourseid(Integer.parseInt(data.getCourseid()));
                                                saveAnswerBean.setLessonid(data.getLessonid());
                                                saveAnswerBean.setStoptime(0);
                                                saveAnswerBean.setSettime(0);
                                                intent.putExtra("SaveAnswerBean", saveAnswerBean);
                                                intent.putExtra("LevelTestBean", result);
                                                LevelTestActivity.this.startActivity(intent);
                                            }
                                        }else{
                                            // Same lesson-screen launch as above, for an empty
                                            // list.
                                            Intent intent = new Intent(LevelTestActivity.this, LessonLevelActivity.class);
                                            SaveAnswerBean saveAnswerBean = new SaveAnswerBean();
                                            saveAnswerBean.setCourseid(Integer.parseInt(data.getCourseid()));
                                            saveAnswerBean.setLessonid(data.getLessonid());
                                            saveAnswerBean.setStoptime(0);
                                            saveAnswerBean.setSettime(0);
                                            intent.putExtra("SaveAnswerBean", saveAnswerBean);
                                            intent.putExtra("LevelTestBean", result);
                                            LevelTestActivity.this.startActivity(intent);
                                        }
                                    }else{
                                        // Same lesson-screen launch, for a null list.
                                        Intent intent = new Intent(LevelTestActivity.this, LessonLevelActivity.class);
                                        SaveAnswerBean saveAnswerBean = new SaveAnswerBean();
                                        saveAnswerBean.setCourseid(Integer.parseInt(data.getCourseid()));
                                        saveAnswerBean.setLessonid(data.getLessonid());
                                        saveAnswerBean.setStoptime(0);
                                        saveAnswerBean.setSettime(0);
                                        intent.putExtra("SaveAnswerBean", saveAnswerBean);
                                        intent.putExtra("LevelTestBean", result);
                                        LevelTestActivity.this.startActivity(intent);
                                    }

                                }else{
                                    // Users who are not logged in go to JPushConstant.startIntent
                                    // with "4025" instead of any test screen.
                                    JPushConstant.startIntent(LevelTestActivity.this, "4025");
                                }
                            });
                    break;
            }
        }
    };
}
