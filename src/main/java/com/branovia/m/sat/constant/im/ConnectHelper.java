/*
 * Connects the app to the RongIM messaging service, with App.RongCloudISConnected as the shared
 * record of whether that connection is up. connect fetches an IM token through the activity's api,
 * sets the chat input extensions from the response, then opens the RongIM connection. reConnect
 * tears the connection down first and then runs the same path. A ConnectListener, when given,
 * hears only about success: at once if already connected, or after RongIM reports onSuccess.
 */
package com.branovia.m.sat.constant.im;

import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.branovia.m.sat.App;
import com.branovia.m.sat.api.base.BaseActivity;
import com.branovia.m.sat.api.net.BaseSubscribe;
import com.branovia.m.sat.util.cookie.CookieUtil;
import com.branovia.m.sat.util.log.LogUtil;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.widget.provider.CameraInputProvider;
import io.rong.imkit.widget.provider.ImageInputProvider;
import io.rong.imkit.widget.provider.InputProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;

public class ConnectHelper {
    private ConnectHelper() {
    }

    /**
     * Clears the flag before connecting, because connect would otherwise see the old true value
     * and return at once without requesting a new token.
     */
    public static void reConnect(final ConnectListener mConnectListener, final BaseActivity activity) {
        RongIM.getInstance().disconnect();
        App.RongCloudISConnected = false;
        connect(mConnectListener, activity);
    }

    public static void reConnect(final BaseActivity activity) {
        reConnect(null, activity);
    }

    public static void connect(final BaseActivity activity) {
        connect(null, activity);
    }

    public static void connect(final ConnectListener mConnectListener, final BaseActivity activity) {

        // Already connected: the listener gets an empty string instead of the string RongIM passes
        // on success, and no token request is made.
        if (App.RongCloudISConnected) {
            if (mConnectListener != null)
                mConnectListener.onRongIMConnected("");
            return;
        }
        // The request goes through the activity's api, so without an activity
        // nothing is fetched and the listener is never called.
        if (activity == null)
            return;


        String url;
        CookieUtil cookieUtil = new CookieUtil(App.getContext());
        // Logged-in users request a token with the plain URL; otherwise the TelephonyManager
        // device id is appended as the deviceid query parameter.
        if (cookieUtil.isLogIn())
            url = "https://v.app-host.example/apiim/getToken";
        else {
            TelephonyManager TelephonyMgr = (TelephonyManager) App.getContext().getSystemService(Context.TELEPHONY_SERVICE);
            url = "https://v.app-host.example/apiim/getToken?deviceid=" + TelephonyMgr.getDeviceId();
        }
        Subscription sat = activity.api.getResultString(url, new BaseSubscribe<String>() {
            @Override
            public void onSuccess(String result) {

            }

            @Override
            public void onNext(String s) {
                super.onNext(s);
                // An empty response ends here: no providers change, no connection is tried and the
                // listener is not called.
                if (!TextUtils.isEmpty(s)) {
                    try {

                        final JSONObject obj = new JSONObject(s);
                        InputProvider.ExtendProvider[] provider;
                        // Admins get three input extensions (image, camera and the custom message
                        // plugin); everyone else gets only image and camera.
                        if (obj.getBoolean("isAdmin")) {
                            provider = new InputProvider.ExtendProvider[]{
                                    new ImageInputProvider(RongContext.getInstance()),
                                    new CameraInputProvider(RongContext.getInstance()),
                                    new CustomizeInputProvider(RongContext.getInstance())
                            };
                        } else {
                            provider = new InputProvider.ExtendProvider[]{
                                    new ImageInputProvider(RongContext.getInstance()),
                                    new CameraInputProvider(RongContext.getInstance())
                            };
                        }


                        RongIM.resetInputExtensionProvider(Conversation.ConversationType.GROUP, provider);
                        RongIM.resetInputExtensionProvider(Conversation.ConversationType.PRIVATE, provider);


                        // The flag turns true only in onSuccess, so the next connect call tries
                        // again after a failure. A bad token or any other error sets it false and
                        // does not notify the listener.
                        RongIM.connect(obj.getString("token"), new RongIMClient.ConnectCallback() {
                            @Override
                            public void onTokenIncorrect() {
                                App.RongCloudISConnected = false;
                                LogUtil.d("#########: connect   onTokenIncorrect");
                            }

                            @Override
                            public void onSuccess(String s) {
                                App.RongCloudISConnected = true;
                                LogUtil.d("#########:  connect  onSuccess");
                                if (mConnectListener != null)
                                    mConnectListener.onRongIMConnected(s);
                                // After connecting, a broadcast with action extra updateList is
                                // sent through the app context, so a receiver registered for this
                                // action can refresh its conversation list.
                                Intent intent = new Intent();
                                intent.setAction("com.branovia.m.im.GxConversationListFragment.ACTION");
                                intent.putExtra("action", "updateList");
                                App.getContext().sendBroadcast(intent);
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode errorCode) {
                                App.RongCloudISConnected = false;
                                LogUtil.d("#########:   connect onError");
                            }
                        });
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Callback for a successful connection; it receives an empty string when the connection
     * already existed.
     */
    public interface ConnectListener {
        void onRongIMConnected(String s);
    }
}
