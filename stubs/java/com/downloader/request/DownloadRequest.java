// Stand-in for the downloader library's download request: the file to fetch, its listeners,
// id, place in the queue and status.
package com.downloader.request;

import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.Status;

public class DownloadRequest {
    /** URL to download. */
    public String url;
    /** Folder to save into. */
    public String dirPath;
    /** File name to save as. */
    public String fileName;
    /** Sequence number in the queue. */
    public int sequenceNumber;
    /** Progress listener. */
    public OnProgressListener onProgressListener;
    /** Download listener (error / complete). */
    public OnDownloadListener onDownloadListener;
    /** Start listener. */
    public OnStartOrResumeListener onStartOrResumeListener;
    /** Pause listener. */
    public OnPauseListener onPauseListener;
    /** Download id. */
    public int downloadId;
    /** Status. */
    public volatile Status status = Status.UNKNOWN;

    /**
     * Copies only the URL, folder and file name, so downloadId stays 0 until it is set;
     * PRDownloader derives the id from these three in its constructor.
     */
    public DownloadRequest(DownloadRequestBuilder builder) {
        url = builder.url;
        dirPath = builder.dirPath;
        fileName = builder.fileName;
    }
}
