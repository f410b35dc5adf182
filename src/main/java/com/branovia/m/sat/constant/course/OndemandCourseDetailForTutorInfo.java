/*
 * Plain data holder with a getter and setter per field and no logic; both item lists of the tutor
 * reply use this one shape. Every field, watchnum included, is a String, so counts stay unparsed
 * and unset fields stay null.
 */
package com.branovia.m.sat.constant.course;

/**
 * One course or live recording listed on the tutor page ("coursedata" and "liverecord" items).
 */
public class OndemandCourseDetailForTutorInfo {
    private String id;
    private String title;
    private String limage;
    private String detailurl;
    private String watchnum;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLimage() {
        return limage;
    }

    public void setLimage(String limage) {
        this.limage = limage;
    }

    public String getDetailurl() {
        return detailurl;
    }

    public void setDetailurl(String detailurl) {
        this.detailurl = detailurl;
    }

    public String getWatchnum() {
        return watchnum;
    }

    public void setWatchnum(String watchnum) {
        this.watchnum = watchnum;
    }
}
