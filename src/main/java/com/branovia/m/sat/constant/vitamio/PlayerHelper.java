/*
 * Wraps one Android MediaPlayer at a time behind a lazily created shared instance, and forwards
 * its info, error and completion events to one optional PlayerStatusInterface callback.
 * startPlaying releases any current player and builds a new one. Local sources are prepared and
 * started synchronously, while network sources are prepared asynchronously and onPrepared starts
 * them. The player field is shared state: stopPlaying, onError and onCompletion release a player
 * and clear it, so isPlaying then reports false.
 */
package com.branovia.m.sat.constant.vitamio;

import android.media.MediaPlayer;

import java.io.IOException;

public class PlayerHelper implements MediaPlayer.OnInfoListener, MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener {
    /**
     * Only one listener is held; each setPlayerStatusInterface call replaces it, and every forward
     * below is skipped while it is null.
     */
    private PlayerStatusInterface callback;
    private MediaPlayer mPlayer;

    /**
     * Values for startPlaying's type; any other value creates and registers a player but sets no
     * data source.
     */
    public static final int TYPE_LOCAL = 0;
    public static final int TYPE_NET = 1;

    public void setPlayerStatusInterface(PlayerStatusInterface call) {
        this.callback = call;
    }

    public interface PlayerStatusInterface {
        boolean onInfo(MediaPlayer mediaPlayer, int i, int i2);

        boolean onError(MediaPlayer mediaPlayer, int i, int i2);

        void onStartPlaying(MediaPlayer mediaPlayer);

        void onStop(MediaPlayer mediaPlayer);

        void onCompletion(MediaPlayer mp);
    }

    private static PlayerHelper instance;

    /**
     * The instance is created on the first call and reused afterwards, so all callers share the
     * same player and callback.
     */
    public static PlayerHelper getInstance() {
        if (instance == null) {
            instance = new PlayerHelper();
        }
        return instance;
    }

    /**
     * The old player is released before it is replaced, listeners are attached before the source
     * is set, and onStartPlaying fires before preparation begins.
     */
    public void startPlaying(int type, String target) {
        if (mPlayer != null) {
            mPlayer.release();
        }
        mPlayer = new MediaPlayer();
        mPlayer.setOnInfoListener(this);
        mPlayer.setOnErrorListener(this);
        mPlayer.setOnCompletionListener(this);

        if (callback != null) {
            callback.onStartPlaying(mPlayer);
        }


        try {
            if (type == TYPE_LOCAL) {
                mPlayer.setDataSource(target);
                // prepare blocks the calling thread until the source is ready; start follows
                // immediately.
                mPlayer.prepare();
                mPlayer.start();
            } else if (type == TYPE_NET) {
                mPlayer.setDataSource(target);
                // The prepared listener is set only on this path, so onPrepared starts playback
                // only for network sources.
                mPlayer.setOnPreparedListener(this);
                mPlayer.prepareAsync();
            }
        } catch (IOException e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onError(mPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
            }
            mPlayer.release();
            mPlayer = null;
        }
    }

    public boolean isPlaying() {
        if (mPlayer == null) {
            return false;
        } else {
            return mPlayer.isPlaying();
        }
    }

    public void stopPlaying() {
        if (mPlayer != null) {
            if (callback != null) {
                callback.onStop(mPlayer);
            }
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        }
    }

    @Override
    public boolean onInfo(MediaPlayer mediaPlayer, int i, int i1) {
        return callback != null && callback.onInfo(mediaPlayer, i, i1);
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
        boolean b = false;
        if (callback != null) {
            b = callback.onError(mediaPlayer, i, i1);
        }
        mediaPlayer.release();
        if (mPlayer == mediaPlayer) {
            mPlayer = null;
        }

        return b;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (callback != null) {
            callback.onCompletion(mp);
        }
        if (mPlayer != null) {
            mPlayer.release();
        }
        mPlayer = null;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
    }
}
