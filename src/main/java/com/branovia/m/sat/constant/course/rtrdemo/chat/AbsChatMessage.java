package com.branovia.m.sat.constant.course.rtrdemo.chat;

/**
 * One chat message of a live room: its text, rich text, sender name and id, and when it arrived.
 */
public abstract class AbsChatMessage {
    private String msg;
    private String rich;
    private String mSendName;
    private int userid;
    private long time;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getRich() {
        return rich;
    }

    public void setRich(String rich) {
        this.rich = rich;
    }

    public String getmSendName() {
        return mSendName;
    }

    public void setmSendName(String mSendName) {
        this.mSendName = mSendName;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
