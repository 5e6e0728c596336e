/*
 * Receives the download library's callbacks for one ringtone on the details screen. On error it
 * only closes the progress dialog and shows a toast. On success it records the file path in the
 * database and on the current item, then passes itself to RTDtlsDownloadRunnable on the UI thread.
 */
package fenletor.newringtones2021.popularringtones2022;

import android.widget.Toast;

import app.db.DownloadDatabaseHelper;
import app.ui.RTDtlsDownloadRunnable;

import fenletor.newringtones2021.popularringtones2022.utility.AppUtils;

import com.downloader.Error;
import com.downloader.OnDownloadListener;

/**
 * Download listener. It keeps the activity and action code; a failure closes the progress dialog
 * and says so, and a finished download is recorded and handed to RTDtlsDownloadRunnable on the
 * main thread.
 */
public class DownloadListener implements OnDownloadListener {
    public final RTDtlsActivity activity;
    /**
     * This class never reads action itself; the runnable gets this listener and so can read both
     * final fields.
     */
    public final int action;

    public DownloadListener(RTDtlsActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onError(Error error) {
        System.out.println("Error: " + error);
        activity.dismissProgressDialog();
        Toast.makeText(activity, R.string.download_failed, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDownloadComplete() {
        // The same folder and name startDownload downloads to, so getLocalPath finds the file.
        String path = AppUtils.getRingtoneFolderPath() + activity.currentItem.getFileName();
        // The database is written first so the path outlives this activity; the field on
        // currentItem then updates the screen that is already open.
        DownloadDatabaseHelper.getInstance(activity).setLocalPath(activity.currentItem.id, path);
        activity.currentItem.localPath = path;
        // Passing this gives the runnable the activity and the action without copying them.
        activity.runOnUiThread(new RTDtlsDownloadRunnable(this));
    }
}
