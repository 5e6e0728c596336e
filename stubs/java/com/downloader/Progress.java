// Stand-in for the downloader library's progress: bytes done so far and total bytes.
package com.downloader;

public class Progress {
    /** Bytes downloaded so far. */
    public long currentBytes;
    /** Total bytes, or -1 when the server did not say. */
    public long totalBytes;

    public Progress(long currentBytes, long totalBytes) {
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
    }

    @Override
    public String toString() {
        return "Progress{done=" + currentBytes + ", total=" + totalBytes + "}";
    }
}
