/*
 * Presents a multiple-choice question from testingEntity. Each option string is split on
 * underscores, its first part is shown as a row in the main card, and its correctness is read from
 * the inherited optionIsCorrect array at the same index. A countdown starts only when setProgress
 * has supplied a count of zero or more before the view is created. It ticks once per second on a
 * Timer and reports a wrong result when it runs out. Picking an option cancels the countdown and
 * calls onFragmentInteractionListener with false for a correct pick and true otherwise, always
 * with 1 as the second argument; stopUsingWrongResult lets the host end the countdown with a wrong
 * report.
 */
package com.branovia.m.sat.constant.vitamio.word;

import android.databinding.DataBindingUtil;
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
import com.branovia.m.sat.databinding.FragmentKeywordReplaceBinding;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ReplaceFragment extends KeyWordBaseFragment {
    private FragmentKeywordReplaceBinding binding;
    private LayoutInflater inflater;
    private View[] optionViews;
    private String[][] optionText;
    /**
     * Seconds left on the countdown; -1 means no countdown is shown.
     */
    private int count = -1;
    /**
     * Set to null once cancelled. The final tick and stopUsingWrongResult report a timeout only
     * while it is non-null, so an option click, which also nulls it, suppresses both, and at most
     * one timeout report is sent.
     */
    private Timer countTimer = new Timer();

    @Override
    public void stopUsingWrongResult() {
        // Does nothing once the timer has been cancelled by an answer, by expiry or by an earlier
        // call.
        if (countTimer != null) {
            countTimer.cancel();
            countTimer = null;
            onFragmentInteractionListener.onFragmentInteraction(true, 1);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels without nulling; a tick already in progress also checks isDestroyed and stops
        // the timer itself.
        if (countTimer != null) {
            countTimer.cancel();
        }
    }

    @Override
    public void setProgress(int progress) {
        this.count = progress;
    }

    private void startTimerCount() {
        if (count > -1) {
            binding.tvCorrection.setVisibility(View.VISIBLE);
            // The label starts at the full count, e.g. "3s", and the first decrement comes one
            // second later.
            binding.tvCorrection.setText(count + "s");
            try {
                // Worked case, 1000 ms delay and period with count 3: ticks at 1 s, 2 s and 3 s
                // show "2s", "1s" and "0s". On the third tick count < 1, so the timer is cancelled
                // and the host gets (true, 1).
                countTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // Runs on the Timer's own thread; once the fragment is destroyed the timer
                        // stops without reporting.
                        if (isDestroyed) {
                            countTimer.cancel();
                            countTimer = null;
                        } else {
                            // The decrement and view updates are posted to the UI thread because
                            // TimerTask runs off it.
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    count--;
                                    binding.tvCorrection.setText(count + "s");
                                    if (count < 1) {
                                        // Checked again because an option click or
                                        // stopUsingWrongResult may have cancelled the timer
                                        // between the tick and this runnable.
                                        if (countTimer != null) {
                                            countTimer.cancel();
                                            countTimer = null;
                                            onFragmentInteractionListener.onFragmentInteraction(true, 1);
                                        }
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

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_keyword_replace, container, false);
        // Option rows are inflated with the activity's inflater rather than the parameter.
        this.inflater = LayoutInflater.from(getActivity());
        binding.tvKeyWord.setText(testingEntity.getQuest());
        binding.tvTip.setText(testingEntity.getTip());
        if (!TextUtils.isEmpty(wordDataEntity.getTag()))
            binding.tvWordCategory.setText("GETS®单词记忆法-" + wordDataEntity.getTag());
        // When the correction button is hidden the text is only cleared; the same view still
        // serves as the countdown label, which startTimerCount makes visible and overwrites.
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
        startTimerCount();
        return binding.getRoot();
    }

    private void setupOptions() {
        List<String> testingList = testingEntity.getList();
        // optionIsCorrect is indexed by the same positions, so it needs at least as many entries
        // as there are options.
        final int optionLength = testingList.size();
        optionViews = new View[optionLength];
        optionText = new String[optionLength][];

        for (int i = 0; i < optionLength; i++) {
            final int index = i;
            optionViews[index] = inflater.inflate(R.layout.item_option_of_keyword_part_replace, binding.llMainCard, false);
            // For example "abandon_give up" splits to ["abandon", "give up"]; only part 0 is shown
            // until the reveal.
            optionText[index] = testingList.get(index).split("_");
            ((TextView) optionViews[index].findViewById(R.id.tvOption)).setText(optionText[index][0]);

            optionViews[index].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stopping the countdown first keeps a timeout from being reported after the
                    // answer.
                    if (countTimer != null) {
                        countTimer.cancel();
                        countTimer = null;
                    }
                    // A correct pick disables every row, shows the "right" argument in green on
                    // the picked row and reports (false, 1) at once.
                    if (optionIsCorrect[index]) {
                        for (View optionView : optionViews) optionView.setOnClickListener(null);
                        ((TextView) v.findViewById(R.id.tvOption)).setText(getArguments().getString("right"));
                        ((TextView) v.findViewById(R.id.tvOption)).setTextColor(0xFF20B119);
                        onFragmentInteractionListener.onFragmentInteraction(false, 1);
                    } else if (3 == optionText[index].length) {
                        for (int j = 0; j < optionLength; j++) {
                            optionViews[j].setOnClickListener(null);
                            ((TextView) optionViews[j].findViewById(R.id.tvOption)).setText(optionText[j].length > 1 ? optionText[j][0] + " " + optionText[j][1] : optionText[j][0]);
                            if (optionIsCorrect[j]) {
                                ((ImageView) optionViews[j].findViewById(R.id.ivImage)).setImageResource(R.drawable.word_right);
                                ((TextView) optionViews[j].findViewById(R.id.tvOption)).setTextColor(0xFF20B119);
                            } else if (j == index) {
                                ((ImageView) optionViews[j].findViewById(R.id.ivImage)).setImageResource(R.drawable.word_wrong);
                            }
                        }
                        // The wrong report is posted on the main looper 3000 ms later so the
                        // reveal stays on screen first.
                        Handler handler = new Handler(Looper.getMainLooper());
                        Runnable r = new Runnable() {
                            @Override
                            public void run() {
                                onFragmentInteractionListener.onFragmentInteraction(true, 1);
                            }
                        };
                        handler.postDelayed(r, 3000);
                    } else {
                        ((TextView) v.findViewById(R.id.tvOption)).setText(getArguments().getString("error"));
                        ((TextView) v.findViewById(R.id.tvOption)).setTextColor(0xFFFF5534);
                        // Any other wrong pick only marks the picked row with the "error" argument
                        // in red and reports (true, 1) immediately.
                        onFragmentInteractionListener.onFragmentInteraction(true, 1);
                    }
                }
            });
            binding.llMainCard.addView(optionViews[i]);
        }
    }

    @Override
    protected int getFragmentType() {
        // Type code for this card; the interaction reports above use 1, not this value.
        return 5;
    }

    public static ReplaceFragment newInstance() {
        return new ReplaceFragment();
    }
}
