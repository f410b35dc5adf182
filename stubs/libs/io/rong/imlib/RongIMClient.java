/*
 * Replacement of the RongCloud chat SDK (not served): the chat client. Conversations and messages are
 * kept in the process; only the members the app and the replacement call.
 */
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * An in-process chat service. One user at a time is connected (connect with a token, disconnect);
 * every user's conversations and messages are kept for the life of the process. Sending stores the
 * message in the sender's conversation and delivers a copy, counted unread, to the other side:
 * the target user for PRIVATE, CUSTOMER_SERVICE and SYSTEM conversations, and every other member
 * for GROUP ones (a group's members are the ones the chat cloud lists, which the app's back end
 * keeps).
 * Every call but connect answers its callback before it returns, on the caller's thread.
 */
public class RongIMClient {

    /**
     * Why a call failed.
     */
    public enum ErrorCode {
        /** No user is connected. */
        IPC_DISCONNECT,
        /** The token could not be checked (the check could not reach its server). */
        RC_NET_UNAVAILABLE
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode e);
    }

    /**
     * onSuccess receives the connected user's id.
     */
    public abstract static class ConnectCallback extends ResultCallback<String> {
        public abstract void onTokenIncorrect();
    }

    public abstract static class SendImageMessageCallback {
        /** The message has been stored in the sender's conversation. */
        public abstract void onAttached(Message message);

        public abstract void onError(Message message, ErrorCode e);

        public abstract void onSuccess(Message message);

        public abstract void onProgress(Message message, int progress);
    }

    /**
     * The chat cloud's token check: the app's back end issues the tokens (apiim/getToken) and
     * answers which user a token belongs to.
     */
    private static final String CHECK_TOKEN = "https://im.example/user/checkToken?token=";
    /** The chat cloud's members of a group. */
    private static final String GROUP_MEMBERS = "https://im.example/group/members?gid=";
    private static final RongIMClient INSTANCE = new RongIMClient();

    private String currentUserId;
    /** owner id -> conversation key -> conversation */
    private final Map<String, Map<String, Conversation>> conversations = new HashMap<>();
    /** owner id + conversation key -> messages, oldest first */
    private final Map<String, List<Message>> messages = new HashMap<>();
    /** owner id + conversation key -> notification setting */
    private final Map<String, Conversation.ConversationNotificationStatus> notificationStatus = new HashMap<>();
    private int lastMessageId;

    private RongIMClient() {
    }

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    /**
     * Connects the user the token belongs to, replacing any user connected before. The token is
     * checked with the chat cloud on a worker thread; the callback is answered on the main thread:
     * onSuccess(user id), onTokenIncorrect for a token the cloud refuses, or
     * onError(RC_NET_UNAVAILABLE) when the cloud could not be asked.
     */
    public static void connect(final String token, final ConnectCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String userId = null;
                boolean reached = true;
                try {
                    userId = userIdOf(token);
                } catch (IOException | JSONException e) {
                    reached = false;
                }
                final String id = userId;
                final boolean ok = reached;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (!ok) {
                            callback.onError(ErrorCode.RC_NET_UNAVAILABLE);
                        } else if (id == null) {
                            callback.onTokenIncorrect();
                        } else {
                            synchronized (INSTANCE) {
                                INSTANCE.currentUserId = id;
                            }
                            callback.onSuccess(id);
                        }
                    }
                });
            }
        }, "RongIMClient-connect").start();
    }

    /**
     * The id of the user the cloud issued the token to, or null when it refuses the token.
     */
    private static String userIdOf(String token) throws IOException, JSONException {
        if (TextUtils.isEmpty(token)) {
            return null;
        }
        JSONObject o = ask(CHECK_TOKEN + URLEncoder.encode(token, "UTF-8"));
        return "9999".equals(o.optString("e")) ? o.getString("uid") : null;
    }

    /** A group's member ids, as the chat cloud lists them; none when it could not be asked. */
    private static List<String> groupMembers(String groupId) {
        List<String> ids = new ArrayList<>();
        try {
            JSONArray uids = ask(GROUP_MEMBERS + URLEncoder.encode(groupId, "UTF-8")).optJSONArray("uids");
            for (int i = 0; uids != null && i < uids.length(); i++) {
                ids.add(uids.getString(i));
            }
        } catch (IOException | JSONException e) {
            ids.clear();
        }
        return ids;
    }

    /** The chat cloud's JSON answer to a GET. */
    private static JSONObject ask(String url) throws IOException, JSONException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        try {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            InputStream in = c.getInputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
            return new JSONObject(body.toString("UTF-8"));
        } finally {
            c.disconnect();
        }
    }

    public synchronized void disconnect() {
        currentUserId = null;
    }

    /**
     * The connected user's id, or null.
     */
    public synchronized String getCurrentUserId() {
        return currentUserId;
    }

    /**
     * The connected user's conversations that hold messages, pinned first, then the newest first.
     * The list and its items are copies.
     */
    public void getConversationList(ResultCallback<List<Conversation>> callback) {
        List<Conversation> list = new ArrayList<>();
        synchronized (this) {
            if (currentUserId == null) {
                list = null;
            } else {
                for (Conversation c : conversationsOf(currentUserId).values()) {
                    if (c.getLatestMessage() != null) {
                        list.add(c.copy());
                    }
                }
            }
        }
        if (list == null) {
            callback.onError(ErrorCode.IPC_DISCONNECT);
            return;
        }
        Collections.sort(list, new Comparator<Conversation>() {
            @Override
            public int compare(Conversation a, Conversation b) {
                if (a.isTop() != b.isTop()) {
                    return a.isTop() ? -1 : 1;
                }
                return Long.compare(b.getSentTime(), a.getSentTime());
            }
        });
        callback.onSuccess(list);
    }

    /**
     * A copy of the connected user's conversation, or null when there is none (or nobody is
     * connected).
     */
    public synchronized Conversation getConversation(Conversation.ConversationType type, String targetId) {
        if (currentUserId == null) {
            return null;
        }
        Conversation c = conversationsOf(currentUserId).get(key(type, targetId));
        return c == null ? null : c.copy();
    }

    /**
     * The connected user opens a conversation: its unread count is cleared and a non-empty title is
     * kept as its title. Returns false when nobody is connected.
     */
    public synchronized boolean openConversation(Conversation.ConversationType type, String targetId, String title) {
        if (currentUserId == null) {
            return false;
        }
        Conversation c = conversation(currentUserId, type, targetId);
        c.setUnreadMessageCount(0);
        if (!TextUtils.isEmpty(title)) {
            c.setConversationTitle(title);
        }
        return true;
    }

    /**
     * The connected user's messages in a conversation, oldest first (empty when nobody is
     * connected).
     */
    public synchronized List<Message> getHistoryMessages(Conversation.ConversationType type, String targetId) {
        if (currentUserId == null) {
            return new ArrayList<>();
        }
        List<Message> list = messages.get(currentUserId + "|" + key(type, targetId));
        return list == null ? new ArrayList<Message>() : new ArrayList<>(list);
    }

    /**
     * Sends content from the connected user into a conversation and delivers it (see the class
     * comment). Without a connected user the callback hears onError(IPC_DISCONNECT). callback may
     * be null.
     */
    public void sendMessage(Conversation.ConversationType type, String targetId, MessageContent content,
                            SendImageMessageCallback callback) {
        Message own;
        synchronized (this) {
            own = currentUserId == null ? null : deliver(type, targetId, content);
        }
        if (callback == null) {
            return;
        }
        if (own == null) {
            callback.onError(new Message(0, type, targetId, null, Message.MessageDirection.SEND, content,
                    System.currentTimeMillis()), ErrorCode.IPC_DISCONNECT);
            return;
        }
        callback.onAttached(own);
        callback.onSuccess(own);
    }

    public void getConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                  ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        Conversation.ConversationNotificationStatus status;
        synchronized (this) {
            status = currentUserId == null ? null : notificationStatus.get(currentUserId + "|" + key(type, targetId));
            if (currentUserId != null && status == null) {
                status = Conversation.ConversationNotificationStatus.NOTIFY;
            }
        }
        if (status == null) {
            callback.onError(ErrorCode.IPC_DISCONNECT);
        } else {
            callback.onSuccess(status);
        }
    }

    public void setConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                  Conversation.ConversationNotificationStatus status,
                                                  ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        boolean connected;
        synchronized (this) {
            connected = currentUserId != null;
            if (connected) {
                notificationStatus.put(currentUserId + "|" + key(type, targetId), status);
            }
        }
        if (!connected) {
            callback.onError(ErrorCode.IPC_DISCONNECT);
        } else {
            callback.onSuccess(status);
        }
    }

    private Message deliver(Conversation.ConversationType type, String targetId, MessageContent content) {
        long now = System.currentTimeMillis();
        String me = currentUserId;
        Message own = new Message(++lastMessageId, type, targetId, me, Message.MessageDirection.SEND, content, now);
        store(me, own, false);
        if (type == Conversation.ConversationType.GROUP) {
            for (String member : groupMembers(targetId)) {
                if (!member.equals(me)) {
                    store(member, new Message(++lastMessageId, type, targetId, me,
                            Message.MessageDirection.RECEIVE, content, now), true);
                }
            }
        } else if (!targetId.equals(me)) {
            store(targetId, new Message(++lastMessageId, type, me, me, Message.MessageDirection.RECEIVE, content, now), true);
        }
        return own;
    }

    private Conversation store(String owner, Message msg, boolean unread) {
        Conversation c = conversation(owner, msg.getConversationType(), msg.getTargetId());
        c.setLatest(msg);
        if (unread) {
            c.setUnreadMessageCount(c.getUnreadMessageCount() + 1);
        }
        String k = owner + "|" + key(msg.getConversationType(), msg.getTargetId());
        List<Message> list = messages.get(k);
        if (list == null) {
            list = new ArrayList<>();
            messages.put(k, list);
        }
        list.add(msg);
        return c;
    }

    private Conversation conversation(String owner, Conversation.ConversationType type, String targetId) {
        Map<String, Conversation> map = conversationsOf(owner);
        Conversation c = map.get(key(type, targetId));
        if (c == null) {
            c = new Conversation(type, targetId);
            map.put(key(type, targetId), c);
        }
        return c;
    }

    private Map<String, Conversation> conversationsOf(String owner) {
        Map<String, Conversation> map = conversations.get(owner);
        if (map == null) {
            map = new LinkedHashMap<>();
            conversations.put(owner, map);
        }
        return map;
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type.getName() + "/" + targetId;
    }
}
