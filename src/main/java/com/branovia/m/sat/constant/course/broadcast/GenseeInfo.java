/*
 * Holds a live course's room number, two student tokens and the user's id and name as plain
 * strings, each stored by its setter and returned by its getter unchanged, with no defaults or
 * checks.
 */
package com.branovia.m.sat.constant.course.broadcast;

/**
 * Room details of a live course, parsed from the "gensee" object of the detail reply.
 */
public class GenseeInfo {
    private String roomnumber;
    /**
     * student_token and student_client_token are separate values, and their underscored names are
     * kept as they stand in both accessors.
     */
    private String student_token;
    private String uid;
    private String username;
    private String student_client_token;

    public String getRoomnumber() {
        return roomnumber;
    }

    public void setRoomnumber(String roomnumber) {
        this.roomnumber = roomnumber;
    }

    public String getStudent_token() {
        return student_token;
    }

    public void setStudent_token(String student_token) {
        this.student_token = student_token;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getStudent_client_token() {
        return student_client_token;
    }

    public void setStudent_client_token(String student_client_token) {
        this.student_client_token = student_client_token;
    }
}
