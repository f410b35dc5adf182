/*
 * Adapts a list of TargetInfo to a ListView using the platform's one-line row layout: getCount and
 * getItem read the list directly, getItemId returns the position, and getView puts the target's
 * content in the row's text1.
 */
package com.branovia.m.sat.constant.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Lists the study targets of MyTargetAty, one row per target showing its text.
 */
public class MytargetAdapter extends BaseAdapter {
    private ArrayList<TargetInfo> arrayList;
    private LayoutInflater inflater;

    public MytargetAdapter(ArrayList<TargetInfo> arrayList, Context context) {
        // The caller's list is kept by reference, not copied, so the caller's later changes show
        // after notifyDataSetChanged.
        this.arrayList = arrayList;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return arrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an id is not stable when items are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated only when no recycled one is offered; a recycled row keeps its
        // view and only gets its text reset.
        if (convertView == null) {
            // Passing false leaves the row unattached, so the ListView can add it itself.
            convertView = inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(arrayList.get(position).getContent());
        return convertView;
    }
}
