package com.branovia.m.sat.constant.shopping;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * Gives a GridView (measured from its first cell) or a ListView inside a scrolling parent the
 * height of all its rows, so that every row shows.
 */
public class ViewHeightBasedOnChildren {

    public static void setGridView(GridView gridView, int columns) {
        ListAdapter adapter = gridView.getAdapter();
        View cell = adapter.getCount() > 0 ? adapter.getView(0, null, gridView) : new View(gridView.getContext());
        cell.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int rows = (adapter.getCount() + columns - 1) / columns;
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        params.height = cell.getMeasuredHeight() * rows + gridView.getVerticalSpacing() * Math.max(rows - 1, 0)
                + gridView.getPaddingTop() + gridView.getPaddingBottom();
        gridView.setLayoutParams(params);
    }

    /**
     * Gives a ListView inside a scrolling parent the height of all its rows and dividers.
     */
    public static void setListView(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        int height = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, listView);
            row.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            height += row.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = height + listView.getDividerHeight() * Math.max(adapter.getCount() - 1, 0)
                + listView.getPaddingTop() + listView.getPaddingBottom();
        listView.setLayoutParams(params);
    }

    /**
     * Like setGridView, with extraPerRow pixels added to each row instead of the grid's vertical
     * spacing.
     */
    public static void setGridViewAnotherHeight(GridView gridView, int columns, float extraPerRow) {
        ListAdapter adapter = gridView.getAdapter();
        View cell = adapter.getCount() > 0 ? adapter.getView(0, null, gridView) : new View(gridView.getContext());
        cell.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int rows = (adapter.getCount() + columns - 1) / columns;
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        params.height = (int) ((cell.getMeasuredHeight() + extraPerRow) * rows)
                + gridView.getPaddingTop() + gridView.getPaddingBottom();
        gridView.setLayoutParams(params);
    }
}
