/*
 * Stand-in for the Gensee live-class SDK (a live-video/document service, not rebuilt): a person
 * in the room, with the id and nickname given at join time and their raised-hand state.
 */
package com.gensee.routine;

public class UserInfo {
    private final long id;
    private final String name;
    private boolean handup;

    public UserInfo(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean IsHandup() {
        return handup;
    }

    public void setHandup(boolean handup) {
        this.handup = handup;
    }
}
