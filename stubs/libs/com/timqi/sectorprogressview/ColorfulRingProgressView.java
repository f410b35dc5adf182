/*
 * Replacement of the SectorProgressView library (not served): a ring that fills clockwise from the
 * top by "percent" (0..100). The property can be animated with ObjectAnimator. Only the members
 * the app calls.
 */
package com.timqi.sectorprogressview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws a pale-grey full ring inset by half its 10dp stroke, then an orange arc clockwise from the
 * top over percent/100 of the circle; setPercent(25) redraws a 90-degree arc.
 */
public class ColorfulRingProgressView extends View {
    private static final int RING_COLOR = Color.parseColor("#EEEEEE");
    private static final int FILL_COLOR = Color.parseColor("#FF7A2E");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final float strokeWidth;
    private float percent;

    public ColorfulRingProgressView(Context context) {
        this(context, null);
    }

    public ColorfulRingProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokeWidth = 10 * getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setPercent(float percent) {
        this.percent = percent;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = strokeWidth / 2;
        oval.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        paint.setColor(RING_COLOR);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(FILL_COLOR);
        canvas.drawArc(oval, -90, 360 * percent / 100, false, paint);
    }
}
