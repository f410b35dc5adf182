/*
 * Replacement of the RongCloud chat SDK (not served): a conversation. Only the members the app and
 * the replacement call.
 */
package io.rong.imlib.model;

import java.util.Locale;

/**
 * One conversation as its owner sees it: with whom (type and target id), its title, whether it is
 * pinned, how many messages are unread, and its latest message.
 */
public class Conversation {

    public enum ConversationType {
        PRIVATE, GROUP, CUSTOMER_SERVICE, SYSTEM;

        /**
         * The lower-case name, as used in conversation URIs ("group", "customer_service" ...).
         */
        public String getName() {
            return name().toLowerCase(Locale.US);
        }
    }

    public enum ConversationNotificationStatus {
        DO_NOT_DISTURB, NOTIFY
    }

    private final ConversationType conversationType;
    private final String targetId;
    private String conversationTitle;
    private boolean top;
    private int unreadMessageCount;
    private MessageContent latestMessage;
    private String senderUserId;
    private long sentTime;

    public Conversation(ConversationType conversationType, String targetId) {
        this.conversationType = conversationType;
        this.targetId = targetId;
    }

    /**
     * A copy, so a caller changing it leaves the stored conversation alone.
     */
    public Conversation copy() {
        Conversation c = new Conversation(conversationType, targetId);
        c.conversationTitle = conversationTitle;
        c.top = top;
        c.unreadMessageCount = unreadMessageCount;
        c.latestMessage = latestMessage;
        c.senderUserId = senderUserId;
        c.sentTime = sentTime;
        return c;
    }

    public ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getConversationTitle() {
        return conversationTitle;
    }

    public void setConversationTitle(String conversationTitle) {
        this.conversationTitle = conversationTitle;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    public void setUnreadMessageCount(int unreadMessageCount) {
        this.unreadMessageCount = unreadMessageCount;
    }

    public MessageContent getLatestMessage() {
        return latestMessage;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public long getSentTime() {
        return sentTime;
    }

    /**
     * Records msg as the latest message.
     */
    public void setLatest(Message msg) {
        latestMessage = msg.getContent();
        senderUserId = msg.getSenderUserId();
        sentTime = msg.getSentTime();
    }
}
