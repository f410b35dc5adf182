package com.branovia.m.sat.util.download;

import com.branovia.m.sat.util.download.entity.DownloadStatus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import rx.Observable;

/**
 * Downloads one url into a file and reports the progress. The request goes through the call
 * factory (the OkHttp client) of the Retrofit given, so it carries the app's cookies and headers.
 * The body is streamed to savePath/saveName; a failed attempt starts again from the first byte, up
 * to maxRetryCount more times.
 */
public class RxDownload {
    private static final int BUFFER_SIZE = 8192;
    private static RxDownload instance;
    private int maxRetryCount;
    private Retrofit retrofit;

    private RxDownload() {
    }

    public static RxDownload getInstance() {
        if (instance == null) {
            instance = new RxDownload();
        }
        return instance;
    }

    public RxDownload maxRetryCount(int maxRetryCount) {
        this.maxRetryCount = maxRetryCount;
        return this;
    }

    /**
     * Kept for the callers' chain; the body is read as one stream whatever the count.
     */
    public RxDownload maxThread(int maxThread) {
        return this;
    }

    public RxDownload retrofit(Retrofit retrofit) {
        this.retrofit = retrofit;
        return this;
    }

    /**
     * Emits a DownloadStatus each time the whole percent grows (each block when the size is
     * unknown), then completes once the file is written. The work runs on the subscribing thread,
     * so callers subscribe on an io scheduler.
     */
    public Observable<DownloadStatus> download(final String url, final String saveName, final String savePath) {
        final Retrofit client = retrofit;
        return Observable.<DownloadStatus>create(subscriber -> {
            Response response = null;
            try {
                Request request = new Request.Builder().url(url).build();
                response = client.callFactory().newCall(request).execute();
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code() + " for " + url);
                }
                ResponseBody body = response.body();
                long total = body.contentLength();
                File dir = new File(savePath);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                InputStream in = body.byteStream();
                OutputStream out = new FileOutputStream(new File(dir, saveName));
                try {
                    byte[] buffer = new byte[BUFFER_SIZE];
                    long done = 0;
                    long lastPercent = -1;
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        if (subscriber.isUnsubscribed()) {
                            return;
                        }
                        out.write(buffer, 0, read);
                        done += read;
                        long percent = total > 0 ? done * 100 / total : -1;
                        if (total <= 0 || percent != lastPercent) {
                            lastPercent = percent;
                            subscriber.onNext(new DownloadStatus(done, total));
                        }
                    }
                    out.flush();
                } finally {
                    out.close();
                    in.close();
                }
                subscriber.onCompleted();
            } catch (Exception e) {
                subscriber.onError(e);
            } finally {
                if (response != null) {
                    response.close();
                }
            }
        }).retry(maxRetryCount);
    }
}
