/*
 * Mutable holder for one tutor page. It has sixteen text fields with plain getters and setters,
 * plus three lists that have getters only. Those getters return the live list objects, so callers
 * read and change the contents directly. Tag is the nested record for the entries of the tags
 * list.
 */
package com.branovia.m.sat.constant.course;

import java.util.ArrayList;

/**
 * The tutor page reply, filled in place by OndemandTutorDetailAnalysis. The three lists start
 * empty and are never replaced, so the parser clears and refills them.
 */
public class OndemandTutorDetailInfo {
    private String e;
    private String m;
    private String id;
    private String name;
    private String sshort;
    private String title;
    private String url;
    private String image;
    private String description;
    private String viewpoint;
    private String weibonicker;
    private String weibourl;
    /**
     * The paging values are kept as text; a caller that pages must parse curr_page and pages
     * itself, and prev and next are used as given.
     */
    private String curr_page;
    private String pages;
    private String prev;
    private String next;

    public String getE() {
        return e;
    }

    public void setE(String e) {
        this.e = e;
    }

    public String getM() {
        return m;
    }

    public void setM(String m) {
        this.m = m;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSshort() {
        return sshort;
    }

    public void setSshort(String sshort) {
        this.sshort = sshort;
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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getViewpoint() {
        return viewpoint;
    }

    public void setViewpoint(String viewpoint) {
        this.viewpoint = viewpoint;
    }

    public String getWeibonicker() {
        return weibonicker;
    }

    public void setWeibonicker(String weibonicker) {
        this.weibonicker = weibonicker;
    }

    public String getWeibourl() {
        return weibourl;
    }

    public void setWeibourl(String weibourl) {
        this.weibourl = weibourl;
    }

    public String getCurr_page() {
        return curr_page;
    }

    public void setCurr_page(String curr_page) {
        this.curr_page = curr_page;
    }

    public String getPages() {
        return pages;
    }

    public void setPages(String pages) {
        this.pages = pages;
    }

    public String getPrev() {
        return prev;
    }

    public void setPrev(String prev) {
        this.prev = prev;
    }

    public String getNext() {
        return next;
    }

    public void setNext(String next) {
        this.next = next;
    }

    /**
     * The lists are final and created with the object, so their getters never return null, and a
     * list reference taken from a getter goes on seeing later changes.
     */
    private final ArrayList<Tag> tags = new ArrayList<Tag>();
    private final ArrayList<OndemandCourseDetailForTutorInfo> coursedata = new ArrayList<OndemandCourseDetailForTutorInfo>();
    private final ArrayList<OndemandCourseDetailForTutorInfo> liverecord = new ArrayList<OndemandCourseDetailForTutorInfo>();

    /**
     * Returns the list itself, not a copy: adding to or clearing the result changes this object.
     */
    public ArrayList<Tag> getTags() {
        return tags;
    }

    public ArrayList<OndemandCourseDetailForTutorInfo> getCoursedata() {
        return coursedata;
    }

    public ArrayList<OndemandCourseDetailForTutorInfo> getLiverecord() {
        return liverecord;
    }

    /**
     * A skill tag of the tutor: its name, the list it links to and its colour as "r,g,b" (or
     * "null").
     */
    public static class Tag {
        /**
         * These fields have no defaults, so an unset name, listurl or color reads back as a Java
         * null, which differs from the text "null" a reply may carry in color.
         */
        private String name;
        private String listurl;
        private String color;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getListurl() {
            return listurl;
        }

        public void setListurl(String listurl) {
            this.listurl = listurl;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }
    }
}
