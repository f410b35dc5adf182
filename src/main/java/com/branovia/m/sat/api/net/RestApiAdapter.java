/*
 * Lazily builds one process-wide Retrofit on the first getInstance call and returns that same
 * object afterwards, so the Context given first is the one its interceptors keep. Each request
 * passes the cookie-adding and cookie-receiving interceptors, then a cache interceptor, then a
 * logging network interceptor. The cache interceptor forces the 10 MiB disk cache when offline, or
 * sets a 60-second max-age and a User-Agent when online.
 */
package com.branovia.m.sat.api.net;

import android.content.Context;
import android.os.Environment;

import com.google.gson.Gson;
import com.branovia.m.sat.App;
import com.branovia.m.sat.util.constant.ConstUtil;
import com.branovia.m.sat.util.cookie.AddCookiesInterceptor;
import com.branovia.m.sat.util.cookie.ReceivedCookiesInterceptor;
import com.branovia.m.sat.util.network.HttpUtil;

import java.io.File;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RestApiAdapter {

    /**
     * Static, so every caller in the process shares the instance built by whichever call finds it
     * null first.
     */
    private static Retrofit retrofit = null;

    public static Retrofit getInstance(Context mContext) {
        if (retrofit == null) {

            Gson gson = new Gson();
            GsonConverterFactory gsonFactory = GsonConverterFactory.create(gson);
            ScalarsConverterFactory scalarsFactory = ScalarsConverterFactory.create();

            // 10 * 1024 * 1024 = 10,485,760 bytes; the offline response header below reuses
            // 10485760, where max-stale counts seconds, about 121 days.
            final int cacheSize = 10 * 1024 * 1024; // 10 MiB
            String path = Environment.getExternalStorageDirectory().getAbsolutePath() +
                    "/com.branovia.m.sat/cache/network";
            File cacheDir = new File(path);
            // 缓存路径
            if (!cacheDir.exists()) {
                // mkdirs also creates any missing parent folders under the external storage root.
                cacheDir.mkdirs();
            }
            // 设置缓存
            Cache cache = new Cache(cacheDir, cacheSize);

            OkHttpClient okClient = new OkHttpClient.Builder()
                    /**
                     *设置缓存路径,缓存大小
                     */
                    .cache(cache)
                    /**
                     * 添加自定义Cookie
                     */
                    .addInterceptor(new AddCookiesInterceptor(mContext))
                    .addInterceptor(new ReceivedCookiesInterceptor(mContext))
                    //设置拦截器
                    .addInterceptor(chain -> {
                        // FORCE_CACHE makes OkHttp answer only from the cache, returning a 504
                        // response when nothing suitable is stored.
                        Request request = chain.request();
                        if (!HttpUtil.isConnected(App.getContext())) {
                            // 离线时强制使用缓存
                            request = request.newBuilder()
                                    .cacheControl(CacheControl.FORCE_CACHE)
                                    .build();
                        } else {
                            int maxAge = 60; // 有网络时缓存超时时间60秒
                            // Built again from chain.request(), with header() replacing any
                            // Cache-Control or User-Agent the caller set; offline requests get no
                            // such User-Agent.
                            request = chain.request()
                                    .newBuilder()
                                    .header("Cache-Control", "public, max-age=" + maxAge)
                                    .header("User-Agent", "Mobile Android GUIXUESAT:" + ConstUtil
                                            .getVersionName(mContext) + ";" + "DeviceId:" + ConstUtil
                                            .getDeviceId(mContext) + ";" + "channel:" + ConstUtil
                                            .getUmengChannel(mContext) + ";")
                                    .build();
                        }
                        Response originalResponse = chain.proceed(request);
                        // Connectivity is checked a second time, so if it changes during the call
                        // the response branch can differ from the request branch.
                        if (!HttpUtil.isConnected(App.getContext())) {
                            originalResponse = originalResponse.newBuilder().
                                    header("Cache-Control", "public, only-if-cached, max-stale= 10485760")
                                    .build();
                        } else {
                            // Copies the request's parsed Cache-Control, for example public,
                            // max-age=60, onto the response the caller sees, replacing the
                            // server's value.
                            String cacheControl = request.cacheControl().toString();
                            originalResponse = originalResponse.newBuilder()
                                    .header("Cache-Control", cacheControl)
                                    .header("User-Agent", "Mobile Android GUIXUESAT:" + ConstUtil
                                            .getVersionName(mContext) + ";" + "DeviceId:" + ConstUtil
                                            .getDeviceId(mContext) + ";" + "channel:" + ConstUtil
                                            .getUmengChannel(mContext) + ";")
                                    .build();
                        }
                        return originalResponse;
                    })
                    .addNetworkInterceptor(new HttpLoggingInterceptor().setLevel
                            (HttpLoggingInterceptor.Level.BASIC))
                    .retryOnConnectionFailure(true)
                    .build();

            // Retrofit asks converter and call adapter factories in the order added, so scalars
            // handles String and primitive bodies before Gson, and return types the RxJava adapter
            // accepts never reach the error-handling factory.
            retrofit = new Retrofit.Builder()
                    .client(okClient)
                    .baseUrl("https://api-host.example/api/")
                    .addConverterFactory(scalarsFactory)
                    .addConverterFactory(gsonFactory)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addCallAdapterFactory(new ErrorHandlingExecutorCallAdapterFactory
                            (new ErrorHandlingExecutorCallAdapterFactory.MainThreadExecutor()))
                    .build();
        }
        return retrofit;
    }
}
