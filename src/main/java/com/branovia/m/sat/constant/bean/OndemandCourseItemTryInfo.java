/*
 * Plain data holder for one trial clip, with a getter and setter for each of its three text fields
 * and no other logic; unset fields stay null.
 */
package com.branovia.m.sat.constant.bean;

/**
 * 点播课程试看信息: one trial clip of an on-demand course ("try" items).
 */
public class OndemandCourseItemTryInfo {
    private String title;
    private String url;
    private String vid;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }
}
