/*
 * Holds a user's notices as a list filled from outside. The list is final and created empty, so a
 * filler adds to the instance that getDataArrayList returns instead of replacing it. uid can be
 * set but has no getter here. Each notice is a mutable bean holding title, content, time and read
 * status.
 */
package com.branovia.m.sat.entity;

import java.util.ArrayList;

/**
 * The user's notices, filled in place by MyMessageAnalysis.
 */
public class MyMessageInfo {
    private String uid;
    private final ArrayList<data> dataArrayList = new ArrayList<>();

    public void setUid(String uid) {
        this.uid = uid;
    }

    public ArrayList<data> getDataArrayList() {
        return dataArrayList;
    }

    /**
     * One notice; status is "1" when unread and "0" when read.
     */
    public static class data {
        private String title;
        private String content;
        private String ctime;
        private String status;

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
