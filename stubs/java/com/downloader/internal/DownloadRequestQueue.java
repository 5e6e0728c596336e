// Stand-in for the downloader library's download queue: the requests in progress by id,
// and the sequence counter.
package com.downloader.internal;

import com.downloader.request.DownloadRequest;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class DownloadRequestQueue {
    private static DownloadRequestQueue instance;

    /** Requests in progress, by download id. */
    public final Map<Integer, DownloadRequest> currentRequestMap = new ConcurrentHashMap<>();
    /** Sequence counter. */
    public final AtomicInteger sequenceGenerator = new AtomicInteger();

    /** The one queue. */
    public static synchronized DownloadRequestQueue getInstance() {
        if (instance == null) {
            instance = new DownloadRequestQueue();
        }
        return instance;
    }
}
