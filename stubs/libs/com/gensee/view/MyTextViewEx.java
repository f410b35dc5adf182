/*
 * Stand-in for the Gensee live-class SDK (a live-video/document service, not rebuilt): a text
 * view for chat messages. The stand-in has no emoji table, so rich text shows as written.
 */
package com.gensee.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class MyTextViewEx extends TextView {

    public MyTextViewEx(Context context) {
        super(context);
    }

    public MyTextViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRichText(String richText) {
        setText(richText);
    }
}
