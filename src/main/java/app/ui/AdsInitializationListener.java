/*
 * Completion callback for the Mobile Ads initialization whose body is empty, so finishing
 * initialization starts no further work.
 */
package app.ui;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import fenletor.newringtones2021.popularringtones2022.RTDtlsActivity;

public class AdsInitializationListener implements OnInitializationCompleteListener {
    public AdsInitializationListener(RTDtlsActivity activity) {
    }

    /**
     * Every event is ignored; the activity argument is not kept.
     */
    @Override
    public void onInitializationComplete(InitializationStatus event) {
    }
}
