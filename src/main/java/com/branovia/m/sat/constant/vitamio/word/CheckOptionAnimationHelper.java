/*
 * Plays a two-stage animation on one view and reports progress through two caller-supplied
 * callbacks. The out animation runs first; when it ends, the middle callback runs, the view's
 * animation is cleared and the in animation starts; when that ends, the finish callback runs. Both
 * listeners are called without null checks, so callers must pass non-null ones, and the view
 * should stay attached for both stages.
 */
package com.branovia.m.sat.constant.vitamio.word;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.branovia.m.sat.R;

public class CheckOptionAnimationHelper {

    private Context mContext;
    private View mView;//the view with animation
    private MiddleAnimListener mMiddleAnimListener;
    private FinishAnimListener mFinishAnimListener;

    public CheckOptionAnimationHelper(Context mContext,
                                      View mView,
                                      MiddleAnimListener mMiddleAnimListener,
                                      FinishAnimListener finishAnimListener) {
        this.mMiddleAnimListener = mMiddleAnimListener;
        this.mFinishAnimListener = finishAnimListener;
        this.mContext = mContext;
        this.mView = mView;
    }

    public void start() {
        final Animation anim1 = AnimationUtils.loadAnimation(mContext, R.anim.keyword_option_out);
        final Animation anim2 = AnimationUtils.loadAnimation(mContext, R.anim.keyword_option_in);
        // The in animation's listener is attached only when the out animation ends, so the second
        // stage cannot start until the first has finished.
        anim1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Runs before the in animation starts, so any text or colour change made here is
                // what the in animation reveals.
                mMiddleAnimListener.onMiddleAnim();
                // Detaches the finished out animation from the view before the in animation is
                // attached to it.
                mView.clearAnimation();
                anim2.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Fires once, after both stages, and is the caller's signal that the whole
                        // sequence has ended.
                        mFinishAnimListener.onFinishAnim();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                mView.startAnimation(anim2);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mView.startAnimation(anim1);
    }

    public interface MiddleAnimListener {
        void onMiddleAnim();
    }

    public interface FinishAnimListener {
        void onFinishAnim();
    }
}
