/*
 * Answers the connectivity question for callers without a Context by passing the DroidApp instance
 * to NetworkUtil.isNetworkConnected and returning its result.
 */
package fenletor.newringtones2021.popularringtones2022;

import fenletor.newringtones2021.popularringtones2022.utility.NetworkUtil;

/**
 * Network check for code without a context at hand; the same rule as NetworkUtil (Wi-Fi or mobile).
 */
public class ConnectivityReceiver {

    public static boolean isConnected() {
        return NetworkUtil.isNetworkConnected(DroidApp.getInstance());
    }
}
