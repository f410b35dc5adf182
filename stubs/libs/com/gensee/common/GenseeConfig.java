/*
 * Stand-in for the Gensee live-class SDK (a live-video/document service, not rebuilt): global
 * switches. They are static, as the app sets them through a reference it never assigns.
 */
package com.gensee.common;

public class GenseeConfig {
    /** Whether the room checks the user id against its site; the stand-in checks nothing. */
    public static boolean isUIDVerification = true;
    /** Whether document pages arrive as PNG; the stand-in renders no documents. */
    public static boolean isDocDataPng = false;
}
