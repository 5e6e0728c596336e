/*
 * Carries one ringtone's fetched fields, its stored favorite and localPath, and the transient play
 * state and progress that the list rows draw. hasLocalFile checks the disk on each call, so
 * isDownloaded can turn false without any field changing.
 */
package app.model;

import java.io.File;
import java.io.Serializable;

/**
 * One ringtone. It travels between screens as the "items" extra, so it is Serializable.
 * duration is in seconds, favorite is 0 or 1, and progress is the play progress in percent.
 * localPath is the downloaded file, as recorded in DownloadDatabaseHelper; null when none.
 */
public class RingtoneItem implements Serializable {
    public int id, duration, favorite, downloadProgress;
    public String title, url, localPath;
    public PlayState playState = PlayState.NONE;
    public int progress;
    public boolean showAd;

    public boolean isFavorite() {
        return favorite == 1;
    }

    public String getFilePath() {
        return localPath;
    }

    /**
     * A recorded path whose file is gone counts as no local file.
     */
    public boolean hasLocalFile() {
        return localPath != null && new File(localPath).exists();
    }

    public boolean isDownloaded() {
        return hasLocalFile();
    }

    /**
     * The last path segment of url, e.g. "101.mp3" for ".../files/101.mp3"; null without a url.
     */
    public String getFileName() {
        if (url == null) {
            return null;
        }
        // lastIndexOf gives -1 when there is no slash, so the whole url is returned.
        return url.substring(url.lastIndexOf('/') + 1);
    }
}
