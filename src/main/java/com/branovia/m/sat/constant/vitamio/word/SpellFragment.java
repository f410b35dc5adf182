/*
 * Runs a spelling exercise. The word's letters are shuffled into tiles placed with absolute
 * margins in rlWord, while llSelected holds one slot per letter with thin separator lines between
 * them. Tapping a tile animates it into the leftmost empty slot and writes its letter into sb;
 * tapping a placed tile sends it back and blanks that slot. isNull tracks empty slots, each tile's
 * Pos tag records where it came from, and currPosition counts filled slots in steps of two. After
 * an animation ends with every slot filled for the first time, sb is compared with the word, and a
 * right or wrong label is shown and reported once with type 4.
 */
package com.branovia.m.sat.constant.vitamio.word;

import android.animation.Animator;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.branovia.m.sat.R;
import com.branovia.m.sat.databinding.FragmentKeywordSpellBinding;
import com.branovia.m.sat.util.ui.DisplayUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SpellFragment extends KeyWordBaseFragment {
    private FragmentKeywordSpellBinding binding;
    private String wordToSpell;
    /**
     * isNull[i] is true while slot i is empty.
     */
    private boolean isNull[];
    /**
     * Set from the display density in onCreateView before any dip2px call; both layout helpers
     * depend on it.
     */
    private static float scale;
    /**
     * currPosition rises by 2 per placed tile, matching the slot's child index step in llSelected,
     * so a full word gives 2 * wordLength.
     */
    private int currPosition = 0, wordLength;
    /**
     * One character per slot, initialised to spaces, so setCharAt can write any slot in any order.
     */
    private StringBuilder sb = new StringBuilder();
    private List<Character> word = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_keyword_spell, container, false);
        scale = getResources().getDisplayMetrics().density;
        if (!TextUtils.isEmpty(wordDataEntity.getTag()))
            binding.tvWordCategory.setText("GETS®单词记忆法-" + wordDataEntity.getTag());
        binding.tvCorrection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ErrorCorrectionHelper.getInstance(getActivity()).show(wordDataEntity.getWord());
            }
        });
        binding.tvKeyWordCN.setText(testingEntity.getQuest());
        binding.tvTip.setText(testingEntity.getTip());
        wordToSpell = wordDataEntity.getWord();
        wordLength = wordToSpell.length();
        isNull = new boolean[wordLength];
        // Each character becomes a tile, duplicates included, so there are as many tiles as slots.
        for (int i = 0; i < wordLength; i++) {
            word.add(wordToSpell.charAt(i));
            isNull[i] = true;
            sb.append(' ');
        }
        Collections.shuffle(word);
        setupWordSelected();
        setupOptions();
        binding.tvDonNotKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports (true, 4) without checking any letters placed so far.
                onFragmentInteractionListener.onFragmentInteraction(true, 4);
            }
        });
        return binding.getRoot();
    }

    @Override
    protected int getFragmentType() {
        return 4;
    }

    private void setupOptions() {
        // Tiles are 28 dp wide on a 30 dp pitch, which leaves a 2 dp gap between neighbours.
        int width = dip2px(28), height = dip2px(40), wordWidth = dip2px(30);
        int lineBaseMarginTop = dip2px(78 + 22), lineHeight = dip2px(45);
        int lineCount = 0, maxWordCountInOneLine = 10, fullLineCount = wordLength / maxWordCountInOneLine, finalLineWordCount = wordLength % maxWordCountInOneLine, baseMarginLeft = 0;
        for (int i = 0; i < wordLength; i++) {
            if (i % maxWordCountInOneLine == 0) lineCount++;
            if (lineCount > fullLineCount) {
                baseMarginLeft = (dip2px(296) - (dip2px(30) * finalLineWordCount - dip2px(2))) / 2;
            }
            TextView tv = new TextView(getActivity());
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, height);
            lp.topMargin = lineCount * lineHeight + lineBaseMarginTop;
            lp.leftMargin = (i % maxWordCountInOneLine) * wordWidth + baseMarginLeft;
            tv.setLayoutParams(lp);
            tv.setGravity(Gravity.CENTER);
            tv.setBackgroundColor(0xFFFFA696);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            tv.setTextColor(0xFFFFFFFF);
            tv.setText("" + word.get(i));
            tv.setOnClickListener(characterOnClickListener);
            // Each tile starts unselected; its origin is recorded on its first move into a slot.
            Pos pos = new Pos();
            pos.isSelected = false;
            tv.setTag(pos);
            binding.rlWord.addView(tv);
        }
    }


    private View.OnClickListener characterOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            final Pos pos = (Pos) view.getTag();
            // The tile returns to its stored translation. pos.width and getWidth are ints of the
            // same layout width, since scaleX does not change layout width, so the scale goes back
            // to 1.
            if (pos.isSelected) {
                sb.setCharAt(pos.pos, ' ');
                pos.isSelected = false;
                isNull[pos.pos] = true;
                view.setTag(pos);
                view.animate().translationX(pos.x).translationY(pos.y).scaleX(pos.width / view.getWidth()).setListener(animationListener);
                currPosition -= 2;
            } else {
                // Finds the leftmost empty slot. The loop ends because tiles equal slots, so an
                // unselected tile means at least one slot is still empty.
                int p = 0;
                while (!isNull[p]) p++;
                sb.setCharAt(p, ((TextView) view).getText().charAt(0));
                isNull[p] = false;
                pos.isSelected = true;
                pos.x = view.getTranslationX();
                pos.y = view.getTranslationY();
                pos.width = view.getWidth();
                pos.pos = p;
                view.setTag(pos);

                // Slot p is child 2 * p because slot 0 has no separator before it: the children
                // run slot0, line, slot1, line, slot2 and so on.
                View childView = binding.llSelected.getChildAt(2 * p);
                float x = childView.getX() + binding.llSelected.getX();
                float y = childView.getY() + binding.llSelected.getY();
                // Scaling happens about the tile's centre, so the target x is shifted by half the
                // width lost. Example: an 84 px tile and a 60 px slot give percent ≈ 0.714 and a
                // shift of 84 × 0.286 / 2 = 12 px, which puts the scaled tile's left edge on the
                // slot.
                float percent = ((float) childView.getWidth()) / view.getWidth();
                view.animate().translationX(x - view.getX() - view.getWidth() * (1 - percent) / 2).translationY(y - view.getY()).scaleX(percent).setListener(animationListener);
                currPosition += 2;
            }
        }
    };

    private Animator.AnimatorListener animationListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animator) {
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            // Fires after every tile animation, including tiles returning to the pool.
            SpellFragment.this.onAnimationEnd();
        }

        @Override
        public void onAnimationCancel(Animator animator) {
        }

        @Override
        public void onAnimationRepeat(Animator animator) {
        }
    };

    private void onAnimationEnd() {
        // For "cat", three placements give currPosition 6 = 2 * 3. Later moves never check again
        // because the flag is cleared here.
        if (currPosition == 2 * wordLength && onFirstTimeAnimationEnd) {
            onFirstTimeAnimationEnd = false;
            TextView tvNotify = new TextView(getActivity());
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            lp.topMargin = DisplayUtil.dp2px(getActivity(), 75);
            lp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            tvNotify.setLayoutParams(lp);
            tvNotify.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            binding.rlWord.addView(tvNotify);
            // The comparison is by character, so identical letters from different tiles are
            // interchangeable.
            if (sb.toString().equals(wordToSpell)) {
                tvNotify.setTextColor(0xFF20B119);
                tvNotify.setText(getArguments().getString("right"));
                onFragmentInteractionListener.onFragmentInteraction(false, 4);
            } else {
                tvNotify.setTextColor(0xFFFF5534);
                tvNotify.setText(getArguments().getString("error"));
                onFragmentInteractionListener.onFragmentInteraction(true, 4);
            }
        }
    }

    private boolean onFirstTimeAnimationEnd = true;

    private void setupWordSelected() {
        for (int i = 0; i < wordLength; i++) {
            View view = new View(getActivity());
            // Separators are 0.5 dp wide and go before every slot except the first.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dip2px(0.5F), ViewGroup.LayoutParams.MATCH_PARENT);
            view.setLayoutParams(lp);
            if (i != 0) {
                view.setBackgroundColor(0xFFFF6549);
                binding.llSelected.addView(view);
            }
            view = new View(getActivity());
            if (wordLength > 10) {//适应单词个数多于10个时的屏幕宽度
                lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0F);
            } else {
                // With 10 or fewer letters each slot starts at 28 dp, the tile width, and weight 1
                // spreads any leftover row width equally between slots.
                lp = new LinearLayout.LayoutParams(dip2px(28), ViewGroup.LayoutParams.MATCH_PARENT, 1.0F);
            }
            view.setLayoutParams(lp);
            binding.llSelected.addView(view);
        }
    }

    /**
     * Rounds to the nearest pixel, e.g. 0.5 dp at density 1.5 gives 0.75 + 0.5 = 1.25, which
     * becomes 1 px.
     */
    public int dip2px(float dipValue) {
        return (int) (scale * dipValue + 0.5f);
    }

    public static SpellFragment newInstance() {
        return new SpellFragment();
    }

    /**
     * Kept as each tile's tag: x and y are its translation before moving into a slot, width its
     * layout width then, and pos the slot it fills.
     */
    class Pos {
        float x, y;
        int pos;
        boolean isSelected = false;
        int width;
        float height;
    }
}
