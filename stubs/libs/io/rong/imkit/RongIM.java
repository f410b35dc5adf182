/*
 * Replacement of the RongCloud chat kit (not served): the kit's entry point over the in-process chat
 * client. Only the members the app and the replacement call.
 */
package io.rong.imkit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import io.rong.imkit.model.GroupUserInfo;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imkit.widget.provider.InputProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The chat kit. The app calls init once (Application.onCreate), registers its providers, templates
 * and listener, then connects with a token from its back end (see RongIMClient.connect). It also
 * keeps the user, group and group-member names the screens show: the cache is filled by
 * refresh*Cache, and a name not cached yet is asked of the registered provider once.
 */
public class RongIM {

    /**
     * The app's say on conversation-list taps; returning true means the app handled it.
     */
    public interface ConversationListBehaviorListener {
        boolean onConversationPortraitClick(Context context, Conversation.ConversationType conversationType, String targetId);

        boolean onConversationPortraitLongClick(Context context, Conversation.ConversationType conversationType, String targetId);

        boolean onConversationLongClick(Context context, View view, UIConversation uiConversation);

        boolean onConversationClick(Context context, View view, UIConversation uiConversation);
    }

    /**
     * Returns the user's info, or null and later calls refreshUserInfoCache.
     */
    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    /**
     * Returns the group's info, or null and later calls refreshGroupInfoCache.
     */
    public interface GroupInfoProvider {
        Group getGroupInfo(String groupId);
    }

    /**
     * Returns a member's info in a group, or null and later calls refreshGroupUserInfoCache.
     */
    public interface GroupUserInfoProvider {
        GroupUserInfo getGroupUserInfo(String groupId, String userId);
    }

    private static final RongIM INSTANCE = new RongIM();

    private final Map<String, UserInfo> userInfoCache = new HashMap<>();
    private final Map<String, Group> groupInfoCache = new HashMap<>();
    private final Map<String, GroupUserInfo> groupUserInfoCache = new HashMap<>();
    private final Set<String> asked = new HashSet<>();
    private final List<Runnable> infoListeners = new ArrayList<>();

    private RongIM() {
    }

    /**
     * Sets up the kit (RongContext) on the application context.
     */
    public static void init(Context context) {
        RongContext.init(context);
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    /**
     * Connects the user the token belongs to; see RongIMClient.connect.
     */
    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        RongIMClient.connect(token, callback);
    }

    /**
     * Sets the plugins the conversation screen offers for a conversation type.
     */
    public static void resetInputExtensionProvider(Conversation.ConversationType type, InputProvider.ExtendProvider[] providers) {
        RongContext.getInstance().setInputExtensionProviders(type, providers);
    }

    public static void setUserInfoProvider(UserInfoProvider provider) {
        RongContext.getInstance().setUserInfoProvider(provider);
    }

    public static void setGroupInfoProvider(GroupInfoProvider provider) {
        RongContext.getInstance().setGroupInfoProvider(provider);
    }

    public static void setGroupUserInfoProvider(GroupUserInfoProvider provider) {
        RongContext.getInstance().setGroupUserInfoProvider(provider);
    }

    public static void setConversationListBehaviorListener(ConversationListBehaviorListener listener) {
        RongContext.getInstance().setConversationListBehaviorListener(listener);
    }

    /**
     * Registers how a message body class is shown; the class is named by the provider's
     * ProviderTag.
     */
    public static void registerMessageTemplate(IContainerItemProvider.MessageProvider provider) {
        RongContext.getInstance().registerMessageTemplate(provider);
    }

    public void disconnect() {
        RongIMClient.getInstance().disconnect();
    }

