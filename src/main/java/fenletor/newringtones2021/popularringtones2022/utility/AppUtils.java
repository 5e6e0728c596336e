/*
 * Static helpers for activities: making a storage folder for ringtones, turning playback positions
 * into a percentage or a formatted duration, opening a URI, and checking or requesting runtime
 * permissions. The permission helpers only report whether everything is already granted. When
 * request is true they also ask for what is missing, and the user's answer arrives later in the
 * activity's permission callback under request code 47 or 45.
 */
package fenletor.newringtones2021.popularringtones2022.utility;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import fenletor.newringtones2021.popularringtones2022.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AppUtils {

     public static AppUtils instance;
     public int backPressCount, categoryClickCount;

    /**
     * Makes a "Ringtone" directory under external storage and returns null if it neither exists
     * nor can be made. The returned path is a sibling directory, the same path with "_Mobile/"
     * appended (root/Ringtone_Mobile/), created if missing without checking the mkdirs result.
     */
    public static String getRingtoneFolderPath() {
        File file = new File(Environment.getExternalStorageDirectory(), "Ringtone");
        if (!file.exists() && !file.mkdirs()) {
            return null;
        }
        String path = file + "_Mobile/";

        if (!new File(path).exists()) {
            new File(path).mkdirs();
        }
        return path;
    }

    /**
     * Divides both values by 1000 and truncates, then gives position as a whole percentage of
     * duration. For example 45500 and 180000 become 45 and 180, giving 25. A duration under 1000
     * becomes 0, so the division yields NaN (0 after intValue) or infinity (Integer.MAX_VALUE).
     */
    public static int getPercentage(long position, long duration) {
        position = ((long) (int) (position / 1000));
        duration = ((long) (int) (duration / 1000));
        return Double.valueOf((((double) position) / ((double) duration)) * 100.0d).intValue();
    }


    public static String getStringResource(Context context, int i) {
        return context.getResources().getString(i);
    }

    /**
     * Splits a count of seconds into hours, minutes and seconds, so 3725 gives 1, 2, 5. The short
     * format resource is chosen when hours is zero, but all three values are always passed, so
     * each format string decides which to print.
     */
    public static final String formatDuration(Context context, long duration) {
        long hours = duration / 3600;
        duration %= 3600;
        long minutes = duration / 60;
        duration = (duration % 60);
        String output = String.format(context.getResources().getString(hours == 0 ? R.string.durationformatshort : R.string.durationformatlong), hours, minutes, duration);
        return output == null ? "0.0" : output;
    }

    public static void openUri(Context context, String url) {
        try {
            // If no installed activity can handle the URL, the exception is swallowed and nothing
            // happens.
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
        } catch (ActivityNotFoundException ignored) {
        }
    }

    /**
     * Returns true only if storage read/write and contacts read/write are all four granted.
     */
    public static boolean checkAndRequestPermissions(Activity context, boolean request) {
        int permissionReadExtStorage = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
        int permissionWriteExtStorage = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int contactPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS);
        int contactWritePermission = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CONTACTS);
        List<String> listPermission = new ArrayList<>();
        if (permissionReadExtStorage != PackageManager.PERMISSION_GRANTED) {
            listPermission.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (permissionWriteExtStorage != PackageManager.PERMISSION_GRANTED) {
            listPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (contactPermission != PackageManager.PERMISSION_GRANTED) {
            listPermission.add(Manifest.permission.READ_CONTACTS);
        }
        if (contactWritePermission != PackageManager.PERMISSION_GRANTED) {
            listPermission.add(Manifest.permission.WRITE_CONTACTS);
        }
        if (!listPermission.isEmpty()) {
            if (request) {
                // Requests only the missing permissions; false is returned at once without waiting
                // for the user's answer.
                ActivityCompat.requestPermissions(context, listPermission.toArray(new String[listPermission.size()]), 47);
            }
            return false;
        }
        return true;
    }

    /**
     * Settings.System.canWrite exists only from API 23, so earlier versions report true.
     */
    public static boolean canWriteSettings(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Settings.System.canWrite(context);
        }
        return true;
    }

    /**
     * Same pattern as checkAndRequestPermissions, limited to the two storage permissions, with its
     * own request code 45.
     */
    public static boolean checkStoragePermissions(Activity context, boolean request) {
        int permissionReadExtStorage = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
        int permissionWriteExtStorage = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        List<String> listPermission = new ArrayList<>();
        if (permissionReadExtStorage != PackageManager.PERMISSION_GRANTED) {
            listPermission.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (permissionWriteExtStorage != PackageManager.PERMISSION_GRANTED) {
            listPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (!listPermission.isEmpty()) {
            if (request) {
                ActivityCompat.requestPermissions(context, listPermission.toArray(new String[listPermission.size()]), 45);
            }
            return false;
        }
        return true;
    }
}
