package com.branovia.m.sat.constant.course.rtrdemo.adapter;

import android.graphics.drawable.Drawable;

/**
 * Holds the callback a chat screen implements to receive the avatar a user picks from a grid.
 */
public class GridViewAvatarAdapter {

    public interface SelectAvatarInterface {
        void selectAvatar(String avatar, Drawable icon);
    }
}
