/*
 * Retrofit call adapter factory that takes only service methods declared to return Call<T>. It
 * wraps each such call in ExecutorCall, which forwards every operation to the real call but hands
 * both enqueue callbacks to callbackExecutor. MainThreadExecutor is an executor that posts to the
 * main looper, so that onResponse and onFailure can touch views. Synchronous execute() is not
 * redirected and returns on the calling thread.
 */
package com.branovia.m.sat.api.net;

import android.os.Handler;
import android.os.Looper;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Adapts methods that return a plain retrofit2.Call: their callbacks run on the given executor
 * (the main thread), and a failure reaches the callback as onFailure, never as a crash.
 */
public class ErrorHandlingExecutorCallAdapterFactory extends CallAdapter.Factory {
    private final Executor callbackExecutor;

    public ErrorHandlingExecutorCallAdapterFactory(Executor callbackExecutor) {
        this.callbackExecutor = callbackExecutor;
    }

    @Override
    public CallAdapter<?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // Returning null tells Retrofit that this factory does not handle the return type, so it
        // asks the next registered adapter factory.
        if (getRawType(returnType) != Call.class) {
            return null;
        }
        // Index 0 is the T of Call<T> (its upper bound when T is a wildcard). Retrofit uses that
        // type to pick the response converter.
        final Type responseType = getParameterUpperBound(0, (java.lang.reflect.ParameterizedType) returnType);
        return new CallAdapter<Call<?>>() {
            @Override
            public Type responseType() {
                return responseType;
            }

            @Override
            public <R> Call<R> adapt(Call<R> call) {
                // Each adapted call gets its own wrapper around its delegate; the executor is the
                // only state the wrappers share.
                return new ExecutorCall<>(callbackExecutor, call);
            }
        };
    }

    public static class MainThreadExecutor implements Executor {
        /**
         * The Handler is bound to the main looper when the executor is built, so execute() may be
         * called from any thread and the runnable runs later on the main thread, never inline.
         */
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable r) {
            handler.post(r);
        }
    }

    private static final class ExecutorCall<T> implements Call<T> {
        private final Executor callbackExecutor;
        private final Call<T> delegate;

        ExecutorCall(Executor callbackExecutor, Call<T> delegate) {
            this.callbackExecutor = callbackExecutor;
            this.delegate = delegate;
        }

        @Override
        public void enqueue(final Callback<T> callback) {
            delegate.enqueue(new Callback<T>() {
                @Override
                public void onResponse(final Call<T> call, final Response<T> response) {
                    // ExecutorCall.this is passed rather than the delegate's call, so the callback
                    // sees the same Call object the caller enqueued, and cancel() or clone() on it
                    // go through this wrapper.
                    callbackExecutor.execute(() -> callback.onResponse(ExecutorCall.this, response));
                }

                @Override
                public void onFailure(final Call<T> call, final Throwable t) {
                    callbackExecutor.execute(() -> callback.onFailure(ExecutorCall.this, t));
                }
            });
        }

        /**
         * Runs the request synchronously on the calling thread; the executor plays no part here.
         */
        @Override
        public Response<T> execute() throws java.io.IOException {
            return delegate.execute();
        }

        @Override
        public boolean isExecuted() {
            return delegate.isExecuted();
        }

        @Override
        public void cancel() {
            delegate.cancel();
        }

        @Override
        public boolean isCanceled() {
            return delegate.isCanceled();
        }

        @Override
        public Call<T> clone() {
            // The clone wraps the cloned delegate with the same executor, so a re-sent call still
            // delivers its callbacks through it.
            return new ExecutorCall<>(callbackExecutor, delegate.clone());
        }

        @Override
        public okhttp3.Request request() {
            return delegate.request();
        }
    }
}
