// Stand-in for the downloader library's download task: really downloads the request's URL into
// its folder and file name, reporting start, progress, completion or error to the request's
// listeners on the main thread.
package com.downloader.internal;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.downloader.Error;
import com.downloader.Progress;
import com.downloader.Status;
import com.downloader.request.DownloadRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadRunnable implements Runnable {
    /** Least time between two progress reports, in ms. */
    private static final long PROGRESS_INTERVAL = 100;

    public final DownloadRequest request;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DownloadRunnable(DownloadRequest request) {
        this.request = request;
    }

    @Override
    public void run() {
        request.status = Status.RUNNING;
        post(new Runnable() {
            @Override
            public void run() {
                if (request.onStartOrResumeListener != null) {
                    request.onStartOrResumeListener.onStartOrResume();
                }
            }
        });

        File file = new File(request.dirPath, request.fileName);
        HttpURLConnection connection = null;
        try {
            File dir = new File(request.dirPath);
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("Cannot create folder " + dir);
            }
            connection = (HttpURLConnection) new URL(request.url).openConnection();
            connection.setConnectTimeout(20000);
            connection.setReadTimeout(20000);
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                Error error = new Error();
                error.serverError = true;
                error.responseCode = code;
                error.message = "HTTP " + code + " " + connection.getResponseMessage();
                fail(file, error);
                return;
            }

            final long total = connection.getContentLengthLong();
            long done = 0;
            long lastReport = 0;
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                // The loop never reads request.status, so a download here cannot be paused or
                // cancelled and onPauseListener is never called; PRDownloader checks for pause and
                // cancel while it copies.
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    long now = SystemClock.uptimeMillis();
                    if (now - lastReport >= PROGRESS_INTERVAL) {
                        lastReport = now;
                        progress(done, total);
                    }
                }
            }
            progress(done, total);

            request.status = Status.COMPLETED;
            DownloadRequestQueue.getInstance().currentRequestMap.remove(request.downloadId);
            post(new Runnable() {
                @Override
                public void run() {
                    if (request.onDownloadListener != null) {
                        request.onDownloadListener.onDownloadComplete();
                    }
                }
            });
        } catch (IOException | RuntimeException e) {
            Error error = new Error();
            error.connectionError = true;
            error.message = e.getMessage();
            error.cause = e;
            fail(file, error);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void progress(long done, long total) {
        final Progress progress = new Progress(done, total);
        post(new Runnable() {
            @Override
            public void run() {
                if (request.onProgressListener != null) {
                    request.onProgressListener.onProgress(progress);
                }
            }
        });
    }

    /** Removes the partial file, marks the request failed and tells the listener. */
    private void fail(File file, final Error error) {
        file.delete();
        request.status = Status.FAILED;
        DownloadRequestQueue.getInstance().currentRequestMap.remove(request.downloadId);
        post(new Runnable() {
            @Override
            public void run() {
                if (request.onDownloadListener != null) {
                    request.onDownloadListener.onError(error);
                }
            }
        });
    }

    private void post(Runnable r) {
        mainHandler.post(r);
    }
}
