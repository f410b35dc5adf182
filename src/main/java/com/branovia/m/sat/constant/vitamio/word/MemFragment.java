/*
 * Shows one word's study card. It fills views from wordDataEntity: the word, its tag, its
 * phonetic, translations joined by newlines, and an optional block of additional text with an
 * illustration. When an English sound is present it plays it through playerHelper as soon as the
 * view is created; otherwise it hides the voice button. Tapping the word, the phonetic or the
 * voice view replays the sound, and the player's status callbacks swap the voice view's background
 * between an animated playing drawable and an idle one. Tapping the additional text twice within
 * 1.5 seconds opens a story screen, and the check view reports wordKey's status to the host
 * listener.
 */
package com.branovia.m.sat.constant.vitamio.word;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.branovia.m.sat.App;
import com.branovia.m.sat.R;
import com.branovia.m.sat.constant.vitamio.PlayerHelper;
import com.branovia.m.sat.databinding.FragmentKeywordMemBinding;
import com.squareup.picasso.Picasso;

public class MemFragment extends KeyWordBaseFragment {
    private FragmentKeywordMemBinding binding;
    /**
     * Set by a first tap on the additional text and cleared by a delayed runnable 1500 ms later;
     * only a tap made while it is true opens the story screen.
     */
    private boolean isGoNext = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_keyword_mem, container, false);
        setupContent();
        // The status listener is registered before playingVoice so the first playback's start
        // callback animates the voice view. An empty sound string skips playback and makes the
        // button INVISIBLE, so it still keeps its layout space.
        if (!"".equals(wordDataEntity.getEng_sound())) {
            playerHelper.setPlayerStatusInterface(playerStatusListener);
            playingVoice(1001);
        } else binding.vVoice.setVisibility(View.INVISIBLE);


        return binding.getRoot();
    }

    @Override
    protected int getFragmentType() {
        // Type code for this card; the replace and spell cards in this package return 5 and 4.
        return 0;
    }

    private void setupContent() {
        binding.tvKeyWord.setText(wordDataEntity.getWord());
        // The category label only changes when a tag exists; otherwise the layout's own text
        // stays.
        if (!TextUtils.isEmpty(wordDataEntity.getTag()))
            binding.tvWordCategory.setText("GETS®单词记忆法-" + wordDataEntity.getTag());
        binding.tvCorrection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ErrorCorrectionHelper.getInstance(getActivity()).show(wordDataEntity.getWord());
            }
        });
        binding.tvPronunciation.setText(wordDataEntity.getEng_phonetic());
        binding.vVoice.setOnClickListener(pronunciationListener);
        binding.tvPronunciation.setOnClickListener(pronunciationListener);
        binding.tvKeyWord.setOnClickListener(pronunciationListener);

        // Puts a newline between entries and none after the last, e.g. ["n. cat", "v. whip"] gives
        // "n. cat\nv. whip"; an empty list leaves the text empty.
        StringBuilder sb = new StringBuilder();
        int transLength = wordDataEntity.getTrans().size();
        for (int i = 0; i < transLength; i++) {
            sb.append(wordDataEntity.getTrans().get(i));
            if (i != transLength - 1)
                sb.append('\n');
        }
        binding.tvInterpretation.setText(sb.toString());

        // The addition block and its illustration keep their layout visibility unless the
        // additional text is non-empty, and the illustration is only loaded inside this branch.
        if (!"".equals(wordDataEntity.getAdditional())) {
            binding.llAddition.setVisibility(View.VISIBLE);
            binding.tvAddition.setText(wordDataEntity.getAdditional());
            binding.tvAddition.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Worked case: a first tap at 0 s sets the flag, and a second tap at 1.2 s
                    // sees true and opens WordStoryActivity with the word and story as extras. A
                    // second tap at 2 s instead finds the flag already reset and only arms it
                    // again.
                    if (isGoNext) {
                        Intent intent = new Intent(getActivity(), WordStoryActivity.class);
                        intent.putExtra("word", wordDataEntity.getWord());
                        intent.putExtra("wordStory", wordDataEntity.getAdditional());
                        startActivity(intent);
                    } else {
                        isGoNext = true;
                        binding.tvAddition.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                isGoNext = false;
                            }
                        }, 1500);
                    }
                }
            });
            if (!"".equals(wordDataEntity.getIllustration())) {
                // Picasso loads in the background with the application context, while the image
                // view is made visible at once, before the bitmap arrives.
                Picasso.with(App.getContext()).load(wordDataEntity.getIllustration()).into(binding.ivAddition);
                binding.ivAddition.setVisibility(View.VISIBLE);
            }
        }
        binding.vCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes true when wordKey's current status is positive and false for zero or
                // below; the second argument 0 matches getFragmentType.
                if (wordKey.getCurrStatus() > 0)
                    onFragmentInteractionListener.onFragmentInteraction(true, 0);
                else
                    onFragmentInteractionListener.onFragmentInteraction(false, 0);
            }
        });
    }

    /**
     * Shared by the voice view, the phonetic text and the word, so any of them replays with the
     * same 1001 argument used at creation.
     */
    private View.OnClickListener pronunciationListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            playingVoice(1001);
        }
    };
    /**
     * Each callback checks vVoice for null before touching it; onInfo and onError return false, so
     * those events are reported as not handled.
     */
    private PlayerHelper.PlayerStatusInterface playerStatusListener = new PlayerHelper.PlayerStatusInterface() {
        @Override
        public void onStartPlaying(MediaPlayer mediaPlayer) {
            if (binding.vVoice != null) {
                // The playing drawable must be set first; its background is then cast to
                // AnimationDrawable and started, so that resource has to be an animation list.
                binding.vVoice.setBackgroundResource(R.drawable.keyword_study_audio_playing_gray);
                ((AnimationDrawable) binding.vVoice.getBackground()).start();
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
            // Completion and stop both restore the idle drawable, which also ends the animation
            // because the animated background is replaced.
            if (binding.vVoice != null) {
                binding.vVoice.setBackgroundResource(R.drawable.sound_btn_s_android);
            }
        }

        @Override
        public void onStop(MediaPlayer mediaPlayer) {
            if (binding.vVoice != null) {
                binding.vVoice.setBackgroundResource(R.drawable.sound_btn_s_android);
            }
        }
    };

    /**
     * Builds the fragment with no arguments; wordDataEntity and the other inherited fields it
     * reads must be set before onCreateView runs.
     */
    public static MemFragment newInstance() {
        return new MemFragment();
    }
}
