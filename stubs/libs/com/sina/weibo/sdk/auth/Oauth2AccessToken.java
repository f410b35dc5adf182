/*
 * Stand-in for the Weibo SDK (a sign-in service, not rebuilt): the token a sign-in answer
 * carries, read from the answer's values.
 */
package com.sina.weibo.sdk.auth;

import android.os.Bundle;
import android.text.TextUtils;

public class Oauth2AccessToken {
    private final String token;

    private Oauth2AccessToken(String token) {
        this.token = token;
    }

    public static Oauth2AccessToken parseAccessToken(Bundle values) {
        return new Oauth2AccessToken(values == null ? null : values.getString("access_token"));
    }

    public boolean isSessionValid() {
        return !TextUtils.isEmpty(token);
    }
}
