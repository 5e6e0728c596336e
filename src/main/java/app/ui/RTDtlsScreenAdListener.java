/*
 * Behaves like RTDtlsBackAdListener: closing the ad makes the RTDtlsActivity leave via
 * finishWithNavigation, and the other ad callbacks keep AdListener's empty defaults.
 */
package app.ui;

import com.google.android.gms.ads.AdListener;

import fenletor.newringtones2021.popularringtones2022.RTDtlsActivity;

public class RTDtlsScreenAdListener extends AdListener {
    public final RTDtlsActivity activity;

    public RTDtlsScreenAdListener(RTDtlsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        // Hides the keyboard, then goes back via finishWithNavigation.
        activity.finishWithNavigation();
    }
}
