package com.branovia.m.sat.constant.mine;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.branovia.m.sat.R;

/**
 * Bottom popup of the profile screen offering a new avatar from the camera or from the gallery.
 * Both buttons report to the listener given by the caller, which tells them apart by id; a tap
 * outside closes the popup.
 */
public class SelectPicPopupWindow extends PopupWindow {

    public SelectPicPopupWindow(Activity context, View.OnClickListener itemsOnClick) {
        super(context);
        View menuView = LayoutInflater.from(context).inflate(R.layout.changetheavataraty_layout, null);
        menuView.findViewById(R.id.changetheavataraty_bt_photograph).setOnClickListener(itemsOnClick);
        menuView.findViewById(R.id.changetheavataraty_bt_chose).setOnClickListener(itemsOnClick);
        this.setContentView(menuView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setAnimationStyle(R.style.AnimFade);
        this.setBackgroundDrawable(new ColorDrawable(0));
    }
}
