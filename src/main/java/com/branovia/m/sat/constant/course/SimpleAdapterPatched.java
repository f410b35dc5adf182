package com.branovia.m.sat.constant.course;

import android.content.Context;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.Map;

/**
 * The list adapter of the tutor page: a SimpleAdapter that maps the keys in from to the views in to
 * for each row map.
 */
public class SimpleAdapterPatched extends SimpleAdapter {

    public SimpleAdapterPatched(Context context, ArrayList<Map<String, Object>> data, int resource,
                                String[] from, int[] to) {
        super(context, data, resource, from, to);
    }
}
