/*
 * A GridView that, while hasScrollBar is true, sizes its height to fit all its rows rather than
 * the height the parent offers, so a scrolling parent can show every item.
 */
package com.branovia.m.sat.constant.shopping;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class MGridView extends GridView {
    public boolean hasScrollBar = true;
    public MGridView(Context context) {
        this(context, null);
    }

    public MGridView(Context context, AttributeSet attrs) {
        super(context, attrs,0);
    }


    public MGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE shifted right by two fits the 30-bit size field of a measure spec, and
        // AT_MOST lets the grid stop at its content height.
        if (hasScrollBar) {
            // 设置为一个能容纳所有内容的大小
            int expandSpec = MeasureSpec.makeMeasureSpec(
                    Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
            super.onMeasure(widthMeasureSpec, expandSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
