/*
 * Runs once a download ends and closes the detail activity's progress dialog. It then picks a
 * follow-up by the listener's action code. Actions 1 and 2 queue short delayed calls on a Handler,
 * and any other code shows a success dialog at once. Every path refreshes the adapter row at
 * itemIndex.
 */
package app.ui;

import android.os.Handler;

import fenletor.newringtones2021.popularringtones2022.R;
import fenletor.newringtones2021.popularringtones2022.DownloadListener;

/**
 * Runs when a download ends; action 1 dispatches the selected option, 2 registers the file,
 * anything else shows success.
 */
public class RTDtlsDownloadRunnable implements Runnable {
    public final DownloadListener download;

    public RTDtlsDownloadRunnable(DownloadListener download) {
        this.download = download;
    }

    @Override
    public void run() {
        // The progress dialog is closed first, so the follow-up dialog or action does not appear
        // behind it.
        download.activity.dismissProgressDialog();
        if (download.action == 1) {
            // new Handler() binds to the looper of the thread running this task, so that thread
            // must have a looper; the delayed call reads selectedOption when it fires, not when it
            // is posted.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    download.activity.dispatchOption(download.activity.selectedOption);
                }
            }, 30);
        } else if (download.action == 2) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    download.activity.registerDownload(download.activity.currentItem);
                }
            }, 20);
        } else {
            // The message joins the two string resources with a fixed character in between,
            // separated by spaces.
            String downloadErMsg = download.activity.getStringRes(R.string.Download_success) + " \uD83D\uDE0D " + download.activity.getStringRes(R.string.Message_Download_success);
            download.activity.showResultDialog(downloadErMsg);
        }
        // This runs right away on every path, before the 30 ms or 20 ms delayed calls fire.
        download.activity.prodAdapter.refreshItem(download.activity.itemIndex);
    }
}
