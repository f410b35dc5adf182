package com.branovia.m.sat.api.net;

import android.util.Log;

import rx.Subscriber;

/**
 * The subscriber every request ends in. The pipeline turns a failed call into a null value, so
 * onSuccess hears only of real answers; screens that override onNext get the null too. It runs on
 * whatever thread the pipeline delivers on, so it never touches the UI itself.
 */
public abstract class BaseSubscribe<T> extends Subscriber<T> {
    private static final String TAG = "BaseSubscribe";

    public abstract void onSuccess(T t);

    @Override
    public void onNext(T t) {
        if (t != null) {
            onSuccess(t);
        }
    }

    @Override
    public void onError(Throwable e) {
        Log.e(TAG, "onError: " + e, e);
    }

    @Override
    public void onCompleted() {
    }
}
