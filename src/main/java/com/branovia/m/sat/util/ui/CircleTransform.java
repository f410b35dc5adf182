/*
 * A Picasso transformation that cuts the largest centred square out of the picture. It scales that
 * square to the given diameter when one is set, then paints it through a clamped shader as a
 * filled circle on a new ARGB bitmap. Each intermediate bitmap is recycled once it is no longer
 * used.
 */
package com.branovia.m.sat.util.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.squareup.picasso.Transformation;

/**
 * Crops a picture to a centred circle, optionally scaled to a given diameter in pixels.
 */
public class CircleTransform implements Transformation {
    private final int size;

    public CircleTransform(Context context) {
        this(context, 0);
    }

    public CircleTransform(Context context, int size) {
        this.size = size;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        int side = Math.min(source.getWidth(), source.getHeight());
        // For a 400x300 picture, side is 300 and the square starts at x 50, y 0.
        Bitmap squared = Bitmap.createBitmap(source, (source.getWidth() - side) / 2,
                (source.getHeight() - side) / 2, side, side);
        // createBitmap can return the source itself when the square already covers it, and
        // recycling it then would destroy the bitmap still in use.
        if (squared != source) {
            source.recycle();
        }
        int diameter = size > 0 ? size : side;
        Bitmap scaled = diameter == side ? squared : Bitmap.createScaledBitmap(squared, diameter, diameter, true);
        if (scaled != squared) {
            squared.recycle();
        }
        Bitmap result = Bitmap.createBitmap(diameter, diameter, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(scaled, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        float r = diameter / 2f;
        new Canvas(result).drawCircle(r, r, r, paint);
        scaled.recycle();
        return result;
    }

    @Override
    public String key() {
        // The key includes the size, so Picasso caches each diameter separately.
        return "circle" + size;
    }
}
