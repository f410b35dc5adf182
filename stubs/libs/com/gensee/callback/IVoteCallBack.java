/*
 * Stand-in for the Gensee live-class SDK (a live-video/document service, not rebuilt): vote and
 * answer-card events, registered with RtSdk.setVoteCallback.
 */
package com.gensee.callback;

import com.gensee.card.Card;
import com.gensee.vote.VoteGroup;

public interface IVoteCallBack {
    void onVoteJoinConfirm(boolean confirmed);

    void onVoteAdd(VoteGroup voteGroup);

    void onVoteDel(VoteGroup voteGroup);

    void onVotePublish(VoteGroup voteGroup);

    void onVotePublishResult(VoteGroup voteGroup);

    void onVoteSubmit(VoteGroup voteGroup);

    void onVoteDeadline(VoteGroup voteGroup);

    void onVotePostUrl(String postUrl, long timeStamp);

    void onCardPublish(Card card);

    void onCardResultPublish(int optionCount, int joinUsers, int[] userCounts, int[] checkedOptions);

    void onCardSubmit(long userId, int[] answers);

    void onCardEnd();
}
