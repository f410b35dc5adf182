/*
 * setRichText parses an HTML string into styled text, or clears the view when given null, and then
 * makes the links in it respond to taps.
 */
package com.branovia.m.sat.ui.main.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;

/**
 * A TextView that shows the HTML text the server sends, links included.
 */
public class RichText extends AppCompatTextView {

    public RichText(Context context) {
        super(context);
    }

    public RichText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRichText(String html) {
        setText(html == null ? null : Html.fromHtml(html));
        // Without this movement method, link spans are drawn but tapping them opens nothing.
        setMovementMethod(LinkMovementMethod.getInstance());
    }
}
