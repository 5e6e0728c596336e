// Stand-in for the consent SDK's consent information. There is no location service here, so
// the user's location is unknown and treated as in the EEA. The status is the one the consent
// form saved on this device (UNKNOWN until the form has been answered).
package com.google.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

public class ConsentInformation {
    private static final String PREFS = "consent_stand_in";
    private static final String KEY_STATUS = "status";

    private static ConsentInformation instance;

    public final Context context;

    private ConsentInformation(Context context) {
        this.context = context;
    }

    public static synchronized ConsentInformation getInstance(Context context) {
        if (instance == null) {
            Context app = context.getApplicationContext();
            instance = new ConsentInformation(app != null ? app : context);
        }
        return instance;
    }

    /** Is the request location in the EEA or unknown? Unknown here, so true. */
    public boolean isRequestLocationInEeaOrUnknown() {
        // The SDK takes this answer from its server's reply to requestConsentInfoUpdate, and there
        // it can be false.
        return true;
    }

    /** Reports the saved status to the listener, on the main thread. */
    public void requestConsentInfoUpdate(String[] publisherIds, final ConsentInfoUpdateListener listener) {
        // publisherIds are ignored and no server is asked, so onFailedToUpdateConsentInfo is never
        // called. The SDK queries its server with these ids and reports failures through that
        // callback.
        final ConsentStatus status = getConsentStatus();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onConsentInfoUpdated(status);
                }
            }
        });
    }

    public ConsentStatus getConsentStatus() {
        String name = prefs().getString(KEY_STATUS, ConsentStatus.UNKNOWN.name());
        try {
            return ConsentStatus.valueOf(name);
        } catch (IllegalArgumentException e) {
            return ConsentStatus.UNKNOWN;
        }
    }

    /** Saves the status the user chose in the consent form. */
    void saveConsentStatus(ConsentStatus status) {
        prefs().edit().putString(KEY_STATUS, status.name()).commit();
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
