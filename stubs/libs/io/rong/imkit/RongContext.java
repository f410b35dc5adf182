/*
 * Replacement of the RongCloud chat kit (not served): the kit's context and registries. Only the
 * members the app and the replacement call.
 */
package io.rong.imkit;

import android.content.Context;
import android.content.ContextWrapper;
import android.text.Spannable;
import android.text.SpannableString;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imkit.widget.provider.ImageMessageItemProvider;
import io.rong.imkit.widget.provider.InputProvider;
import io.rong.imkit.widget.provider.TextMessageItemProvider;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The application context as the chat kit holds it (made by RongIM.init), with what the app
 * registered: message templates, the input plugins per conversation type, the user/group info
 * providers and the conversation-list listener.
 */
public class RongContext extends ContextWrapper {
    private static RongContext instance;

    private final List<IContainerItemProvider.MessageProvider> templates = new ArrayList<>();
    private final Map<Class<?>, IContainerItemProvider.MessageProvider> templateByContent = new HashMap<>();
    private final Map<Conversation.ConversationType, InputProvider.ExtendProvider[]> extendProviders = new HashMap<>();
    private RongIM.UserInfoProvider userInfoProvider;
    private RongIM.GroupInfoProvider groupInfoProvider;
    private RongIM.GroupUserInfoProvider groupUserInfoProvider;
    private RongIM.ConversationListBehaviorListener conversationListBehaviorListener;

    private RongContext(Context base) {
        super(base);
        registerMessageTemplate(new TextMessageItemProvider());
        registerMessageTemplate(new ImageMessageItemProvider());
    }

    static void init(Context context) {
        instance = new RongContext(context.getApplicationContext());
    }

    /**
     * Null until RongIM.init has run.
     */
    public static RongContext getInstance() {
        return instance;
    }

    /**
     * Whether conversations of a type are gathered into one list row: never, in this replacement.
     */
    public boolean getConversationGatherState(String typeName) {
        return false;
    }

    /**
     * Registers a template for the message body class named by the provider's ProviderTag; a later
     * template for the same class replaces the earlier one.
     */
    void registerMessageTemplate(IContainerItemProvider.MessageProvider provider) {
        ProviderTag tag = provider.getClass().getAnnotation(ProviderTag.class);
        if (tag == null) {
            throw new IllegalArgumentException(provider.getClass().getName() + " has no @ProviderTag");
        }
        IContainerItemProvider.MessageProvider old = templateByContent.put(tag.messageContent(), provider);
        if (old != null) {
            templates.set(templates.indexOf(old), provider);
        } else {
            templates.add(provider);
        }
    }

    /**
     * The registered templates, in the order of registration.
     */
    public List<IContainerItemProvider.MessageProvider> getMessageTemplates() {
        return templates;
    }

    /**
     * The template showing bodies of this class, or null.
     */
    public IContainerItemProvider.MessageProvider getMessageTemplate(Class<?> contentClass) {
        return templateByContent.get(contentClass);
    }

    /**
     * The conversation-list text for a message body, from its template (empty without one).
     */
    @SuppressWarnings("unchecked")
    public Spannable getContentSummary(MessageContent content) {
        IContainerItemProvider.MessageProvider provider = getMessageTemplate(content.getClass());
        Spannable s = provider == null ? null : provider.getContentSummary(content);
        return s == null ? new SpannableString("") : s;
    }

    void setInputExtensionProviders(Conversation.ConversationType type, InputProvider.ExtendProvider[] providers) {
        extendProviders.put(type, providers);
    }

    /**
     * The plugins shown in a conversation of this type (none unless set).
     */
    public InputProvider.ExtendProvider[] getInputExtensionProviders(Conversation.ConversationType type) {
        InputProvider.ExtendProvider[] providers = extendProviders.get(type);
        return providers == null ? new InputProvider.ExtendProvider[0] : providers;
    }

    RongIM.UserInfoProvider getUserInfoProvider() {
        return userInfoProvider;
    }

    void setUserInfoProvider(RongIM.UserInfoProvider userInfoProvider) {
        this.userInfoProvider = userInfoProvider;
    }

    RongIM.GroupInfoProvider getGroupInfoProvider() {
        return groupInfoProvider;
    }

    void setGroupInfoProvider(RongIM.GroupInfoProvider groupInfoProvider) {
        this.groupInfoProvider = groupInfoProvider;
    }

    RongIM.GroupUserInfoProvider getGroupUserInfoProvider() {
        return groupUserInfoProvider;
    }

    void setGroupUserInfoProvider(RongIM.GroupUserInfoProvider groupUserInfoProvider) {
        this.groupUserInfoProvider = groupUserInfoProvider;
    }

    /**
     * The app's conversation-list listener, or null.
     */
    public RongIM.ConversationListBehaviorListener getConversationListBehaviorListener() {
        return conversationListBehaviorListener;
    }

    void setConversationListBehaviorListener(RongIM.ConversationListBehaviorListener listener) {
        this.conversationListBehaviorListener = listener;
    }
}
