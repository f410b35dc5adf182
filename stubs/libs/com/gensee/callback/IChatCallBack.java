/*
 * Stand-in for the Gensee live-class SDK (a live-video/document service, not rebuilt): room chat
 * events, registered with RtSdk.setChatCallback.
 */
package com.gensee.callback;

import com.gensee.routine.UserInfo;

public interface IChatCallBack {
    void onChatJoinConfirm(boolean confirmed);

    void onChatWithPersion(UserInfo userInfo, String msg, String rich);

    void onChatWithPublic(UserInfo userInfo, String msg, String rich);

    void onChatToPersion(long userId, String msg, String rich);

    void onChatEnable(boolean enabled);
}
