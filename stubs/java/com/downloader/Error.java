// Stand-in for the downloader library's download error: what went wrong with a download.
package com.downloader;

public class Error {
    /** The server answered with an error status. */
    public boolean serverError;
    /** The connection or the file write failed. */
    public boolean connectionError;
    /** HTTP status of the answer, 0 when there was none. */
    public int responseCode;
    public String message;
    public Throwable cause;

    @Override
    public String toString() {
        return "DownloadError{serverError=" + serverError + ", connectionError=" + connectionError
                + ", responseCode=" + responseCode + ", message=" + message
                + (cause != null ? ", cause=" + cause : "") + "}";
    }
}
