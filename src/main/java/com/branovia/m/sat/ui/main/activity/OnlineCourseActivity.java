/*
 * Loads online course data for the URL passed in the launching intent and shows it through
 * OnlineCourseHandler. onCreate binds the layout and reads the URL. onResume and network
 * reconnection both call initUi, which requests the data. A successful response is posted to the
 * handler as message 0, and the handler fills the views.
 */
package com.branovia.m.sat.ui.main.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;

import com.branovia.m.sat.R;
import com.branovia.m.sat.api.base.BaseActivity;
import com.branovia.m.sat.api.net.BaseSubscribe;
import com.branovia.m.sat.databinding.ActivityOnlinecourseBinding;
import com.branovia.m.sat.entity.CourseOnLineBean;
import com.branovia.m.sat.util.network.HttpUtil;

import rx.Subscription;

public class OnlineCourseActivity extends BaseActivity {

    ActivityOnlinecourseBinding binding;

    String TAG = "OnlineCourseActivity";
    /**
     * Built as the activity is constructed on the main thread, so the handler runs on the main
     * looper and can touch views the subscriber callback reaches.
     */
    private Handler mHandler = new OnlineCourseHandler(this);

    private String url;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_onlinecourse);
        // The value is passed unchanged to getSatVideo, even when the extra is absent.
        url = getIntent().getStringExtra("url");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "onResume: ");
        // Because this runs on every resume, coming back to the screen always reloads the course
        // data.
        initUi();
    }

    @Override
    protected void onNetworkConnected(HttpUtil.NetType type) {
        super.onNetworkConnected(type);
        // Reloads only when the inherited network flag is false.
        if (!network) {
            initUi();
        }
    }

    private void initUi() {
        Subscription sLive = api.getSatVideo(url, new BaseSubscribe<CourseOnLineBean>() {
            @Override
            public void onSuccess(CourseOnLineBean result) {
                Log.d(TAG, "onSuccess: ");
                if (result != null) {
                    // Only results whose code is "9999" reach the handler; any other code is
                    // dropped with no UI change.
                    if ("9999".equals(result.getE())) {
                        Message msg = mHandler.obtainMessage();
                        msg.what = 0;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }
                }
            }
        });
        // Stored in the inherited subscription container alongside the activity's other requests.
        subscription.add(sLive);
    }
}
