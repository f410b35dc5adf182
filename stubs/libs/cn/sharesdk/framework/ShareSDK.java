/*
 * Stand-in for the ShareSDK sharing SDK (a sharing service, not rebuilt): there is no share
 * platform here, so starting the SDK does nothing.
 */
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

    private ShareSDK() {
    }

    public static void initSDK(Context context) {
    }
}
