/*
 * Implemented by the caller of RingtoneLoader.fetch, which calls onResult once per request.
 */
package app.db;

/**
 * Answer of a RingtoneLoader request: 200 and the body String, or the HTTP status (0 when there
 * was no response) and the error message.
 */
public interface ResultListener {
    void onResult(int statusCode, Object response);
}
