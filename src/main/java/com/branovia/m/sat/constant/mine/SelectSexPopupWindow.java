package com.branovia.m.sat.constant.mine;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.branovia.m.sat.R;

/**
 * Bottom popup of the profile screen for choosing the gender. Both buttons report to the listener
 * given by the caller, which tells them apart by id; a tap outside closes the popup.
 */
public class SelectSexPopupWindow extends PopupWindow {

    public SelectSexPopupWindow(Activity context, View.OnClickListener itemsOnClick) {
        super(context);
        View menuView = LayoutInflater.from(context).inflate(R.layout.selectsexpopupwindow, null);
        menuView.findViewById(R.id.selectsexpopupwindow_bt_man).setOnClickListener(itemsOnClick);
        menuView.findViewById(R.id.selectsexpopupwindow_bt_woman).setOnClickListener(itemsOnClick);
        this.setContentView(menuView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setAnimationStyle(R.style.AnimFade);
        this.setBackgroundDrawable(new ColorDrawable(0));
    }
}
