package com.branovia.m.sat.constant.course.broadcast;

/**
 * The word shown while a live room waits for its first page, parsed from "buffermsg.word".
 */
public class WordInfo {
    private String en;
    private String zh;

    public String getEn() {
        return en;
    }

    public void setEn(String en) {
        this.en = en;
    }

    public String getZh() {
        return zh;
    }

    public void setZh(String zh) {
        this.zh = zh;
    }
}
