/*
 * Starts playback in the detail activity as soon as the media player reports it is prepared.
 */
package app.ui;

import android.media.MediaPlayer;

import fenletor.newringtones2021.popularringtones2022.RTDtlsActivity;
import app.model.PlayState;

public class RTDtlsPreparedListener implements MediaPlayer.OnPreparedListener {
    public final RTDtlsActivity activity;

    public RTDtlsPreparedListener(RTDtlsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // If the activity's player field is null, nothing happens. Otherwise the steps run in
        // order: start, mark PLAYING, start the progress ticker, then notify, so listeners see the
        // new state.
        if (activity.mediaPlayer != null) {
            activity.mediaPlayer.start();
            activity.playState = PlayState.PLAYING;
            activity.startProgressTicker();
            activity.notifyStateChanged();
        }
    }
}