    /**
     * Opens the conversation screen: a VIEW intent on
     * rong://&lt;package&gt;/conversation/&lt;type name&gt;?targetId=..&amp;title=.., answered by the
     * app's activity declaring that data.
     */
    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        Uri uri = new Uri.Builder().scheme("rong").authority(context.getPackageName())
                .appendPath("conversation").appendPath(type.getName())
                .appendQueryParameter("targetId", targetId)
                .appendQueryParameter("title", title == null ? "" : title)
                .build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage(context.getPackageName());
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Sends a message from the connected user (see RongIMClient.sendMessage). There is no push
     * service in the process, so pushContent and pushData are not used. resultCallback, when given,
     * hears the same outcome as callback; either may be null.
     */
    public void sendMessage(Conversation.ConversationType type, String targetId, MessageContent content,
                            String pushContent, String pushData, final RongIMClient.SendImageMessageCallback callback,
                            final RongIMClient.ResultCallback<Message> resultCallback) {
        RongIMClient.getInstance().sendMessage(type, targetId, content, new RongIMClient.SendImageMessageCallback() {
            @Override
            public void onAttached(Message message) {
                if (callback != null) {
                    callback.onAttached(message);
                }
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode e) {
                if (callback != null) {
                    callback.onError(message, e);
                }
                if (resultCallback != null) {
                    resultCallback.onError(e);
                }
            }

            @Override
            public void onSuccess(Message message) {
                if (callback != null) {
                    callback.onSuccess(message);
                }
                if (resultCallback != null) {
                    resultCallback.onSuccess(message);
                }
            }

            @Override
            public void onProgress(Message message, int progress) {
                if (callback != null) {
                    callback.onProgress(message, progress);
                }
            }
        });
    }

    public void getConversationList(RongIMClient.ResultCallback<List<Conversation>> callback) {
        RongIMClient.getInstance().getConversationList(callback);
    }

    public void getConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                  RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        RongIMClient.getInstance().getConversationNotificationStatus(type, targetId, callback);
    }

    public void setConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                  Conversation.ConversationNotificationStatus status,
                                                  RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        RongIMClient.getInstance().setConversationNotificationStatus(type, targetId, status, callback);
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        synchronized (this) {
            userInfoCache.put(userInfo.getUserId(), userInfo);
        }
        infoChanged();
    }

    public void refreshGroupInfoCache(Group group) {
        synchronized (this) {
            groupInfoCache.put(group.getId(), group);
        }
        infoChanged();
    }

    public void refreshGroupUserInfoCache(GroupUserInfo groupUserInfo) {
        synchronized (this) {
            groupUserInfoCache.put(groupUserInfo.getGroupId() + "|" + groupUserInfo.getUserId(), groupUserInfo);
        }
        infoChanged();
    }

    /**
     * The cached info of a user, or null (the provider is then asked once).
     */
    public UserInfo getUserInfo(String userId) {
        synchronized (this) {
            if (userInfoCache.containsKey(userId) || !asked.add("u|" + userId)) {
                return userInfoCache.get(userId);
            }
        }
        UserInfoProvider provider = RongContext.getInstance().getUserInfoProvider();
        UserInfo info = provider == null ? null : provider.getUserInfo(userId);
        if (info != null) {
            refreshUserInfoCache(info);
        }
        return info;
    }

    /**
     * The cached info of a group, or null (the provider is then asked once).
     */
    public Group getGroupInfo(String groupId) {
        synchronized (this) {
            if (groupInfoCache.containsKey(groupId) || !asked.add("g|" + groupId)) {
                return groupInfoCache.get(groupId);
            }
        }
        GroupInfoProvider provider = RongContext.getInstance().getGroupInfoProvider();
        Group group = provider == null ? null : provider.getGroupInfo(groupId);
        if (group != null) {
            refreshGroupInfoCache(group);
        }
        return group;
    }

    /**
     * The cached info of a group member, or null (the provider is then asked once).
     */
    public GroupUserInfo getGroupUserInfo(String groupId, String userId) {
        String key = groupId + "|" + userId;
        synchronized (this) {
            if (groupUserInfoCache.containsKey(key) || !asked.add("gu|" + key)) {
                return groupUserInfoCache.get(key);
            }
        }
        GroupUserInfoProvider provider = RongContext.getInstance().getGroupUserInfoProvider();
        GroupUserInfo info = provider == null ? null : provider.getGroupUserInfo(groupId, userId);
        if (info != null) {
            refreshGroupUserInfoCache(info);
        }
        return info;
    }

    /**
     * The screens showing names register here to redraw when a cached name changes. Listeners run
     * on the main thread.
     */
    public void addInfoChangeListener(Runnable listener) {
        synchronized (this) {
            infoListeners.add(listener);
        }
    }

    public void removeInfoChangeListener(Runnable listener) {
        synchronized (this) {
            infoListeners.remove(listener);
        }
    }

    private void infoChanged() {
        final List<Runnable> listeners;
        synchronized (this) {
            listeners = new ArrayList<>(infoListeners);
        }
        Runnable notify = new Runnable() {
            @Override
            public void run() {
                for (Runnable r : listeners) {
                    r.run();
                }
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            notify.run();
        } else {
            new Handler(Looper.getMainLooper()).post(notify);
        }
    }
}
