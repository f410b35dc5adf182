package com.branovia.m.sat.util.ui;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class AnimationUtil {

    /**
     * Slides the view in from the right edge to its place.
     */
    public static void slideInFromRight(Context context, View view) {
        Animation animation = new TranslateAnimation(ScreenUtil.getScreenWidth(context), 0, 0, 0);
        animation.setDuration(300);
        view.startAnimation(animation);
    }

    /**
     * Moves a view from one own height below up to its place.
     */
    public static Animation moveToViewLocation(long durationMs) {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(durationMs);
        return animation;
    }
}
