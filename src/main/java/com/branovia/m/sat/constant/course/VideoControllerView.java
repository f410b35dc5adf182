/*
 * Overlay controls that read state from a MediaPlayerControl and send commands to it. show() makes
 * the overlay visible, refreshes the buttons and starts two Handler tasks. progressTask refreshes
 * position, buffer and times each second while the overlay shows and no drag is under way.
 * hideTask hides it when the timeout ends, and each use schedules it anew. Call setMediaPlayer and
 * setAnchorView before show(). The click listeners call the player without a null check, but they
 * cannot fire while the view is GONE.
 */
package com.branovia.m.sat.constant.course;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.branovia.m.sat.R;

import java.util.Locale;

/**
 * Playback controls laid over a video: a top bar (back, title, share) and a bottom bar (play or
 * pause, position, seek bar, length, full screen). It drives a MediaPlayerControl, fills its
 * anchor view while shown and hides itself after 3 s without use. Touches on its empty area go to
 * the player's MPCTouchEvent, so gestures on the video keep working while it shows.
 */
public class VideoControllerView extends FrameLayout {

    /**
     * What the controls need from the player screen.
     */
    public interface MediaPlayerControl {
        void start();

        void pause();

        int getDuration();

        int getCurrentPosition();

        void seekTo(int pos);

        boolean isPlaying();

        int getBufferPercentage();

        boolean canPause();

        boolean canSeekBackward();

        boolean canSeekForward();

        boolean isFullScreen();

        void toggleFullScreen();

        void MPCTouchEvent(View v, MotionEvent event);

        void MPCBack();

        void MPCShare();
    }

    /**
     * All values are milliseconds except SEEK_MAX, the seek bar's scale, so progress is in
     * thousandths of the duration whatever the video's length.
     */
    private static final int DEFAULT_TIMEOUT = 3000;
    private static final int PROGRESS_INTERVAL = 1000;
    private static final int SEEK_MAX = 1000;

    private MediaPlayerControl player;
    private final TextView tvTitle;
    private final TextView tvPause;
    private final TextView tvCurrent;
    private final TextView tvDuration;
    private final TextView tvFullscreen;
    private final SeekBar seekBar;
    /**
     * True while the user holds the seek bar thumb. It stops progressTask from moving the thumb
     * under the finger and from scheduling itself again.
     */
    private boolean dragging = false;
    /**
     * The Handler is created on the thread that runs the constructor, normally the UI thread, so
     * both tasks run there and may touch views.
     */
    private final Handler handler = new Handler();

