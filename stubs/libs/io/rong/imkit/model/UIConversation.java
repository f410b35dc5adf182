/*
 * Replacement of the RongCloud chat kit (not served): a row of the conversation list. Only the
 * members the app and the replacement call.
 */
package io.rong.imkit.model;

import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;

import io.rong.imkit.RongContext;
import io.rong.imlib.model.Conversation;

/**
 * What one conversation-list row shows. A row without a title or icon shows the cached user or
 * group name and portrait of its target (see ConversationListAdapter).
 */
public class UIConversation {
    private boolean top;
    private Conversation.ConversationType conversationType;
    private String conversationTargetId;
    private Spannable conversationContent;
    private String uiConversationTitle;
    private Uri iconUrl;
    private long uiConversationTime;
    private int unReadMessageCount;

    public UIConversation() {
    }

    /**
     * A row for a stored conversation: its latest message is summed up by the message template of
     * its class; it has no title of its own, so the list shows the user or group name the info
     * providers give. The replacement never gathers conversations into one row, so gatherState has
     * no effect.
     */
    public static UIConversation obtain(Conversation conversation, boolean gatherState) {
        UIConversation m = new UIConversation();
        m.setTop(conversation.isTop());
        m.setConversationType(conversation.getConversationType());
        m.setConversationTargetId(conversation.getTargetId());
        m.setUIConversationTime(conversation.getSentTime());
        m.setUnReadMessageCount(conversation.getUnreadMessageCount());
        if (conversation.getLatestMessage() != null) {
            m.setConversationContent(RongContext.getInstance().getContentSummary(conversation.getLatestMessage()));
        } else {
            m.setConversationContent(new SpannableString(""));
        }
        return m;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public void setConversationType(Conversation.ConversationType conversationType) {
        this.conversationType = conversationType;
    }

    public String getConversationTargetId() {
        return conversationTargetId;
    }

    public void setConversationTargetId(String conversationTargetId) {
        this.conversationTargetId = conversationTargetId;
    }

    public Spannable getConversationContent() {
        return conversationContent;
    }

    public void setConversationContent(Spannable conversationContent) {
        this.conversationContent = conversationContent;
    }

    public String getUIConversationTitle() {
        return uiConversationTitle;
    }

    public void setUIConversationTitle(String uiConversationTitle) {
        this.uiConversationTitle = uiConversationTitle;
    }

    public Uri getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(Uri iconUrl) {
        this.iconUrl = iconUrl;
    }

    public long getUIConversationTime() {
        return uiConversationTime;
    }

    public void setUIConversationTime(long uiConversationTime) {
        this.uiConversationTime = uiConversationTime;
    }

    public int getUnReadMessageCount() {
        return unReadMessageCount;
    }

    public void setUnReadMessageCount(int unReadMessageCount) {
        this.unReadMessageCount = unReadMessageCount;
    }
}
