/*
 * Stand-in for the Gensee live-class SDK (a live-video/document service, not rebuilt): checks the
 * room parameters and hands back a launch code, which RtSimpleImpl.joinWithParam takes to join.
 * No site is contacted; the answer arrives on the main thread, as the SDK's does after its
 * network round trip.
 */
package com.gensee.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.gensee.entity.InitParam;

import java.util.HashMap;
import java.util.Map;

public class RtComp {

    public interface Callback {
        void onInited(String launchCode);

        void onErr(int errCode);
    }

    /** The SDK's code for wrong or missing parameters. */
    private static final int ERR_PARAM = -107;

    private static final Map<String, InitParam> LAUNCHES = new HashMap<>();
    private static int launchCount = 0;

    private final Callback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public RtComp(Context context, Callback callback) {
        this.callback = callback;
    }

    /**
     * Answers onErr(-107) when the domain or room number is missing, otherwise onInited with a
     * new launch code for these parameters.
     */
    public void initWithGensee(final InitParam param) {
        handler.post(() -> {
            if (param == null || TextUtils.isEmpty(param.getDomain())
                    || TextUtils.isEmpty(param.getNumber())) {
                callback.onErr(ERR_PARAM);
                return;
            }
            String launchCode;
            synchronized (LAUNCHES) {
                launchCount++;
                launchCode = param.getNumber() + "-" + launchCount;
                LAUNCHES.put(launchCode, param);
            }
            callback.onInited(launchCode);
        });
    }

    /**
     * The parameters a launch code was issued for, or null for an unknown code.
     */
    public static InitParam paramOf(String launchCode) {
        synchronized (LAUNCHES) {
            return LAUNCHES.get(launchCode);
        }
    }
}
