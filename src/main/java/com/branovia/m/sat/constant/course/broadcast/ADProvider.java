/*
 * Base for ad view builders: it keeps the context and ad data, and each subclass builds its view
 * in getViewAD.
 */
package com.branovia.m.sat.constant.course.broadcast;

import android.content.Context;
import android.view.View;

public abstract class ADProvider {
    protected Context mCtx;
    protected ADInfo info;

    protected ADProvider(Context mCtx, ADInfo info) {
        this.mCtx = mCtx;
        this.info = info;
    }

    abstract public View getViewAD();
}
