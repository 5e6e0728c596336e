/*
 * LOADING lasts from prepareAsync until onPrepared; PAUSE also marks a track that has finished
 * playing.
 */
package app.model;

/**
 * Play state of one ringtone, shown by the list rows and the detail cards.
 */
public enum PlayState {
    NONE, LOADING, PLAYING, PAUSE
}
