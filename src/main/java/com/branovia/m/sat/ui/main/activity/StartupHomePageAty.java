/*
 * Splash screen: it requests a loading-screen JSON, loads its img1 picture into the full-screen
 * image with Picasso, and once the picture shows, drops it in from above with a bounce. Leaving
 * runs through handler message 0 or the skip button, and both end in onActivityShouldFinish, which
 * the navigated flag lets run once. On the first run of an app version it opens the guide pager
 * for a result and then the recommend screen; otherwise it goes straight to the recommend screen.
 */
package com.branovia.m.sat.ui.main.activity;

import android.animation.FloatEvaluator;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;

import com.branovia.m.sat.App;
import com.branovia.m.sat.R;
import com.branovia.m.sat.api.base.BaseActivity;
import com.branovia.m.sat.api.net.BaseSubscribe;
import com.branovia.m.sat.util.constant.ConstUtil;
import com.branovia.m.sat.util.network.HttpUtil;
import com.branovia.m.sat.util.sp.SPU;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import org.json.JSONObject;

import rx.Subscription;

public class StartupHomePageAty extends BaseActivity {
    /**
     * onActivityResult matches this code to go on from the guide pager.
     */
    private final int START_VIEWPAGER_REQUEST_CODE = 0;
    ImageView iv_startup_home_page;
    private int showAnimCount = 0;
    private int ShowAnimLength = 1;
    private String TAG = "StartupHomePageAty";
    /**
     * Set on the first call of onActivityShouldFinish; later calls return at once.
     */
    private boolean navigated = false;
    /**
     * Holds the most recently started drop-in animation; each startAnimation call replaces it.
     */
    ObjectAnimator animator;
    private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            if (Build.VERSION.SDK_INT >= 16) {
                // Removed on the first layout pass, so the count check below runs only once; the
                // removal method was renamed in API 16.
                iv_startup_home_page.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            } else {
                iv_startup_home_page.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }

