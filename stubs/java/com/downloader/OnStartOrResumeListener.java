// Stand-in for the downloader library's start listener.
package com.downloader;

public interface OnStartOrResumeListener {
    /** The download started. */
    void onStartOrResume();
}
