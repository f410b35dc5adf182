/*
 * Mutable flat row with a getter and a setter for each of seven string fields: the six of a
 * StudyReportEntity timeline row plus the time of its group. Unlike the entity beans it is filled
 * field by field, and any field never set stays null.
 */
package com.branovia.m.sat.entity;

/**
 * One row of the study-report timeline, flattened from StudyReportEntity; only a group's first
 * row carries its time.
 */
public class StudyReportItem {
    /**
     * Stays null unless setTime is called, so a row with a null time continues the group of the
     * row above it.
     */
    private String time;
    private String tag;
    private String img;
    private String intro;
    private String product_type;
    private String title;
    private String url;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getProduct_type() {
        return product_type;
    }

    public void setProduct_type(String product_type) {
        this.product_type = product_type;
    }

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
}
