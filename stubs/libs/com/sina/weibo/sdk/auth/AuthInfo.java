/*
 * Stand-in for the Weibo SDK (a sign-in service, not rebuilt): what a sign-in would be asked with
 * (app key, redirect address, scope); the stand-in signs in without reading it.
 */
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class AuthInfo {
    public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
    }
}
