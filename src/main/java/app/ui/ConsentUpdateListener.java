/*
 * Reacts to Google consent-info updates for the home activity. If the request location is in the
 * EEA or unknown, an UNKNOWN status opens the consent form, and the two explicit statuses set
 * personalized ads on or off. Outside that region, it marks consent as given and turns
 * personalized ads on. Update failures are ignored.
 */
package app.ui;

import android.util.Log;

import fenletor.newringtones2021.popularringtones2022.AppHomeActivity;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

public class ConsentUpdateListener implements ConsentInfoUpdateListener {
    public final AppHomeActivity activity;

    public ConsentUpdateListener(AppHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsentInfoUpdated(ConsentStatus consentStatus) {
        // The region test uses the consent SDK's shared instance for the activity's base context.
        boolean inEea = ConsentInformation.getInstance(activity.getBaseContext()).isRequestLocationInEeaOrUnknown();
        if (inEea) {
            switch (consentStatus) {
                // Status values with no case here fall through the switch and leave ad settings
                // unchanged.
                case UNKNOWN:
                    AppHomeActivity.showConsentFormFor(activity);
                    break;
                case NON_PERSONALIZED:
                    AppHomeActivity.setPersonalizedAdsFor(activity, false);
                    break;
                case PERSONALIZED:
                    AppHomeActivity.setPersonalizedAdsFor(activity, true);
                    break;
            }
        } else {
            Log.d("Volley", "Not in EU, displaying normal ads");
            // The static consentGiven flag is set only on this branch; the region branch above
            // leaves it as it was.
            AppHomeActivity.consentGiven = true;
            activity.setPersonalizedAds(true);
        }
    }

    /**
     * Failures leave consent state and ad settings as they were.
     */
    @Override
    public void onFailedToUpdateConsentInfo(String errorDescription) {
        //Consent Error
    }
}
