/*
 * Stand-in for the Gensee live-class SDK (a live-video/document service, not rebuilt): the view
 * that renders the teacher's video. The stand-in room has no video, so it shows only a dark
 * background.
 */
package com.gensee.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class GSVideoView extends View {

    public GSVideoView(Context context) {
        this(context, null);
    }

    public GSVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.DKGRAY);
    }
}
