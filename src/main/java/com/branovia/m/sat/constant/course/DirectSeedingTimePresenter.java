/*
 * A presenter whose constructor passes the URL and activity to getData, and which holds one
 * onlineNumCallBack; create returns mInstance when it is non-null and otherwise constructs a new
 * presenter.
 */
package com.branovia.m.sat.constant.course;

import android.app.Activity;

public class DirectSeedingTimePresenter {

    private static DirectSeedingTimePresenter mInstance = null;
    private onlineNumCallBack onlineNumCallBack;

    public static DirectSeedingTimePresenter create(String url, Activity activity) {
        if (mInstance == null) {
            return new DirectSeedingTimePresenter(url, activity);
        }
        return mInstance;
    }

    private DirectSeedingTimePresenter(String url, Activity activity) {
        getData(url, activity);
    }

    public interface onlineNumCallBack {
        public void getOnlineNum(String onlineNum, int spairNum);
    }

    /**
     * Only one callback is kept, so a later call replaces the earlier one.
     */
    public void setOnlineNumCallBack(DirectSeedingTimePresenter.onlineNumCallBack onlineNumCallBack) {
        this.onlineNumCallBack = onlineNumCallBack;
    }

    private void getData(String url, Activity activity) {


    }

}
