/*
 * Replacement of the RongCloud chat kit (not served): how an item of the kit's lists is drawn. Only
 * the members the app and the replacement call.
 */
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.text.Spannable;
import android.view.View;
import android.view.ViewGroup;

import io.rong.imkit.model.UIMessage;
import io.rong.imlib.model.MessageContent;

/**
 * Makes the view of a list item.
 */
public interface IContainerItemProvider {

    View newView(Context context, ViewGroup group);

    /**
     * A message template: draws one class of message bodies in the conversation screen (the class
     * is named by the subclass's ProviderTag) and sums them up for the conversation list. Views
     * passed to bindView and the click methods come from newView.
     */
    abstract class MessageProvider<T extends MessageContent> implements IContainerItemProvider {

        public abstract void bindView(View v, int position, T content, UIMessage message);

        public abstract Spannable getContentSummary(T content);

        public abstract void onItemClick(View view, int position, T content, UIMessage message);

        public abstract void onItemLongClick(View view, int position, T content, UIMessage message);
    }
}
