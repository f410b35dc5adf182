/*
 * Replacement of the RongCloud chat kit (not served): the base of the conversation screen's input
 * plugins. Only the members the app and the replacement call.
 */
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;

import io.rong.imkit.RongContext;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imlib.model.Conversation;

/**
 * Something the conversation screen offers for input. Before a plugin acts, the screen tells it
 * which conversation it acts for; the plugin can then start an activity and get its result back.
 */
public abstract class InputProvider {
    private final RongContext context;
    private ConversationFragment fragment;
    private Conversation conversation;

    public InputProvider(RongContext context) {
        this.context = context;
    }

    public RongContext getContext() {
        return context;
    }

    /**
     * Called by the conversation screen before the plugin acts.
     */
    public void setCurrentConversation(ConversationFragment fragment, Conversation conversation) {
        this.fragment = fragment;
        this.conversation = conversation;
    }

    /**
     * The conversation the plugin acts for.
     */
    public Conversation getCurrentConversation() {
        return conversation;
    }

    /**
     * Starts an activity from the conversation screen; its result comes to onActivityResult.
     */
    public void startActivityForResult(Intent intent, int requestCode) {
        fragment.startActivityForResult(this, intent, requestCode);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * A plugin of the "+" panel: an icon and a title; a tap calls onPluginClick.
     */
    public abstract static class ExtendProvider extends InputProvider {

        public ExtendProvider(RongContext context) {
            super(context);
        }

        public abstract Drawable obtainPluginDrawable(Context context);

        public abstract CharSequence obtainPluginTitle(Context context);

        public abstract void onPluginClick(View view);
    }
}
