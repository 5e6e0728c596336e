/*
 * Self-rescheduling network poll for the home activity, driven by the static appStatus value.
 */
package app.ui;

import fenletor.newringtones2021.popularringtones2022.AppHomeActivity;
import fenletor.newringtones2021.popularringtones2022.ConnectivityReceiver;

public class NetworkCheckTask implements Runnable {
    public final AppHomeActivity activity;

    public NetworkCheckTask(AppHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // checks the network every 5 seconds while the app status is 0
        if (AppHomeActivity.appStatus == 0){
            // The connectivity check and the UI update run on the UI thread, whatever thread this
            // task runs on.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    boolean isConnected = ConnectivityReceiver.isConnected();
                    activity.updateNetworkState(isConnected);
                }
            });
            System.out.println("checkNetworkInRunnableThrd ");
            // Re-posts this same task on retryHandler, which keeps the loop going for as long as
            // appStatus stays 0.
            activity.retryHandler.postDelayed(this, 5000);
        }else {
            activity.showExitAppDialog();
            // Passing null clears every pending callback and message on retryHandler, including
            // any queued copy of this task, so polling stops.
            activity.retryHandler.removeCallbacksAndMessages(null);
        }
    }
}
