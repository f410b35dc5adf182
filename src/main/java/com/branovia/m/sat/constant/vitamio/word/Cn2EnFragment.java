/*
 * Builds one Chinese-to-English quiz card: it shows the question, tip and optional category label,
 * wires a correction link, then adds one tappable row per answer option. Tapping a row runs the
 * two-stage option animation. Halfway through, the row's text switches to the "right" or "error"
 * argument string in a matching colour. At the end, the result is reported to the interaction
 * listener.
 */
package com.branovia.m.sat.constant.vitamio.word;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branovia.m.sat.R;
import com.branovia.m.sat.databinding.FragmentKeywordCn2enBinding;

import java.util.List;

public class Cn2EnFragment extends KeyWordBaseFragment {

    private LayoutInflater inflater;
    private FragmentKeywordCn2enBinding binding;
    private boolean isAnimating = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_keyword_cn2en, container, false);
        // Stored for setupOptions, so it must be assigned before setupOptions runs below.
        this.inflater = LayoutInflater.from(getActivity());
        binding.tvKeyWord.setText(testingEntity.getQuest());
        binding.tvTip.setText(testingEntity.getTip());
        // A null or empty tag leaves the category view with its layout text.
        if (!TextUtils.isEmpty(wordDataEntity.getTag())) {
            binding.tvWordCategory.setText("GETS®单词记忆法-" + wordDataEntity.getTag());
        }
        binding.tvCorrection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ErrorCorrectionHelper.getInstance(getActivity()).show(wordDataEntity.getWord());
            }
        });
        setupOptions();
        return binding.getRoot();
    }

    private void setupOptions() {
        final List<String> testingList = testingEntity.getList();
        // Adds one row per option, in list order; the loop index is copied into finalIndex so that
        // each click handler looks up its own entry in optionIsCorrect.
        for (int index = 0, optionLength = testingList.size(); index < optionLength; index++) {
            final int finalIndex = index;
            // Inflated against the card for layout parameters but not attached; the row is added
            // to the card at the end of the loop body.
            final View view = inflater.inflate(R.layout.item_option_of_keyword_part, binding.llMainCard, false);
            final String option = testingList.get(index);
            TextView tv = (TextView) view.findViewById(R.id.tvOption);
            // Drops the last two characters, so "apple12" (length 7) becomes "apple"; any option
            // shorter than two characters throws StringIndexOutOfBoundsException.
            tv.setText(option.substring(0, option.length() - 2));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Set on the first tap, so later taps on any row return here without starting
                    // another animation.
                    if (isAnimating) {
                        return;
                    }
                    isAnimating = true;
                    new CheckOptionAnimationHelper(getActivity(),
                            view.findViewById(R.id.tvOption),
                            new CheckOptionAnimationHelper.MiddleAnimListener() {
                                @Override
                                public void onMiddleAnim() {
                                    // optionIsCorrect must have an entry for every option index;
                                    // the text comes from the argument bundle, which must hold
                                    // "right" and "error".
                                    if (optionIsCorrect[finalIndex]) {
                                        ((TextView) view.findViewById(R.id.tvOption)).setText(getArguments().getString("right"));
                                        ((TextView) view.findViewById(R.id.tvOption)).setTextColor(0xFF20B119);
                                    } else {
                                        ((TextView) view.findViewById(R.id.tvOption)).setText(getArguments().getString("error"));
                                        ((TextView) view.findViewById(R.id.tvOption)).setTextColor(0xFFFF5534);
                                    }
                                }
                            },
                            new CheckOptionAnimationHelper.FinishAnimListener() {
                                @Override
                                public void onFinishAnim() {
                                    // Passes the negation, so the first argument is true when the
                                    // chosen option is wrong.
                                    onFragmentInteractionListener.onFragmentInteraction(!optionIsCorrect[finalIndex], 1);
                                }
                            }
                    ).start();
                }
            });
            binding.llMainCard.addView(view);
        }
    }

    @Override
    protected int getFragmentType() {
        return 2;
    }

    /**
     * Sets no argument bundle; the caller must supply one before the fragment is shown, because
     * onMiddleAnim reads it.
     */
    public static Cn2EnFragment newInstance() {
        Cn2EnFragment fragment = new Cn2EnFragment();
        return fragment;
    }
}
