// Stand-in for the consent SDK's consent form: a plain dialog offering personalised or
// non-personalised ads. The choice is saved (ConsentInformation reports it from then on) and
// handed to the listener.
package com.google.ads.consent;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.net.URL;

public class ConsentForm {
    public final Context context;
    public final URL privacyUrl;
    public final ConsentFormListener listener;
    public final boolean personalizedOption;
    public final boolean nonPersonalizedOption;
    public AlertDialog dialog;

    private ConsentForm(Builder builder) {
        context = builder.context;
        privacyUrl = builder.privacyUrl;
        listener = builder.listener;
        personalizedOption = builder.personalizedOption;
        nonPersonalizedOption = builder.nonPersonalizedOption;
    }

    /** Loads the form. It is built here, so it is ready at once: tells the listener. */
    public void load() {
        // Reports the form as loaded at once and on the calling thread; the Consent SDK loads a
        // web form and reports later. show() here also works without load(), where the SDK reports
        // an error for a form that is not loaded.
        if (listener != null) {
            listener.onConsentFormLoaded();
        }
    }

    /** Shows the form. */
    public void show() {
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            if (listener != null) {
                listener.onConsentFormError("The consent form needs a running activity.");
            }
            return;
        }

        String message = "We use your data to show ads. Do you want personalised ads, or ads that"
                + " are not based on your data?";
        if (privacyUrl != null) {
            message += "\n\nPrivacy policy: " + privacyUrl;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle("Ads and your data")
                .setMessage(message)
                .setCancelable(false);
        if (personalizedOption) {
            builder.setPositiveButton("Personalised ads", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int which) {
                    choose(ConsentStatus.PERSONALIZED);
                }
            });
        }
        if (nonPersonalizedOption || !personalizedOption) {
            builder.setNegativeButton("Non-personalised ads", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int which) {
                    choose(ConsentStatus.NON_PERSONALIZED);
                }
            });
        }
        dialog = builder.create();
        dialog.show();
        if (listener != null) {
            listener.onConsentFormOpened();
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    private void choose(ConsentStatus status) {
        ConsentInformation.getInstance(context).saveConsentStatus(status);
        if (listener != null) {
            // userPrefersAdFree is always false here, while the SDK's form can offer an ad-free
            // choice (withAdFreeOption) and report it through this argument.
            listener.onConsentFormClosed(status, false);
        }
    }

    public static class Builder {
        private final Context context;
        private final URL privacyUrl;
        private ConsentFormListener listener;
        private boolean personalizedOption;
        private boolean nonPersonalizedOption;

        public Builder(Context context, URL privacyUrl) {
            this.context = context;
            this.privacyUrl = privacyUrl;
        }

        public Builder withListener(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        /** Offer the personalised ads option. */
        public Builder withPersonalizedAdsOption() {
            personalizedOption = true;
            return this;
        }

        /** Offer the non-personalised ads option. */
        public Builder withNonPersonalizedAdsOption() {
            nonPersonalizedOption = true;
            return this;
        }

        /** Builds the form. */
        public ConsentForm build() {
            return new ConsentForm(this);
        }
    }
}
