/*
 * Stand-in for the Gensee live-class SDK (a live-video/document service, not rebuilt): the answer
 * of one room request (chat send, hand raise, vote submit).
 */
package com.gensee.taskret;

public interface OnTaskRet {
    void onTaskRet(boolean success, int code, String message);
}
