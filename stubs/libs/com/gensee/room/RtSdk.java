/*
 * Stand-in for the Gensee live-class SDK (a live-video/document service, not rebuilt): the room
 * requests of a joined client. A public chat message is sent back to the sender's own chat
 * callback, as the room echoes it to everyone. A hand raise or lowering, and a vote with an
 * answer chosen, succeed. Outside a room every request fails. Answers arrive on the main thread.
 */
package com.gensee.room;

import com.gensee.callback.IChatCallBack;
import com.gensee.callback.IDocCallBack;
import com.gensee.callback.IVoteCallBack;
import com.gensee.routine.UserInfo;
import com.gensee.taskret.OnTaskRet;
import com.gensee.vote.VoteAnswer;
import com.gensee.vote.VoteGroup;
import com.gensee.vote.VoteQuestion;

public class RtSdk {
    private static final int CODE_OK = 0;
    private static final int CODE_FAILED = -1;

    private final RtSimpleImpl room;
    private IChatCallBack chatCallback;
    private IDocCallBack docCallback;
    private IVoteCallBack voteCallback;

    RtSdk(RtSimpleImpl room) {
        this.room = room;
    }

    public void setChatCallback(IChatCallBack chatCallback) {
        this.chatCallback = chatCallback;
    }

    public void setDocCallback(IDocCallBack docCallback) {
        this.docCallback = docCallback;
    }

    public void setVoteCallback(IVoteCallBack voteCallback) {
        this.voteCallback = voteCallback;
    }

    /**
     * The user this client joined as; null before the join.
     */
    public UserInfo getSelfUserInfo() {
        return room.self();
    }

    public void chatWithPublic(final String text, final String rich, final OnTaskRet ret) {
        room.handler().post(() -> {
            if (!room.isJoined()) {
                ret.onTaskRet(false, CODE_FAILED, "not in a room");
                return;
            }
            ret.onTaskRet(true, CODE_OK, null);
            if (chatCallback != null) {
                chatCallback.onChatWithPublic(room.self(), text, rich);
            }
        });
    }

    public void roomHandup(String data, final OnTaskRet ret) {
        room.handler().post(() -> setHand(true, ret));
    }

    public void roomHanddown(boolean notify, final OnTaskRet ret) {
        room.handler().post(() -> setHand(false, ret));
    }

    private void setHand(boolean up, OnTaskRet ret) {
        if (!room.isJoined()) {
            ret.onTaskRet(false, CODE_FAILED, "not in a room");
            return;
        }
        room.self().setHandup(up);
        ret.onTaskRet(true, CODE_OK, null);
    }

    /**
     * Succeeds when the client is in the room and an answer of the group is chosen.
     */
    public void voteSubmit(final VoteGroup group, final OnTaskRet ret) {
        room.handler().post(() -> {
            boolean chosen = false;
            for (VoteQuestion question : group.getM_questions()) {
                for (VoteAnswer answer : question.getM_answers()) {
                    chosen |= answer.isM_bChoose();
                }
            }
            if (room.isJoined() && chosen) {
                ret.onTaskRet(true, CODE_OK, null);
            } else {
                ret.onTaskRet(false, CODE_FAILED, room.isJoined() ? "no answer chosen" : "not in a room");
            }
        });
    }

    /**
     * A vote the lecturer published reaches the vote callback.
     */
    void votePublished(VoteGroup group) {
        if (voteCallback != null) {
            voteCallback.onVotePublish(group);
        }
    }

    /**
     * Chat, document and vote each confirm the join, as the room does once a client is in.
     */
    void confirmJoin() {
        if (chatCallback != null) {
            chatCallback.onChatJoinConfirm(true);
        }
        if (docCallback != null) {
            docCallback.onDocJoinConfirm(true);
        }
        if (voteCallback != null) {
            voteCallback.onVoteJoinConfirm(true);
        }
    }
}
