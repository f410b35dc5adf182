/*
 * Screen where a logged-in user picks a practice time. Each resume checks the login cookie. If the
 * user is logged in, it requests reading data from the URL passed in the "url" extra. A reply
 * whose code is "9999" goes to StudyTimeHandler as message 0, which fills the binding and sets
 * start and end; ProgressChangeListener later reads those fields through the handler. If the user
 * is not logged in, it calls JPushConstant.startIntent with "4025" and closes.
 */
package com.branovia.m.sat.ui.main.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.WindowManager;

import com.branovia.m.sat.R;
import com.branovia.m.sat.api.base.BaseActivity;
import com.branovia.m.sat.api.net.BaseSubscribe;
import com.branovia.m.sat.databinding.ActivitySetstudytimeBinding;
import com.branovia.m.sat.entity.SetStudyTimeEntity;
import com.branovia.m.sat.util.constant.JPushConstant;
import com.branovia.m.sat.util.cookie.CookieUtil;
import com.branovia.m.sat.util.network.HttpUtil;

import rx.Subscription;

public class SetStudyTimeActivity extends BaseActivity {
    private String TAG = "设置练习时间";
    /**
     * Built with this activity so that handler code can reach binding, start and end; its messages
     * are handled on the thread that created the activity.
     */
    private Handler mHandler = new StudyTimeHandler(this);
    ActivitySetstudytimeBinding binding;
    /**
     * Slider range ends in whole minutes, parsed from the start and end labels by
     * StudyTimeHandler; both stay 0 until a reply has been handled.
     */
    int start;
    int end;

    @Override
    protected void onNetworkConnected(HttpUtil.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // binding must exist before any handler message arrives, since StudyTimeHandler writes
        // straight into its views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setstudytime);
    }

    @Override
    protected void onResume() {
        super.onResume();
        CookieUtil cookieUtil = new CookieUtil(SetStudyTimeActivity.this);
        // Checked in onResume rather than onCreate, so coming back to the screen repeats the check
        // and requests the data again.
        if (cookieUtil.isLogIn()) {
            initUi();
        } else {
            JPushConstant.startIntent(SetStudyTimeActivity.this, "4025");
            finish();
        }
    }

    private void initUi() {
        String url = getIntent().getStringExtra("url");
        Log.d("没数据", "initUi: " + url);

        // With a missing or empty URL no request is made, and the layout keeps its default texts.
        if (null != url && url.length() > 0) {
            Subscription test = api.getReading(url, new BaseSubscribe<SetStudyTimeEntity>() {
                @Override
                public void onSuccess(SetStudyTimeEntity entity) {
                    Log.d(TAG, "onSuccess: ");
                    if (null != entity) {
                        // Replies with any other code, and null replies, are dropped without
                        // feedback.
                        if (entity.getE().equals("9999")) {
                            // The view updates are passed as message 0 with the entity attached,
                            // and StudyTimeHandler applies them.
                            Message message = mHandler.obtainMessage();
                            message.what = 0;
                            message.obj = entity;
                            mHandler.sendMessage(message);
                        }
                    }
                }
            });
            subscription.add(test);
        }
    }


}
