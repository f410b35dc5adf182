/*
 * Captures the cookies that responses set and saves them to the "cookie" preference, which
 * AddCookiesInterceptor reads. After the request proceeds, each Set-Cookie header is cut to the
 * part before its first ';'. These parts are joined, each followed by ';'. The joined string
 * replaces the saved cookie only when it contains both "U=" and "E=". The response itself is
 * returned unchanged. Two private helpers remove duplicate cookie parts and store a cookie under
 * url and domain keys.
 */
package com.branovia.m.sat.util.cookie;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import okhttp3.Interceptor;
import okhttp3.Response;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class ReceivedCookiesInterceptor implements Interceptor {

    private Context mContext;

    public ReceivedCookiesInterceptor(Context context) {
        mContext = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response originalResponse = chain.proceed(chain.request());
        //这里获取请求返回的cookie
        if (!originalResponse.headers("Set-Cookie").isEmpty()) {

            // Filled on the calling thread by the subscription below. For example, the headers
            // "U=ID=7&UN=a; Path=/" and "E=k; HttpOnly" give "U=ID=7&UN=a;E=k;".
            final StringBuffer cookieBuffer = new StringBuffer();


            Observable.from(originalResponse.headers("Set-Cookie"))
                    .map(new Func1<String, String>() {
                        @Override
                        public String call(String s) {
                            String[] splitCookie = s.split(";");
                            return splitCookie[0];
                        }
                    })
                    .subscribe(new Action1<String>() {
                        @Override
                        public void call(String cookie) {
                            Log.d("打印出=================", "cookie: received");
                            cookieBuffer.append(cookie).append(";");
                        }
                    });
            Log.d("打印出=================", "=========================: ");
            Log.d("打印出=================", "cookie: stored");
            SharedPreferences sharedPreferences = mContext.getSharedPreferences("cookie",
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            //存取cookie
            if (cookieBuffer.toString().contains("U=") && cookieBuffer.toString().contains("E=") && originalResponse.headers("Set-Cookie").get(0).toString().contains("passport=")) {
                if (originalResponse.headers("Set-Cookie").size() > 0)
                    editor.putString("cookie", cookieBuffer.toString());
            }
            // This check needs only both markers, so any response that carries them replaces the
            // saved cookie.
            if (cookieBuffer.toString().contains("U=") && cookieBuffer.toString().contains("E=")) {
                editor.putString("cookie", cookieBuffer.toString());
            }
            // commit writes synchronously before the response is returned, so a request made right
            // afterwards already sends the new cookie.
            editor.commit();
        }


        return originalResponse;
    }

    /**
     * Splits each cookie on ';' and collects the distinct parts in a HashSet, so the output order
     * is not the input order. Parts are not trimmed, so "a=1" and " a=1" both remain.
     */
    private String encodeCookie(List<String> cookies) {
        StringBuilder sb = new StringBuilder();
        Set<String> set = new HashSet();
        for (String cookie : cookies) {
            String[] arr = cookie.split(";");
            for (String s : arr) {
                if (!set.contains(s)) {
                    set.add(s);
                }
            }
        }
        Iterator ite = set.iterator();
        while (ite.hasNext()) {
            String cookie = (String) ite.next();
            sb.append(cookie).append(";");
        }

        // Removes the ';' appended after the last part, so "a=1;b=2;" becomes "a=1;b=2".
        int last = sb.lastIndexOf(";");
        if (sb.length() - 1 == last) {
            sb.deleteCharAt(last);
        }

        return sb.toString();
    }

    /**
     * A null or empty url throws before anything is written. Otherwise the value is stored under
     * url, and under domain when domain is non-empty. These are the keys that
     * AddCookiesInterceptor's lookup tries. apply() writes asynchronously.
     */
    private void saveCookie(String url, String domain, String cookies) {
        Log.d("===============", "saveCookie: ==================");
        Log.d("===============", "saveCookie: ==================");
        Log.d("===============", "saveCookie: ==================");
        Log.d("保存了cookie", "url: " + url);
        Log.d("保存了cookie", "domain: " + domain);
        Log.d("保存了cookie", "cookies: " + cookies);


        SharedPreferences sp = mContext.getSharedPreferences("cookie", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        if (TextUtils.isEmpty(url)) {
            throw new NullPointerException("url is null.");
        } else {
            //以url为key存储cookie
            editor.putString(url, cookies);
            //以domain为key存储cookie，注意，这里可能会覆盖相同的domain，
            //只会保存一个组cookie
            if (!TextUtils.isEmpty(domain))
                editor.putString(domain, cookies);
        }

        editor.apply();

    }
}
