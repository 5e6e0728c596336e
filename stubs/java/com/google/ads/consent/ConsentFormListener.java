// Stand-in for the consent SDK's form listener; every callback does nothing unless overridden.
package com.google.ads.consent;

public abstract class ConsentFormListener {
    /** The form is loaded and can be shown. */
    public void onConsentFormLoaded() {
    }

    /** The form is showing. */
    public void onConsentFormOpened() {
    }

    public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
    }

    public void onConsentFormError(String reason) {
    }
}
