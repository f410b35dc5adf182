/*
 * Runs one listening question for a word: it plays the word's sound, lists tappable options built
 * from the test's list, and reports each outcome to the host through onFragmentInteraction,
 * passing true for a wrong answer or timeout and false for a correct one. When setProgress has
 * given a number of seconds, the first end of playback starts a one-second Timer that counts down
 * on the UI thread and reports a miss when it drops below 1. The Timer field is shared by the
 * countdown, the option taps, stopUsingWrongResult and onDestroy. Each path except onDestroy nulls
 * it after cancelling, so at most one of them reports through it.
 */
package com.branovia.m.sat.constant.vitamio.word;

import android.databinding.DataBindingUtil;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.branovia.m.sat.R;
import com.branovia.m.sat.constant.vitamio.PlayerHelper;
import com.branovia.m.sat.databinding.FragmentKeywordVoice2cnBinding;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class Voice2CnFragment extends KeyWordBaseFragment {
    private FragmentKeywordVoice2cnBinding binding;
    private View[] optionViews;
    private String[][] optionText;
    private LayoutInflater inflater;
    /**
     * Seconds left in the countdown; -1 means no countdown is started after playback.
     */
    private int count = -1;
    private Timer countTimer = new Timer();
    private boolean isAnimating = false;
    /**
     * Set on the first completion of playback, so replaying the sound never starts a second
     * countdown.
     */
    private boolean countStarted = false;

    @Override
    public void stopUsingWrongResult() {
        // Reports a miss only while the countdown still exists; once the countdown has finished or
        // an option was tapped, the field is null and nothing is reported.
        if (countTimer != null) {
            countTimer.cancel();
            countTimer = null;
            onFragmentInteractionListener.onFragmentInteraction(true,1);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels without nulling, so a later TimerTask callback cannot run; isDestroyed also
        // guards the callbacks.
        if (countTimer != null) {
            countTimer.cancel();
        }
    }

    @Override
    public void setProgress(int progress) {
        // Takes effect only if it is called before playback first completes, because onCompletion
        // reads count at that moment.
        this.count = progress;
    }

    @Override
    protected int getFragmentType() {
        return 3;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_keyword_voice2cn, container, false);
        this.inflater = LayoutInflater.from(getActivity());
        playerHelper.setPlayerStatusInterface(playerStatusListener);
        binding.vVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playingVoice(1001);
            }
        });

        binding.tvTip.setText(testingEntity.getTip());
        if (!TextUtils.isEmpty(wordDataEntity.getTag())) {
            // The category label is filled only when the word has a non-empty tag.
            binding.tvWordCategory.setText("GETS®单词记忆法-" + wordDataEntity.getTag());
        }
        // When the correction button is hidden its text is cleared, but the same view later shows
        // the countdown text.
        if (willShowCorrectingButton) {
            binding.tvCorrection.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ErrorCorrectionHelper.getInstance(getActivity()).show(wordDataEntity.getWord());
                }
            });
        } else {
            binding.tvCorrection.setText("");
        }
        setupOptions();
        // Only an exact empty string hides the voice button; any other value, null included, takes
        // the play branch.
        if (!"".equals(wordDataEntity.getEng_sound())) {
            playerHelper.setPlayerStatusInterface(playerStatusListener);
            playingVoice(1001);
        } else {
            binding.vVoice.setVisibility(View.INVISIBLE);
        }
        return binding.getRoot();
    }

    private PlayerHelper.PlayerStatusInterface playerStatusListener = new PlayerHelper.PlayerStatusInterface() {
        @Override
        public void onStartPlaying(MediaPlayer mp) {
            if (binding.vVoice != null) {
                // The background is cast to AnimationDrawable, so this drawable resource must be
                // an animation list.
                binding.vVoice.setBackgroundResource(R.drawable.keyword_study_audio_playing_red);
                ((AnimationDrawable) binding.vVoice.getBackground()).start();
            }
        }

        @Override
        public boolean onInfo(MediaPlayer mp, int what, int extra) {
            return false;
        }

        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            return false;
        }

        @Override
        public void onCompletion(MediaPlayer mp) {
            if (!isDestroyed) {
                if (binding.vVoice != null) binding.vVoice.setBackgroundResource(R.drawable.word_sound_btn);
                // Starts the countdown only when a time was set. For example, count 3 shows "3s",
                // then "2s", "1s" and "0s" at one-second ticks, and reports the miss on the third
                // tick.
                if (count > -1 && !countStarted) {
                    countStarted = true;
                    binding.tvCorrection.setVisibility(View.VISIBLE);
                    binding.tvCorrection.setText(count + "s");
                    try {
                        // The first tick comes one second after the end of playback, and later
                        // ticks come every second after that.
                        countTimer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                if (isDestroyed) {
                                    countTimer.cancel();
                                    countTimer = null;
                                } else {
                                    // TimerTask runs on the Timer's own thread, so the view update
                                    // and the report are posted to the main thread.
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            count--;
                                            binding.tvCorrection.setText(count + "s");
                                            // Checking the field again catches a tap or
                                            // stopUsingWrongResult that cancelled the countdown
                                            // after this tick was posted, so a timeout is never
                                            // reported after those.
                                            if (count < 1 && countTimer != null) {
                                                countTimer.cancel();
                                                countTimer = null;
                                                onFragmentInteractionListener.onFragmentInteraction(true,1);
                                            }
                                        }
                                    });
                                }
                            }
                        }, 1000, 1000);
                    } catch (Exception e) {
                    }
                }
            }
        }

        @Override
        public void onStop(MediaPlayer mp) {
            // Resets the voice button to its idle icon when playback is stopped early.
            if (binding.vVoice != null) binding.vVoice.setBackgroundResource(R.drawable.word_sound_btn);
        }
    };

    /**
     * Builds one option row per entry of the test list. Each entry is split on "_", and part 0 is
     * shown. The index i of each row must match the index in optionIsCorrect.
     */
    private void setupOptions() {
        List<String> testingList = testingEntity.getList();
        final int optionLength = testingList.size();
        optionViews = new View[optionLength];
        optionText = new String[optionLength][];
        for (int i = 0; i < optionLength; i++) {
            final int index = i;
            // The row is inflated unattached and is added to the card at the end of each pass.
            final View view = inflater.inflate(R.layout.item_option_of_keyword_part_replace, binding.llMainCard, false);
            optionText[i] = testingList.get(index).split("_");
            optionViews[i] = view;
            ((TextView) view.findViewById(R.id.tvOption)).setText(optionText[i][0]);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap stops the countdown and clears the field, so any later schedule call
                    // throws and is caught, and no timeout is reported after it.
                    if (countTimer != null) {
                        countTimer.cancel();
                        countTimer = null;
                    }
                    // On a correct tap every option is disabled, the tapped row shows the "right"
                    // argument text in green, and a non-mistake is reported.
                    if (optionIsCorrect[index]) {
                        for (View optionView : optionViews) optionView.setOnClickListener(null);
                        ((TextView) view.findViewById(R.id.tvOption)).setText(getArguments().getString("right"));
                        ((TextView) view.findViewById(R.id.tvOption)).setTextColor(0xFF20B119);
                        onFragmentInteractionListener.onFragmentInteraction(false,1);
                    } else {
                        // A three-part wrong option switches to a reveal. Every row shows parts 0
                        // and 1, the correct row gets a tick, and the tapped row gets a cross.
                        // This reads part 1 of every option, so all entries need at least two
                        // parts.
                        if (3 == optionText[index].length) {
                            for (int j = 0; j < optionLength; j++) {

                                optionViews[j].setOnClickListener(null);
                                ((TextView) optionViews[j].findViewById(R.id.tvOption)).setText(optionText[j][0] + " " + optionText[j][1]);
                                if (optionIsCorrect[j]) {
                                    ((ImageView) optionViews[j].findViewById(R.id.ivImage)).setImageResource(R.drawable.word_right);
                                    ((TextView) optionViews[j].findViewById(R.id.tvOption)).setTextColor(0xFF20B119);
                                } else if (j == index) {
                                    ((ImageView) optionViews[j].findViewById(R.id.ivImage)).setImageResource(R.drawable.word_wrong);
                                }
                            }
                            final Handler handler = new Handler(Looper.getMainLooper());
                            final Runnable r = new Runnable() {
                                public void run() {
                                    onFragmentInteractionListener.onFragmentInteraction(true,1);
                                }
                            };

                            // The miss is reported three seconds later so the reveal stays on
                            // screen; the Handler uses the main looper, so the report runs on the
                            // UI thread.
                            handler.postDelayed(r, 3000);
                        } else {
                            ((TextView) view.findViewById(R.id.tvOption)).setText(getArguments().getString("error"));
                            ((TextView) view.findViewById(R.id.tvOption)).setTextColor(0xFFFF5534);
                            // Other wrong options show the "error" argument text in red and report
                            // the miss at once.
                            onFragmentInteractionListener.onFragmentInteraction(true,1);
                        }
                    }
                }
            });
            binding.llMainCard.addView(view);
        }
    }

    /**
     * Sets no arguments, so the caller must supply a Bundle with "right" and "error" strings
     * before an option is tapped.
     */
    public static Voice2CnFragment newInstance() {
        Voice2CnFragment fragment = new Voice2CnFragment();
        return fragment;
    }
}
