package com.branovia.m.sat.api.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;

import com.branovia.m.sat.App;
import com.branovia.m.sat.api.interaction.ApiInteractor;
import com.branovia.m.sat.ui.main.widget.NetworkPopupWindow;
import com.branovia.m.sat.util.network.HttpUtil;
import com.branovia.m.sat.util.rxbus.RxBus;
import com.branovia.m.sat.util.sp.SPU;

import rx.subscriptions.CompositeSubscription;

/**
 * Base of every screen: the api, the subscriptions that die with the screen, the shared bus, the
 * network callbacks, the registry App.exit() closes, and the usage time RecommendActivity uploads.
 */
public class BaseActivity extends AppCompatActivity {
    public ApiInteractor api;
    public CompositeSubscription subscription;
    public RxBus rxBus = RxBus.getInstance();
    /**
     * Whether the network was up: set from the state when the screen is created; screens reload
     * when it comes back and set it themselves.
     */
    protected boolean network = false;

    private NetworkPopupWindow networkPopupWindow;
    private long resumedAt;

    private final BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onNetworkChanged();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getInstance().addActivity(this);
        api = App.get(this).component().getApiInteractor();
        subscription = new CompositeSubscription();
        network = HttpUtil.isConnected(this);
        // The connectivity broadcast is sticky, so a device answers the registration with the
        // current state; where none was sent yet, the current state is reported once, after the
        // screen's own onCreate, as the broadcast would be.
        if (registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)) == null) {
            new Handler(Looper.getMainLooper()).post(this::onNetworkChanged);
        }
    }

    private void onNetworkChanged() {
        if (isFinishing()) {
            return;
        }
        if (HttpUtil.isConnected(this)) {
            if (networkPopupWindow != null) {
                networkPopupWindow.dismiss();
            }
            onNetworkConnected(HttpUtil.getNetType(this));
        } else {
            if (networkPopupWindow == null) {
                networkPopupWindow = new NetworkPopupWindow(this);
            }
            if (!networkPopupWindow.isShowing() && getWindow().getDecorView().getWindowToken() != null) {
                networkPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.TOP, 0, 0);
            }
            onNetworkDisConnected();
        }
    }

    protected void onNetworkConnected(HttpUtil.NetType type) {
    }

    protected void onNetworkDisConnected() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumedAt = SystemClock.elapsedRealtime();
    }

    @Override
    protected void onPause() {
        super.onPause();
        long usageTime = SPU.getLongPreference(this, "UsageTime", 0);
        SPU.setLongPreference(this, "UsageTime", usageTime + SystemClock.elapsedRealtime() - resumedAt);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(networkReceiver);
        if (networkPopupWindow != null) {
            networkPopupWindow.dismiss();
        }
        // clear, not unsubscribe: a request added while the screen closes (the usage-time upload)
        // still runs.
        subscription.clear();
        App.getInstance().removeActivity(this);
    }
}
