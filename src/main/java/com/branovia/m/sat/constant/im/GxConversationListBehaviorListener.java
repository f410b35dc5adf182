/*
 * Handles taps in the RongIM conversation list. Portrait clicks, portrait long clicks and row long
 * clicks are all swallowed by returning true, and a tap on the system conversation opens
 * MyMessageAty instead of a chat. After that tap the unread count is cleared and a broadcast tells
 * GxConversationListFragment to redraw.
 */
package com.branovia.m.sat.constant.im;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.branovia.m.sat.App;
import com.branovia.m.sat.ui.main.activity.MyMessageAty;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIConversation;
import io.rong.imlib.model.Conversation;

public class GxConversationListBehaviorListener implements RongIM.ConversationListBehaviorListener {
    @Override
    public boolean onConversationPortraitClick(Context context, Conversation.ConversationType conversationType, String s) {
        return true;
    }

    @Override
    public boolean onConversationPortraitLongClick(Context context, Conversation.ConversationType conversationType, String s) {
        return true;
    }

    @Override
    public boolean onConversationLongClick(Context context, View view, UIConversation uiConversation) {
        return true;
    }

    @Override
    public boolean onConversationClick(Context context, View view, UIConversation uiConversation) {
        // Non-system rows return false, leaving the click to RongIM's default handling.
        if (uiConversation.getConversationType() == Conversation.ConversationType.SYSTEM) {
            Intent i = new Intent(context, MyMessageAty.class);
            i.putExtra("com.branovia.m.myinfo.MyMessageAty.TITLE", "系统消息");
            i.putExtra("com.branovia.m.myinfo.MyMessageAty.URL", "http://v.study.example/apihome/mynotice");
            context.startActivity(i);

            // Zeroing the count alone does not redraw the row; the "updateStatus" broadcast below
            // makes the fragment call notifyDataSetChanged on its adapter.
            uiConversation.setUnReadMessageCount(0);

            Intent intentBr = new Intent();
            intentBr.setAction(GxConversationListFragment.ACTION);
            intentBr.putExtra("action", "updateStatus");
            App.getContext().sendBroadcast(intentBr);

            return true;
        } else {
            return false;
        }
    }
}
