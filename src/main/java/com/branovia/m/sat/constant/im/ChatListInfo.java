package com.branovia.m.sat.constant.im;

import java.util.List;

/**
 * Result of the groupList request. GxConversationListFragment merges each data entry with the local
 * conversations: type is "group", "customerservice" or "system"; unread is read for system only.
 */
public class ChatListInfo {

    public List<DataEntity> data;

    public static class DataEntity {
        public String type;
        public String id;
        public String tip;
        public String title;
        public String avatar;
        public String unread;
    }
}
