package com.branovia.m.sat.constant.mine;

/**
 * One study target offered by the server, as MytargetAnalysis reads it.
 */
public class TargetInfo {
    private String content;
    private String id;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(String id) {
        this.id = id;
    }
}
