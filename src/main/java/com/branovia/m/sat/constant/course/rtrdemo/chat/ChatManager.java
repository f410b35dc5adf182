package com.branovia.m.sat.constant.course.rtrdemo.chat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps the messages of a chat in arrival order. getMsgList returns the same live list on every
 * call; messages are added from the room's thread and read on the UI thread, so the list is
 * synchronized.
 */
public class ChatManager {
    private final List<AbsChatMessage> msgList = Collections.synchronizedList(new ArrayList<AbsChatMessage>());

    public List<AbsChatMessage> getMsgList() {
        return msgList;
    }

    public void addMsg(AbsChatMessage msg) {
        msgList.add(msg);
    }
}
