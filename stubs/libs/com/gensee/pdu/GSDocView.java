/*
 * Stand-in for the Gensee live-class SDK (a live-video/document service, not rebuilt): the view
 * that renders shared document pages. The stand-in room shares no document, so it shows only its
 * plain background.
 */
package com.gensee.pdu;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class GSDocView extends View {

    public GSDocView(Context context) {
        this(context, null);
    }

    public GSDocView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
    }

    /**
     * Asks for pages scaled to fill the view rather than fit inside it. The stand-in has no pages
     * to scale, so nothing changes.
     */
    public void showFillView() {
    }
}
