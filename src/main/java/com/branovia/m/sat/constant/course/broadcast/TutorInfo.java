/*
 * Holds a tutor's avatar, link, description, id, name and title as strings; each setter stores its
 * value unchanged and each getter returns it, so any field never set stays null.
 */
package com.branovia.m.sat.constant.course.broadcast;

/**
 * The tutor of a live course, parsed from the "tutor" object of the detail reply.
 */
public class TutorInfo {
    private String avatar;
    /**
     * url is kept apart from avatar; nothing here checks either one's form.
     */
    private String url;
    private String description;
    private String id;
    private String name;
    private String title;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
