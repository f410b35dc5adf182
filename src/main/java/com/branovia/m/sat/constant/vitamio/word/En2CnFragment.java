/*
 * Shows an English-to-Chinese multiple-choice question. onCreateView fills in the stem and tip,
 * builds one tappable row per option and starts the word's audio. The player listener swaps the
 * speaker icon between its animated and idle backgrounds. When the audio finishes and setProgress
 * has given a count above -1, a one-second countdown runs in tvCorrection and reports a wrong
 * answer at zero. Tapping an option, stopUsingWrongResult and the countdown's own end cancel the
 * shared countTimer and set it to null, and that null is what keeps a second result from being
 * reported.
 */
package com.branovia.m.sat.constant.vitamio.word;

import android.databinding.DataBindingUtil;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branovia.m.sat.R;
import com.branovia.m.sat.constant.vitamio.PlayerHelper;
import com.branovia.m.sat.databinding.FragmentKeywordEn2cnBinding;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Use the {@link En2CnFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class En2CnFragment extends KeyWordBaseFragment {
    private FragmentKeywordEn2cnBinding binding;
    private LayoutInflater inflater;
    /**
     * Seconds left in the countdown; the default of -1 means no countdown starts when the audio
     * ends.
     */
    private int count = -1;
    /**
     * Created eagerly and set to null once cancelled, so a non-null value means the question is
     * still open to a timeout report.
     */
    private Timer countTimer = new Timer();
    private TimerTask countTask;
    private PlayerHelper.PlayerStatusInterface playerStatusListener = new PlayerHelper.PlayerStatusInterface() {
        @Override
        public void onStartPlaying(MediaPlayer mediaPlayer) {
            if (binding.vVoice != null) {
                binding.vVoice.setBackgroundResource(R.drawable.keyword_study_audio_playing_gray);
                // The cast needs the playing background to be an animation drawable; start() makes
                // its frames run.
                AnimationDrawable drawable = (AnimationDrawable) binding.vVoice.getBackground();
                drawable.start();
            }

        }

        @Override
        public boolean onInfo(MediaPlayer mediaPlayer, int i, int i1) {
            return false;
        }

        @Override
        public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
            return false;
        }

        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            if(!isDestroyed){
                if (binding.vVoice != null) {
                    binding.vVoice.setBackgroundResource(R.drawable.sound_btn_s_android);
                }
                // tvCorrection, which otherwise holds the correction link, is reused here to show
                // the remaining seconds.
                if (count > -1) {
                    binding.tvCorrection.setVisibility(View.VISIBLE);
                    binding.tvCorrection.setText(count + "s");
                    try {
                        // Cancelling the earlier task keeps a replay of the audio from running two
                        // countdowns at once; count is not reset, so a replay resumes from the
                        // seconds already left.
                        if (countTask != null) {
                            countTask.cancel();
                        }
                        // The first tick comes after 1000 ms, then every 1000 ms: with count 3 the
                        // view shows 3s, 2s, 1s, 0s, and at 0 the timer stops and a wrong answer
                        // is reported. If countTimer is already null or cancelled, schedule throws
                        // and the empty catch leaves no countdown running.
                        countTimer.schedule(countTask = new TimerTask() {
                            @Override
                            public void run() {
                                // This runs on the Timer's own thread, so it checks isDestroyed
                                // before touching the activity and posts the view update to the UI
                                // thread.
                                if(isDestroyed){
                                    countTimer.cancel();
                                    countTimer = null;
                                }else {
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            count--;
                                            binding.tvCorrection.setText(count + "s");
                                            // The null check stops a second report when a tick was
                                            // already posted before a tap cleared the timer.
                                            if (count < 1 && countTimer != null) {
                                                countTimer.cancel();
                                                countTimer = null;
                                                onFragmentInteractionListener.onFragmentInteraction(true, 1);//超时，按错误处理
                                            }

                                        }
                                    });
                                }
                            }
                        }, 1000, 1000);
                    } catch (Exception exception) {

                    }
                }
            }
        }

        @Override
        public void onStop(MediaPlayer mediaPlayer) {
            if (binding.vVoice != null) {
                binding.vVoice.setBackgroundResource(R.drawable.sound_btn_s_android);
            }
        }
    };

    public En2CnFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment En2CnFragment.
     */
    public static En2CnFragment newInstance() {
        En2CnFragment fragment = new En2CnFragment();
        return fragment;
    }

    @Override
    protected int getFragmentType() {
        return 1;
    }

    @Override
    public void stopUsingWrongResult() {
        // Reports a wrong answer only while the timer is still set, including before the audio has
        // finished. After a tap or a finished countdown the field is null, so nothing is reported
        // twice.
        if (countTimer != null) {
            countTimer.cancel();
            countTimer = null;
            onFragmentInteractionListener.onFragmentInteraction(true, 1);
        }
    }

    @Override
    public void setProgress(int count) {
        // Only stored here; it takes effect at the next audio completion in the listener above.
        this.count = count;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The field is not set to null here; the countdown task also checks isDestroyed on each
        // tick.
        if (countTimer != null) {
            countTimer.cancel();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_keyword_en2cn, container, false);
        binding.tvKeyWord.setText(testingEntity.getQuest());//题干
        binding.tvTip.setText(testingEntity.getTip());
        binding.tvKeyWord.setOnClickListener(v -> playingVoice(1001));
        binding.vVoice.setOnClickListener(v -> playingVoice(1001));
        if (!TextUtils.isEmpty(wordDataEntity.getTag())) {
            binding.tvWordCategory.setText("GETS®单词记忆法-" + wordDataEntity.getTag());
        }
        // When the correction button is hidden its text is blanked, but the countdown may still
        // write seconds into the same view.
        if (willShowCorrectingButton) {
            binding.tvCorrection.setOnClickListener(v -> ErrorCorrectionHelper.getInstance(getActivity()).show(wordDataEntity.getWord()));
        } else {
            binding.tvCorrection.setText("");
        }
        setupOptions();
        //有音频时监听播放状态，否则隐藏语音按钮
        if (!"".equals(wordDataEntity.getEng_sound())) {
            if (playerHelper != null && playerStatusListener != null)
                playerHelper.setPlayerStatusInterface(playerStatusListener);
        } else {
            binding.vVoice.setVisibility(View.INVISIBLE);
        }
        // Playback is requested on every view creation, even when the speaker is hidden for a word
        // without audio.
        playingVoice(1001);

        return binding.getRoot();
    }

    private void setupOptions() {
        //动态选项
        inflater = LayoutInflater.from(getActivity());
        // Each option is inflated into llMainCard, and index is captured so each click handler
        // reads its own entry of optionIsCorrect.
        List<String> testingList = testingEntity.getList();
        int optionLength = testingList.size();
        for (int i = 0; i < optionLength; i++) {
            int index = i;
            View view = inflater.inflate(R.layout.item_option_of_keyword_part, binding.llMainCard, false);
            String option = testingList.get(index);
            ((TextView) view.findViewById(R.id.tvOption)).setText(option.substring(0, option.length() - 2));
            // Any tap stops the countdown and clears the timer, so no timeout is reported after it.
            view.setOnClickListener(v -> {
                if (countTimer != null) {
                    countTimer.cancel();
                    countTimer = null;
                }
                // Only the first tap is checked and reported; nothing in this class sets
                // isAnimating back, so later taps are ignored.
                if(!isAnimating ){
                    isAnimating = true;
                    // The first callback replaces the option text with the "right" or "error"
                    // argument string and recolours it; the second reports the result.
                    new CheckOptionAnimationHelper(getActivity(), v.findViewById(R.id.tvOption), () -> {
                        if (optionIsCorrect[index]) {
                            ((TextView) v.findViewById(R.id.tvOption)).setText(getArguments().getString("right"));
                            ((TextView) v.findViewById(R.id.tvOption)).setTextColor(0xFF20B119);
                        } else {
                            ((TextView) v.findViewById(R.id.tvOption)).setText(getArguments().getString("error"));
                            ((TextView) v.findViewById(R.id.tvOption)).setTextColor(0xFFFF5534);
                        }

                    }, () -> {
                        // The first argument is true for a wrong choice, the same flag the timeout
                        // sends.
                        onFragmentInteractionListener.onFragmentInteraction(!optionIsCorrect[index], 1);
                    }).start();
                }
            });
            binding.llMainCard.addView(view);

        }
    }
    boolean isAnimating = false;
}
