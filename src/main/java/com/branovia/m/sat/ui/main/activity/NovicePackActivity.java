/*
 * Shows the novice pack page in the shared activity_highword layout. onCreate checks login first.
 * If the user is logged out, it starts the "4025" route and finishes. Otherwise it requests a
 * NovicePackEntity for the "url" extra once, in onCreate rather than on each resume. A response
 * with code "9999" is forwarded as message 0 to NovicePackHandler, which fills the views.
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
import com.branovia.m.sat.databinding.ActivityHighwordBinding;
import com.branovia.m.sat.entity.NovicePackEntity;
import com.branovia.m.sat.util.constant.JPushConstant;
import com.branovia.m.sat.util.cookie.CookieUtil;
import com.branovia.m.sat.util.network.HttpUtil;

public class NovicePackActivity extends BaseActivity {


    ActivityHighwordBinding binding;
    /**
     * Package-private because NovicePackHandler logs click failures under this tag.
     */
    String TAG = "我的新手礼包页面";
    /**
     * Built on the main thread, so the handler's view updates run on the UI thread.
     */
    private Handler mHandler = new NovicePackHandler(this);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated before the login check, so binding exists even on the path that
        // finishes at once.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_highword);

        CookieUtil cookieUtil=new CookieUtil(this);
        if(!cookieUtil.isLogIn()){
            JPushConstant.startIntent(this,"4025");
            // Returning right after finish() keeps initUi from running, so logged-out users
            // trigger no request.
            finish();
            return ;
        }
        initUi();
    }

    @Override
    protected void onNetworkConnected(HttpUtil.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    private void initUi() {
        // Unlike MyStudyActivity, the url is passed on even when the extra is absent.
        String url = getIntent().getStringExtra("url");
        api.getNovicePack(url, new BaseSubscribe<NovicePackEntity>() {
            @Override
            public void onSuccess(NovicePackEntity result) {
                Log.d(TAG, "onSuccess: " + result);
                if (result != null) {
                    String e = result.getE();
                    // Only code "9999" is forwarded; NovicePackHandler checks it again before
                    // using the data.
                    if (e.equals("9999")) {
                        Message msg = mHandler.obtainMessage();
                        msg.what = 0;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }
                }
            }
        });
    }

}
