/*
 * Shows a study page in full screen. On each resume it reads the "url" extra and requests a
 * StudyEntity through api.getStudy. Only a response whose getE() is "9999" is posted as message 0
 * to MyStudyHandler, which fills the views. onCreate must set binding before any message arrives,
 * because the handler reads activity.binding directly.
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
import com.branovia.m.sat.databinding.ActivityHighwordBinding;
import com.branovia.m.sat.entity.StudyEntity;
import com.branovia.m.sat.util.network.HttpUtil;

import rx.Subscription;

/*
* 我的学习界面
* */
public class MyStudyActivity extends BaseActivity {
    /**
     * Package-private so MyStudyHandler, in the same package, can write to the title, content and
     * list views.
     */
    ActivityHighwordBinding binding;
    private  String TAG =MyStudyActivity.class.getSimpleName();

    private String words_audioprefix;
    /**
     * The no-argument Handler constructor binds to the looper of the thread building the activity,
     * which is the main thread, so handleMessage may touch views.
     */
    private Handler mHandler = new MyStudyHandler(this);
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen flags are set before setContentView, so the layout is inflated into a
        // window that already hides the status bar.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_highword);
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
        // Fetching here rather than in onCreate repeats the request each time the activity returns
        // to the foreground, and each call adds another subscription.
        initUi();
    }


    private void initUi() {

        String url = getIntent().getStringExtra("url");
        words_audioprefix = getIntent().getStringExtra("words_audioprefix");
        Log.d(TAG, "initUi: "+url);
        // With no url extra, nothing is requested and the inflated layout stays empty.
        if (url != null) {
            Subscription study = api.getStudy(url,
                    new BaseSubscribe<StudyEntity>() {
                        @Override
                        public void onSuccess(StudyEntity result) {
                            if (result != null) {
                                String e = result.getE();
                                // Any other code, or a null result, leaves the screen unchanged.
                                if (e.equals("9999")) {
                                    Message msg = mHandler.obtainMessage();
                                    msg.what = 0;
                                    msg.obj = result;
                                    mHandler.sendMessage(msg);
                                }
                            }
                        }
                    });
            // The request is held in the subscription container inherited from BaseActivity, not
            // in a local field.
            subscription.add(study);
        }
    }

}
