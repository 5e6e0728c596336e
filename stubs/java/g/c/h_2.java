// Stand-in for the downloader library's download status.
package g.c;

public enum h_2 {
    QUEUED,
    RUNNING,
    PAUSED,
    COMPLETED,
    CANCELLED,
    FAILED,
    UNKNOWN
}
