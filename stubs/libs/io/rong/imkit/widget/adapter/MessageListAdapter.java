/*
 * Replacement of the RongCloud chat kit (not served): the conversation screen's message rows.
 */
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.GroupUserInfo;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per message, oldest first: received messages on the left under the sender's name, sent
 * ones on the right. The body is drawn by the message template registered for its class; taps on
 * it go to that template.
 */
@SuppressWarnings("unchecked")
public class MessageListAdapter extends BaseAdapter {
    private final Context context;
    private final List<UIMessage> items = new ArrayList<>();
    private final List<IContainerItemProvider.MessageProvider> templates;

    public MessageListAdapter(Context context) {
        this.context = context;
        this.templates = new ArrayList<>(RongContext.getInstance().getMessageTemplates());
    }

    public void setMessages(List<Message> messages) {
        items.clear();
        for (Message m : messages) {
            items.add(UIMessage.obtain(m));
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public UIMessage getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return items.get(position).getMessage().getMessageId();
    }

    @Override
    public int getViewTypeCount() {
        return templates.size() + 1;
    }

    /**
     * The index of the body's template; the last type is for bodies without one.
     */
    @Override
    public int getItemViewType(int position) {
        IContainerItemProvider.MessageProvider p = RongContext.getInstance().getMessageTemplate(items.get(position).getContent().getClass());
        int i = templates.indexOf(p);
        return i < 0 ? templates.size() : i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final UIMessage m = items.get(position);
        int type = getItemViewType(position);
        final IContainerItemProvider.MessageProvider provider = type < templates.size() ? templates.get(type) : null;
        Holder h;
        if (convertView == null) {
            h = new Holder();
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.VERTICAL);
            row.setPadding(dp(12), dp(6), dp(12), dp(6));
            h.name = new TextView(context);
            h.name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            h.name.setTextColor(Color.parseColor("#888888"));
            row.addView(h.name);
            if (provider != null) {
                h.body = provider.newView(context, row);
            } else {
                TextView tv = new TextView(context);
                tv.setTextColor(Color.parseColor("#888888"));
                tv.setText("[暂不支持的消息]");
                h.body = tv;
            }
            if (h.body.getLayoutParams() != null) {
                row.addView(h.body);
            } else {
                row.addView(h.body, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            convertView = row;
            convertView.setTag(h);
        } else {
            h = (Holder) convertView.getTag();
        }
        boolean sent = m.getMessageDirection() == Message.MessageDirection.SEND;
        ((LinearLayout) convertView).setGravity(sent ? Gravity.END : Gravity.START);
        h.name.setVisibility(sent ? View.GONE : View.VISIBLE);
        if (!sent) {
            h.name.setText(senderName(m.getMessage()));
        }
        if (provider != null) {
            final View body = h.body;
            provider.bindView(body, position, m.getContent(), m);
            body.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    provider.onItemClick(body, position, m.getContent(), m);
                }
            });
            body.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    provider.onItemLongClick(body, position, m.getContent(), m);
                    return true;
                }
            });
        }
        return convertView;
    }

    /**
     * The sender's nickname in the group, else the cached user name, else the user id.
     */
    private String senderName(Message msg) {
        String name = null;
        if (msg.getConversationType() == Conversation.ConversationType.GROUP) {
            GroupUserInfo g = RongIM.getInstance().getGroupUserInfo(msg.getTargetId(), msg.getSenderUserId());
            name = g == null ? null : g.getNickname();
        }
        if (TextUtils.isEmpty(name)) {
            UserInfo u = RongIM.getInstance().getUserInfo(msg.getSenderUserId());
            name = u == null ? null : u.getName();
        }
        return TextUtils.isEmpty(name) ? msg.getSenderUserId() : name;
    }

    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    private static class Holder {
        TextView name;
        View body;
    }
}
