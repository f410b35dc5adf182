/*
 * Stand-in for the Gensee live-class SDK (a live-video/document service, not rebuilt): one
 * client in a room. Joining with a launch code from RtComp always succeeds: the user enters as
 * the nickname and id given there, the room reports that it is broadcasting, and chat, document
 * and vote each confirm the join. No teacher, video or document is present, so the video,
 * microphone and document events never come. Leaving answers onRelease(0). Every event arrives
 * on the main thread. The lecturer's side (publishVote, endClass), which the SDK's server pushes
 * to every client in a room, is played by test code.
 */
package com.gensee.room;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.gensee.entity.InitParam;
import com.gensee.net.RtComp;
import com.gensee.pdu.GSDocView;
import com.gensee.routine.State;
import com.gensee.routine.UserInfo;
import com.gensee.view.GSVideoView;
import com.gensee.vote.VoteGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class RtSimpleImpl {
    /** onRoomJoin result for a successful join. */
    private static final int JOIN_OK = 0;
    /** onRelease reason when the client left by itself. */
    private static final int RELEASE_LEFT = 0;
    /** onRelease reason when the lecturer ended the class. */
    private static final int RELEASE_CLASS_OVER = 3;
    /** The clients in a room now. */
    private static final List<RtSimpleImpl> CLIENTS = new ArrayList<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final RtSdk rtSdk = new RtSdk(this);
    private GSDocView docView;
    private GSVideoView videoView;
    private UserInfo self;
    private String number;
    private boolean joined = false;

    public abstract Context onGetContext();

    protected abstract void onVideoStart();

    protected abstract void onVideoEnd();

    public abstract void onJoin(boolean result);

    protected void onRelease(int reason) {
    }

    public void onRoomJoin(int result, UserInfo self, boolean svrFailover) {
    }

    public void onRoomPublish(State s) {
    }

    public void onAudioMicOpened() {
    }

    public void onAudioMicClosed() {
    }

    public void onRoomHanddown(long userId) {
    }

    public void onVideoActived(UserInfo user, boolean bActived) {
    }

    public void onVideoLeave(long userId) {
    }

    public void setDocView(GSDocView docView) {
        this.docView = docView;
    }

    public void setVideoView(GSVideoView videoView) {
        this.videoView = videoView;
    }

    public RtSdk getRtSdk() {
        return rtSdk;
    }

    /**
     * Joins the room the launch code was issued for. An unknown code answers onJoin(false).
     */
    public void joinWithParam(String param, final String launchCode) {
        handler.post(() -> {
            InitParam initParam = RtComp.paramOf(launchCode);
            if (initParam == null) {
                onJoin(false);
                return;
            }
            self = new UserInfo(initParam.getUserId(), initParam.getNickName());
            number = initParam.getNumber();
            joined = true;
            synchronized (CLIENTS) {
                CLIENTS.add(this);
            }
            onJoin(true);
            onRoomJoin(JOIN_OK, self, false);
            onRoomPublish(new State(State.S_RUNNING));
            rtSdk.confirmJoin();
        });
    }

    /**
     * Leaves the room; does nothing when not in one.
     */
    public void leave(boolean release) {
        if (!joined) {
            return;
        }
        joined = false;
        synchronized (CLIENTS) {
            CLIENTS.remove(this);
        }
        handler.post(() -> onRelease(RELEASE_LEFT));
    }

    /**
     * The lecturer publishes a vote to every client in room `number`.
     */
    public static void publishVote(String number, VoteGroup group) {
        for (RtSimpleImpl client : clientsIn(number)) {
            client.handler.post(() -> client.rtSdk.votePublished(group));
        }
    }

    /**
     * The lecturer ends the class: every client in room `number` is released with reason 3.
     */
    public static void endClass(String number) {
        for (RtSimpleImpl client : clientsIn(number)) {
            client.joined = false;
            synchronized (CLIENTS) {
                CLIENTS.remove(client);
            }
            client.handler.post(() -> client.onRelease(RELEASE_CLASS_OVER));
        }
    }

    private static List<RtSimpleImpl> clientsIn(String number) {
        List<RtSimpleImpl> in = new ArrayList<>();
        synchronized (CLIENTS) {
            for (RtSimpleImpl client : CLIENTS) {
                if (number.equals(client.number)) {
                    in.add(client);
                }
            }
        }
        return in;
    }

    boolean isJoined() {
        return joined;
    }

    UserInfo self() {
        return self;
    }

    Handler handler() {
        return handler;
    }
}
