/*
 * Stand-in for the Gensee live-class SDK (a live-video/document service, not rebuilt): one answer
 * of a vote question; the user marks the chosen one before submitting the group.
 */
package com.gensee.vote;

public class VoteAnswer {
    private final String m_strText;
    private boolean m_bChoose;

    public VoteAnswer(String text) {
        this.m_strText = text;
    }

    public String getM_strText() {
        return m_strText;
    }

    public boolean isM_bChoose() {
        return m_bChoose;
    }

    public void setM_bChoose(boolean choose) {
        this.m_bChoose = choose;
    }
}
