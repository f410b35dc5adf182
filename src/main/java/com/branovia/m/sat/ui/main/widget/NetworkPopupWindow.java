/*
 * Builds a full-width, wrap-content popup from the networkpopupwindow layout that never takes
 * focus; tapping anywhere on its content opens the system Settings screen.
 */
package com.branovia.m.sat.ui.main.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.branovia.m.sat.R;

public class NetworkPopupWindow extends PopupWindow {

    public NetworkPopupWindow(final Context context) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // 加载布局文件
        View v=  inflater.inflate(R.layout.networkpopupwindow, null);
        // The listener is on the inflated root view, so a tap anywhere inside the popup opens
        // Settings, using the context captured by the constructor.
        v.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(Settings.ACTION_SETTINGS));

            }
        });
        this.setContentView(v);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(false);// 不抢夺焦点
        // The int is passed as raw ARGB colour bits, not a resource id.
        ColorDrawable dw = new ColorDrawable(9000);
        this.setBackgroundDrawable(dw);
    }

}
