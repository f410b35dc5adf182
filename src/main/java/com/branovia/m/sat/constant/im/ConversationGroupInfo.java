/*
 * Parsed group member response; ConversationGroupActivity builds one row per data entry from its
 * avatar, username, stText and stUrl.
 */
package com.branovia.m.sat.constant.im;

import java.util.List;

public class ConversationGroupInfo {

    public String e;
    public String m;
    public List<DataEntity> data;

    public static class DataEntity {
        public boolean isAdmin;
        public String uid;
        public String username;
        public String avatar;
        public String stText;
        public String stUrl;
        public String identity;
    }
}
