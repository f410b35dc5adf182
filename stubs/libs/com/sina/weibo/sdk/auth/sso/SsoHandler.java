/*
 * Stand-in for the Weibo SDK (a sign-in service, not rebuilt): no Weibo app is installed here, so
 * client SSO signs nobody in; the web sign-in answers as this device's Weibo account would, with
 * its uid and a new access token.
 */
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

import java.util.UUID;

public class SsoHandler {
    /** The Weibo account signed in on this device. */
    private static final String DEVICE_ACCOUNT_UID = "weibo-device-account";

    public SsoHandler(Activity activity, AuthInfo authInfo) {
    }

    public void authorizeClientSso(WeiboAuthListener listener) {
        listener.onWeiboException(new WeiboException("no Weibo app on this device"));
    }

    public void authorize(WeiboAuthListener listener) {
        Bundle values = new Bundle();
        values.putString("uid", DEVICE_ACCOUNT_UID);
        values.putString("access_token", UUID.randomUUID().toString().replace("-", ""));
        listener.onComplete(values);
    }

    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
