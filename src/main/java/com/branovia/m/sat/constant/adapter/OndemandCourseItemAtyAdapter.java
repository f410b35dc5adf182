/*
 * ListView adapter that turns row maps into lesson rows, reusing row views through a ViewHolder
 * kept in the view's tag and colouring one highlighted row. The list is kept by reference, not
 * copied. A caller that changes the list or calls setSelectItem must then call
 * notifyDataSetChanged before the rows redraw.
 */
package com.branovia.m.sat.constant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.branovia.m.sat.R;

import java.util.ArrayList;
import java.util.Map;

/**
 * The lesson list of the on-demand course page. Each row map holds "title" and "duration"; the
 * row of the lesson now playing (setSelectItem, -1 for none) is shown in the accent colour.
 */
public class OndemandCourseItemAtyAdapter extends BaseAdapter {
    private final Context context;
    private final LayoutInflater inflater;
    private final ArrayList<Map<String, Object>> dataList;
    /**
     * -1 matches no position, so by default no row is highlighted; an index past the end of the
     * list also highlights nothing.
     */
    private int selectItem = -1;

    public OndemandCourseItemAtyAdapter(Context context, ArrayList<Map<String, Object>> dataList) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.dataList = dataList;
    }

    /**
     * Only stores the index; rows already on screen keep their colour until the list binds them
     * again.
     */
    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A view is inflated only when ListView has none to reuse; otherwise the holder in its tag
        // saves the findViewById lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_ondemand_course, parent, false);
            holder = new ViewHolder();
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_ondemand_course_item_title);
            holder.tvDuration = (TextView) convertView.findViewById(R.id.tv_ondemand_course_item_duration);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Map<String, Object> map = dataList.get(position);
        // String.valueOf shows a missing key as the text "null" instead of failing.
        holder.tvTitle.setText(String.valueOf(map.get("title")));
        holder.tvDuration.setText(String.valueOf(map.get("duration")));
        // The colour is set on every bind, for both cases, because a reused view may still carry
        // the highlight colour of the row it showed before.
        int color = position == selectItem
                ? context.getResources().getColor(R.color.chiefcolor)
                : context.getResources().getColor(R.color.lesson_title);
        holder.tvTitle.setTextColor(color);
        holder.tvDuration.setTextColor(color);
        return convertView;
    }

    private static class ViewHolder {
        TextView tvTitle;
        TextView tvDuration;
    }
}
