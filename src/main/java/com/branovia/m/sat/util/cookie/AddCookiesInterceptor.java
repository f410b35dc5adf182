/*
 * Attaches the saved cookie string to each outgoing request. intercept copies the request into a
 * builder, reads the "cookie" entry from the private "cookie" SharedPreferences, adds it as a
 * Cookie header and passes the rebuilt request down the chain. The Observable.just subscription
 * runs on the calling thread, so the header is set before build() is called. A private helper
 * reads a cookie kept under a url key or a domain key in the same preferences file.
 */
package com.branovia.m.sat.util.cookie;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import rx.Observable;
import rx.functions.Action1;

public class AddCookiesInterceptor implements Interceptor {

    /**
     * Held for the interceptor's lifetime so that each request can reach SharedPreferences.
     */
    private Context mContext;

    public AddCookiesInterceptor(Context context) {
        mContext = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        final Request.Builder builder = chain.request().newBuilder();

        Observable.just(mContext.getSharedPreferences("cookie", Context.MODE_PRIVATE).getString("cookie", ""))
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String cookie) {
                        Log.d("添加了cookie", "intercept: cookie header added");
                        // When nothing is stored, getString returns "" and the header is still
                        // added with an empty value.
                        builder.addHeader("Cookie", cookie);
                    }
                });

        return chain.proceed(builder.build());
    }

    /**
     * Returns the non-empty value stored under key, or else the non-empty value under domain, or
     * else null. For example, if key maps to "" and domain maps to "s=1", the result is "s=1".
     */
    private String getCookie(String key, String domain) {

        Log.d("添加了cookie", "getCookie: " + key);
        Log.d("添加了cookie", "getCookie: " + domain);
        SharedPreferences sp = mContext.getSharedPreferences("cookie", Context.MODE_PRIVATE);

        String cookie = null;
        // The url key is looked up before the domain key
        if (!TextUtils.isEmpty(key) && sp.contains(key) && !TextUtils.isEmpty(sp.getString(key, ""))) {
            cookie = sp.getString(key, "");
        } else if (!TextUtils.isEmpty(domain) && sp.contains(domain) && !TextUtils.isEmpty(sp.getString(domain, ""))) {
            cookie = sp.getString(domain, "");
        }

        return cookie;
    }
}
