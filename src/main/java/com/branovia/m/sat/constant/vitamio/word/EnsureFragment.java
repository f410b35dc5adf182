/*
 * Shows a self-assessment card for one word. The word and tip are displayed, and the audio plays
 * on creation and again when the speaker is tapped. Two buttons report whether the learner
 * remembers the word. The player listener only swaps the speaker background between its animated
 * and idle states. There is no countdown, so the result comes only from the two buttons, under
 * fragment type 6.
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

import com.branovia.m.sat.R;
import com.branovia.m.sat.constant.vitamio.PlayerHelper;
import com.branovia.m.sat.databinding.FragmentKeywordEnsureBinding;

public class EnsureFragment extends KeyWordBaseFragment {


    private FragmentKeywordEnsureBinding binding;

    public EnsureFragment() {
    }

    public static EnsureFragment newInstance() {
        return new EnsureFragment();
    }

    @Override
    protected int getFragmentType() {

        return 6;
    }


    private PlayerHelper.PlayerStatusInterface playerStatusListener = new PlayerHelper.PlayerStatusInterface() {

        @Override
        public void onStartPlaying(MediaPlayer mediaPlayer) {
            if (binding.vVoice != null) {
                binding.vVoice.setBackgroundResource(R.drawable.keyword_study_audio_playing_gray);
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
            // Completion and stop both restore the idle icon, so the animation does not keep
            // running after playback ends.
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
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_keyword_ensure, container, false);
        binding.vVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playingVoice(1001);
            }
        });
        if (!TextUtils.isEmpty(wordDataEntity.getTag())) {
            binding.tvWordCategory.setText("GETS®单词记忆法-" + wordDataEntity.getTag());
        }
        binding.tvCorrection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ErrorCorrectionHelper.getInstance(getActivity()).show(wordDataEntity.getWord());
            }
        });
        setupViews();//特定题型的题干
        // The listener is attached only when a sound is present; otherwise the speaker is hidden.
        // playerHelper is used directly here, so it has to exist before the view is built.
        if (!"".equals(wordDataEntity.getEng_sound())) {
            playerHelper.setPlayerStatusInterface(playerStatusListener);
        } else {
            binding.vVoice.setVisibility(View.INVISIBLE);
        }
        // Playback is requested even when the speaker was hidden.
        playingVoice(1001);
        // One listener serves both buttons and branches on the clicked view's id.
        binding.tvRemember.setOnClickListener(onClickListener);
        binding.tvDoNotRemember.setOnClickListener(onClickListener);
        return binding.getRoot();
    }

    private void setupViews() {
        binding.tvKeyWord.setText(wordDataEntity.getWord());
        binding.tvTip.setText(testingEntity.getTip());
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tvRemember:
                    // Remembering reports false and not remembering reports true, the same flag
                    // that marks a wrong answer in En2CnFragment.
                    onFragmentInteractionListener.onFragmentInteraction(false, 6);
                    break;
                case R.id.tvDoNotRemember:
                    onFragmentInteractionListener.onFragmentInteraction(true, 6);
                    break;
            }
        }
    };
}