            if (showAnimCount >= ShowAnimLength) {
                startAnimation();
            } else {
                showAnimCount++;
            }
        }
    };

    /**
     * Message 0 is the navigation step; it is sent 5 s after the image loads or fails, or after a
     * reply with another code.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    onActivityShouldFinish();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_startup_home_page);
        iv_startup_home_page = (ImageView) findViewById(R.id.iv_startup_home_page);
        // Registered before the first layout, so the listener sees the first pass once the image
        // view is measured.
        iv_startup_home_page.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
        initUi();

        findViewById(R.id.tvSkip).setOnClickListener(v -> {
            // Cancels a timer already queued so the tap alone leads on.
            mHandler.removeMessages(0);
            onActivityShouldFinish();
        });
    }

    @Override
    protected void onNetworkConnected(HttpUtil.NetType type) {
        // network is an inherited flag: the first connection event while it is false requests the
        // data again, then sets it so later events do not.
        if (!network) {
            initUi();
            network = true;
        }
    }

    @Override
    protected void onNetworkDisConnected() {

    }


    private void initUi() {
        // Raw string request; the reply is handled in onNext, while onSuccess only logs it.
        Subscription test = api.getTest("https://app.example/api/sat/satloading", new BaseSubscribe<String>() {
            @Override
            public void onSuccess(String s) {
                Log.d(TAG, "onSuccess: " + s);
            }

            @Override
            public void onNext(String s) {
                super.onNext(s);
                if (s != null) {
                    try {
                        // If the reply does not parse, the exception is only printed and no timer
                        // is queued.
                        JSONObject jsonObject = new JSONObject(s);
                        // optString gives an empty string when "e" is missing, so such a reply
                        // takes the else branch and queues the timer.
                        if (jsonObject.optString("e").equals("9999")) {
                            String img1 = jsonObject.optString("img1");
                            jsonObject.optString("img2");
                            // Picasso loads img1 asynchronously, and its callback decides when the
                            // timer starts.
                            Picasso.with(App.getContext()).load(img1).into(iv_startup_home_page, new Callback() {
                                @Override
                                public void onSuccess() {
                                    // The 5 s timer starts after the image loads. A failed load or
                                    // another server code queues the same timer; if the request
                                    // fails, only skip or back leave the screen.
                                    mHandler.sendEmptyMessageDelayed(0, 5 * 1000);
                                    startAnimation();
                                }

                                @Override
                                public void onError() {
                                    mHandler.sendEmptyMessageDelayed(0, 5 * 1000);
                                }
                            });
                        } else {
                            mHandler.sendEmptyMessageDelayed(0, 5 * 1000);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        });
        subscription.add(test);
    }

    public void startAnimation() {
        // The animation starts one full view height above the top and ends at Y 0; for a
        // 1920-pixel-tall view it runs from -1920 to 0 over 1 s.
        int y = -iv_startup_home_page.getHeight();
        animator = ObjectAnimator.ofObject(iv_startup_home_page, "Y", new FloatEvaluator(), y, 0);
        animator.setInterpolator(new BounceOutInterpolator());
        animator.setDuration(1 * 1000);
        animator.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code from the guide pager, including leaving it with back, leads on to
        // RecommendActivity and closes the splash.
        if (requestCode == START_VIEWPAGER_REQUEST_CODE) {
            Intent recommendIntent = new Intent(this, RecommendActivity.class);
            startActivity(recommendIntent);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Dropping the pending timer means no navigation starts after the splash closes.
        mHandler.removeMessages(0);
        finish();
    }

    private void onActivityShouldFinish() {
        // Skip and the timer (queued again by a picture that arrives after a skip) lead on once.
        if (navigated) {
            return;
        }
        navigated = true;
        // The key is prefixed with the version name, so each new version counts as a first run,
        // and a missing key defaults to true.
        boolean isFirstRun = SPU.getBooleanPreference(this, ConstUtil.getVersionName(this) + "SP_FIRST_RUN", true);
        if (isFirstRun) {
            startActivityForResult(new Intent(this, GuidePagerAty.class), START_VIEWPAGER_REQUEST_CODE);
            // Cleared right after the guide starts, so the guide shows once per version even if it
            // is left early.
            SPU.setBooleanPreference(this, ConstUtil.getVersionName(this) + "SP_FIRST_RUN", false);
        } else {
            Intent intent = new Intent(this, RecommendActivity.class);
            startActivity(intent);
            finish();
        }
    }
    /**
     * Turns linear time 0..1 into a bounce made of four parabola pieces, each ending at a higher
     * value, with the last reaching exactly 1.
     */
    private class BounceOutInterpolator implements TimeInterpolator {

        // Bounce-out easing: t elapsed time, b start value, c change in value, d duration
        public float calculate(float t, float b, float c, float d) {
            // t is first normalised by d. For v 0.2, below 1/2.75 ≈ 0.364, the result is
            // 7.5625·0.04 ≈ 0.30. For v 0.5, t − 0.545 ≈ −0.045, which gives 7.5625·0.002 + 0.75 ≈
            // 0.77.
            if ((t /= d) < (1 / 2.75f)) {
                return c * (7.5625f * t * t) + b;
            } else if (t < (2 / 2.75f)) {
                return c * (7.5625f * (t -= (1.5f / 2.75f)) * t + .75f) + b;
            } else if (t < (2.5 / 2.75)) {
                return c * (7.5625f * (t -= (2.25f / 2.75f)) * t + .9375f) + b;
            } else {
                return c * (7.5625f * (t -= (2.625f / 2.75f)) * t + .984375f) + b;
            }
        }

        @Override
        public float getInterpolation(float v) {
            // With b 0, c 1 and d 1 the output runs from 0 to exactly 1 at v 1, since the last
            // piece gives 0.015625 + 0.984375.
            return calculate(v, 0, 1, 1);
        }
    }
}
