// Stand-in for the downloader library's pause listener. Downloads here are never paused.
package com.downloader;

public interface OnPauseListener {
    void onPause();
}
