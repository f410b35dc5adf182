package com.branovia.m.sat.constant.course.rtlib;

import android.content.Context;

/**
 * Loads the emoji table the live-room chat views use to show rich text. The live-class SDK on the
 * class path is a stand-in whose chat views show rich text as plain text, so there is no table to
 * load.
 */
public class ChatResource {

    private ChatResource() {
    }

    public static void initChatResource(Context context) {
    }
}
