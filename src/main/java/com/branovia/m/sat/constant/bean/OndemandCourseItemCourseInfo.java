/*
 * Plain data holder for one lesson video, with a getter and setter per field and no logic. Every
 * value except percent is kept as text, so unset fields stay null, while percent reads 0 until it
 * is set.
 */
package com.branovia.m.sat.constant.bean;

/**
 * 点播课程课时信息: one lesson video of an on-demand course ("course" items). percent is how much
 * of it the user has watched.
 */
public class OndemandCourseItemCourseInfo {
    /**
     * Duration and filesize are strings, so any conversion to seconds or bytes is left to the code
     * that reads them.
     */
    private String duration;
    private String vid;
    private String title;
    private String albumid;
    private int percent;
    private String url;
    private String filesize;

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAlbumid() {
        return albumid;
    }

    public void setAlbumid(String albumid) {
        this.albumid = albumid;
    }

    public int getPercent() {
        return percent;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFilesize() {
        return filesize;
    }

    public void setFilesize(String filesize) {
        this.filesize = filesize;
    }
}
