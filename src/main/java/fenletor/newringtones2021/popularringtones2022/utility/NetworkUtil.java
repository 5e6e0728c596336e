/*
 * Reports whether the active network is Wi-Fi or mobile data. Wi-Fi maps to 1 and mobile to 2. Any
 * other type, or no active network, takes defaultNetworkType and then returns false.
 */
package fenletor.newringtones2021.popularringtones2022.utility;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {
    /**
     * Fallback code for unknown or absent networks, 0 unless assigned. Setting it to 1 or 2 makes
     * those cases report connected.
     */
    public static int defaultNetworkType;

    public static boolean isNetworkConnected(Context ctx) {

        int activeNetworkType;
        NetworkInfo info = ((ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();

        if (info != null) {
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                activeNetworkType = 1;
            } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                activeNetworkType = 2;
            } else {
                activeNetworkType = defaultNetworkType;
            }
        } else {
            activeNetworkType = defaultNetworkType;
        }

        if (activeNetworkType == 1) {
            // connected to wifi
            return true;
        } else if (activeNetworkType == 2) {
            // connected to the mobile provider's data plan
            return true;
        } else if (activeNetworkType == defaultNetworkType) {
            return false;
        }
        return false;
    }

}