    private final Runnable hideTask = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            // The task schedules itself again only while the overlay is visible and no drag is
            // under way, so hide() or the start of a drag ends the loop; show() and
            // onStopTrackingTouch start it again.
            if (isShowing() && !dragging) {
                handler.postDelayed(this, PROGRESS_INTERVAL);
            }
        }
    };

    public VideoControllerView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.video_controller_view, this, true);
        tvTitle = (TextView) findViewById(R.id.vc_title);
        tvPause = (TextView) findViewById(R.id.vc_pause);
        tvCurrent = (TextView) findViewById(R.id.vc_current);
        tvDuration = (TextView) findViewById(R.id.vc_duration);
        tvFullscreen = (TextView) findViewById(R.id.vc_fullscreen);
        seekBar = (SeekBar) findViewById(R.id.vc_seekbar);
        // With SEEK_MAX at 1000, a 90,000 ms video at 45,000 ms shows progress 500.
        seekBar.setMax(SEEK_MAX);

        findViewById(R.id.vc_back).setOnClickListener(v -> player.MPCBack());
        findViewById(R.id.vc_share).setOnClickListener(v -> player.MPCShare());
        tvPause.setOnClickListener(v -> {
            if (player.isPlaying()) {
                player.pause();
            } else {
                player.start();
            }
            // The label is refreshed right after the command from what isPlaying() now reports,
            // and the hide timer restarts because the user is active.
            updatePause();
            restartTimeout();
        });
        tvFullscreen.setOnClickListener(v -> player.toggleFullScreen());
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (fromUser) {
                    // Long maths avoids int overflow: for a 3,600,000 ms video, 3,600,000 × 1000
                    // exceeds Integer.MAX_VALUE. Example: progress 250 on a 200,000 ms video seeks
                    // to 50,000 ms.
                    int position = (int) ((long) player.getDuration() * progress / SEEK_MAX);
                    player.seekTo(position);
                    // The time label is updated here because progressTask is stopped while
                    // dragging.
                    tvCurrent.setText(stringForTime(position));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                // The bar stays up and still while the thumb is held.
                dragging = true;
                handler.removeCallbacks(hideTask);
                handler.removeCallbacks(progressTask);
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                dragging = false;
                // Posted rather than called directly, so progress resumes through the same task
                // that schedules itself again.
                handler.post(progressTask);
                restartTimeout();
            }
        });
        setOnTouchListener((v, event) -> {
            if (player != null) {
                player.MPCTouchEvent(v, event);
            }
            // Returning true takes every touch on the overlay's own area, so none falls through to
            // views beneath it.
            return true;
        });
        // Starts hidden; isShowing() is read from this visibility.
        setVisibility(GONE);
    }

    public void setMediaPlayer(MediaPlayerControl player) {
        this.player = player;
    }

    /**
     * Places the controls over the given view, filling it. Calling it again moves them.
     */
    public void setAnchorView(ViewGroup anchor) {
        // A view can have only one parent, so it is removed from the old anchor first; adding it
        // while still attached would throw IllegalStateException.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        anchor.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Shows the controls with the given title, for 3 s from the last use. Without a player or an
     * anchor nothing is shown.
     */
    public void show(String title) {
        // A null parent means setAnchorView has not been called yet.
        if (player == null || getParent() == null) {
            return;
        }
        tvTitle.setText(title);
        setVisibility(VISIBLE);
        // Puts the controls above siblings added to the anchor after them, so they are drawn and
        // touched first.
        bringToFront();
        updatePause();
        // The bar is enabled if the player can seek in either direction; a player that allows only
        // one direction still gets a bar that moves both ways.
        seekBar.setEnabled(player.canSeekBackward() || player.canSeekForward());
        // Removing the task before posting it keeps a single progress loop when show() is called
        // while the overlay already shows.
        handler.removeCallbacks(progressTask);
        handler.post(progressTask);
        restartTimeout();
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    /**
     * Cancelling both tasks stops the refresh loop and any pending auto-hide; a later show()
     * starts both again.
     */
    public void hide() {
        handler.removeCallbacks(hideTask);
        handler.removeCallbacks(progressTask);
        setVisibility(GONE);
    }

    /**
     * Formats milliseconds as "mm:ss", or as "h:mm:ss" from one hour on.
     */
    public static String stringForTime(int timeMs) {
        // Example: 3,725,000 ms is 3725 s, so 1:02:05, while 125,000 ms gives 02:05. Any part
        // below a whole second is dropped.
        int totalSeconds = timeMs / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        // Hours do not wrap, so 100 hours shows as 100:00:00.
        int hours = totalSeconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    private void restartTimeout() {
        handler.removeCallbacks(hideTask);
        handler.postDelayed(hideTask, DEFAULT_TIMEOUT);
    }

    private void updatePause() {
        // The labels mean pause or play and exit full screen or full screen, chosen from the
        // player's state at the moment of the call.
        tvPause.setText(player.isPlaying() ? "暂停" : "播放");
        tvPause.setEnabled(player.canPause());
        tvFullscreen.setText(player.isFullScreen() ? "退出全屏" : "全屏");
    }

    private void updateProgress() {
        // Skipped while dragging, so the thumb follows the finger rather than the playback
        // position.
        if (player == null || dragging) {
            return;
        }
        int position = player.getCurrentPosition();
        int duration = player.getDuration();
        // A zero duration leaves the thumb where it was instead of dividing by zero.
        if (duration > 0) {
            seekBar.setProgress((int) ((long) position * SEEK_MAX / duration));
        }
        // The buffer percentage of 0..100 is scaled to the bar: 40 percent gives a secondary
        // progress of 400.
        seekBar.setSecondaryProgress(player.getBufferPercentage() * SEEK_MAX / 100);
        tvCurrent.setText(stringForTime(position));
        tvDuration.setText(stringForTime(duration));
    }
}
