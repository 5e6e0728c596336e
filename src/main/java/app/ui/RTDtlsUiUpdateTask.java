/*
 * Runnable that toggles playback on the detail activity, always on its UI thread.
 */
package app.ui;

import fenletor.newringtones2021.popularringtones2022.RTDtlsActivity;

public class RTDtlsUiUpdateTask implements Runnable {
    public final RTDtlsActivity activity;

    public RTDtlsUiUpdateTask(RTDtlsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The hop to the UI thread lets a timer or background thread trigger this task.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                RTDtlsActivity.togglePlayFor(activity);
            }
        });
    }
}
