/*
 * Stand-in for the Gensee live-class SDK (a live-video/document service, not rebuilt): one
 * question of a vote, with its answers in order.
 */
package com.gensee.vote;

import java.util.List;

public class VoteQuestion {
    private final String m_strText;
    private final List<VoteAnswer> m_answers;

    public VoteQuestion(String text, List<VoteAnswer> answers) {
        this.m_strText = text;
        this.m_answers = answers;
    }

    public String getM_strText() {
        return m_strText;
    }

    public List<VoteAnswer> getM_answers() {
        return m_answers;
    }
}
