/*
 * Stand-in for the QQ sign-in SDK (a sign-in service, not rebuilt): it answers a login as this
 * device's signed-in QQ account would, with the account's openid and a new access token.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class Tencent {
    /** The QQ account signed in on this device. */
    private static final String DEVICE_ACCOUNT_OPENID = "qq-device-account";

    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public boolean isSessionValid() {
        return false;
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        JSONObject answer = new JSONObject();
        try {
            answer.put("openid", DEVICE_ACCOUNT_OPENID);
            answer.put("access_token", UUID.randomUUID().toString().replace("-", ""));
        } catch (JSONException e) {
            listener.onError(new UiError(-1, e.getMessage(), appId));
            return -1;
        }
        listener.onComplete(answer);
        return 0;
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
