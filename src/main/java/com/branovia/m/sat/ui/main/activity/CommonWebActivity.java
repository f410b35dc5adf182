/*
 * Shows a web page inside the app, with the address and an optional header title taken from the
 * URLADDR and TITLE intent extras. Before loading, the app's stored cookies are copied into the
 * WebView cookie store for the page's host, and the user agent is set to carry the app version,
 * device id and channel. A progress bar tracks loading and gives way to the page at 100 percent,
 * and Back walks the page history before closing the screen.
 */
package com.branovia.m.sat.ui.main.activity;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.branovia.m.sat.R;
import com.branovia.m.sat.api.base.BaseActivity;
import com.branovia.m.sat.databinding.ActivityCommonwebBinding;
import com.branovia.m.sat.util.constant.ConstUtil;
import com.branovia.m.sat.util.cookie.CookieUtil;
import com.branovia.m.sat.util.network.HttpUtil;

import java.util.Map;

public class CommonWebActivity extends BaseActivity {
    public static final String TITLE="com.branovia.m.CommonWebViewAty.TITLE";
    public static final String URLADDR="com.branovia.m.CommonWebViewAty.URL";
    public static final String NO_SHARE="com.branovia.m.CommonWebViewAty.NO_SHARE";
    /**
     * Copy of the TITLE extra; it stays null when no title is passed.
     */
    private String shareTitle;
    private ActivityCommonwebBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=DataBindingUtil.setContentView(this,R.layout.activity_commonweb);
        initUi();
    }

    private void initUi() {
        if(getIntent().hasExtra(TITLE)){
            binding.generalatyMiddle.setText(getIntent().getStringExtra(TITLE));
            shareTitle = getIntent().getStringExtra(TITLE);
        }

        String url=getIntent().getStringExtra(URLADDR);
        binding.wvForecast.getSettings().setJavaScriptEnabled(true);
        binding.wvForecast.getSettings().setUserAgentString("Mobile Android GUIXUESAT:"
                +ConstUtil.getVersionName(this)+";DeviceId:"+ConstUtil.getDeviceId(this)
                +";channel:"+ConstUtil.getUmengChannel(this)+";");
        // Cookies are synced before loadUrl so the first request already carries them.
        synCookies(this);
        binding.wvForecast.loadUrl(url);
        binding.wvForecast.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // Progress runs from 0 to 100; below 100 the bar is shown again if hidden and set
                // to that value, e.g. 40 fills it to 40.
                if (progress == 100) {
                    binding.generalatyPb.setVisibility(View.GONE);
                    binding.wvForecast.setVisibility(View.VISIBLE);
                } else {
                    if (binding.generalatyPb.getVisibility() == View.GONE)
                        binding.generalatyPb.setVisibility(View.VISIBLE);
                    binding.generalatyPb.setProgress(progress);
                }
                super.onProgressChanged(view, progress);
            }


            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                // Logs page console output as message, line and source; returning true marks it
                // handled so the WebView does not log it itself.
                Log.d("WebView", String.format("%s @ %d: %s",
                        consoleMessage.message(), consoleMessage.lineNumber(), consoleMessage.sourceId()));
                return true;
            }


        });
    }

    @Override
    public void onBackPressed() {
        // Goes back in page history while there is any, so Back leaves the activity only from the
        // first page.
        if(binding.wvForecast.canGoBack())
            binding.wvForecast.goBack();
        else
            super.onBackPressed();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the WebView's resources when the screen ends.
        binding.wvForecast.destroy();
    }
    @Override
    protected void onNetworkConnected(HttpUtil.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }
    public void synCookies(Context context) {
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        String url=getIntent().getStringExtra(URLADDR).replaceFirst("^https?://","");
        if(url.contains("/"))
            url=url.substring(0,url.indexOf('/'));

        CookieUtil cookieUtil=new CookieUtil(this);
        for(Map.Entry<String,String> entry:cookieUtil.getCookieMap().entrySet()) {
            // The SERVERID cookie is not copied; every other name=value pair is set on the host.
            if("SERVERID".equals(entry.getKey()))
                continue;
            String cookieName = entry.getKey() + "=" + entry.getValue();
            cookieManager.setCookie(url, cookieName);
        }
        // Flushes the cookie store so the cookies set above take effect.
        CookieSyncManager.getInstance().sync();
    }
}
