/*
 * Replacement of the FragmentTransactionExtended library (not served): a RelativeLayout whose
 * "xFraction" property moves it sideways by a share of its width (1 = one width to the right), so
 * that a fragment transition can slide it. Only the members the app and its transitions use.
 */
package com.desarrollodroide.libraryfragmenttransactionextended;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SlidingRelativeLayout extends RelativeLayout {

    public SlidingRelativeLayout(Context context) {
        super(context);
    }

    public SlidingRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Before the first layout the width is still 0, so the screen width stands in for it.
     */
    public void setXFraction(float fraction) {
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        setTranslationX(width * fraction);
    }
}
