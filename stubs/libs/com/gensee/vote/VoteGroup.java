/*
 * Stand-in for the Gensee live-class SDK (a live-video/document service, not rebuilt): a vote a
 * teacher publishes, made of questions.
 */
package com.gensee.vote;

import java.util.List;

public class VoteGroup {
    private final List<VoteQuestion> m_questions;

    public VoteGroup(List<VoteQuestion> questions) {
        this.m_questions = questions;
    }

    public List<VoteQuestion> getM_questions() {
        return m_questions;
    }
}
