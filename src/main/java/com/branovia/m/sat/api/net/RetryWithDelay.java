package com.branovia.m.sat.api.net;

import android.content.Context;

import com.branovia.m.sat.util.network.HttpUtil;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;

/**
 * Retries a request that failed for want of a network, up to maxRetries times with retryDelay
 * between tries. Any other failure (an HTTP error, an answer of the wrong shape) is passed on at
 * once, since trying again would give the same answer.
 */
public class RetryWithDelay implements Func1<Observable<? extends Throwable>, Observable<?>> {
    private final Context context;
    private final int maxRetries;
    private final int retryDelay;
    private final TimeUnit unit;
    private int retryCount;

    public RetryWithDelay(Context context, int maxRetries, int retryDelay, TimeUnit unit) {
        this.context = context;
        this.maxRetries = maxRetries;
        this.retryDelay = retryDelay;
        this.unit = unit;
    }

    @Override
    public Observable<?> call(Observable<? extends Throwable> errors) {
        return errors.flatMap(throwable -> {
            boolean networkFault = throwable instanceof IOException || !HttpUtil.isConnected(context);
            if (networkFault && ++retryCount <= maxRetries) {
                return Observable.timer(retryDelay, unit);
            }
            return Observable.error(throwable);
        });
    }
}
