/*
 * Settings screen with two switches, one for personalized-ad consent and one for analytics
 * collection. The consent switch starts from the static flags AppHomeActivity.personalizedAds and
 * AppHomeActivity.consentGiven; a tap loads a consent form, and when the form closes its listener
 * writes the result back to personalizedAds through updateConsentState and setPersonalizedAds,
 * sets the switch and keeps the result in previousConsent for the next tap. The analytics switch
 * mirrors the boolean "locked" in the AnalyticsStat preferences, read as true when absent, and
 * each tap writes the new value and turns Firebase collection on or off to match. The layout must
 * be set before the ButterKnife binding and the findViewById lookups.
 */
package fenletor.newringtones2021.popularringtones2022;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Switch;

import app.ui.BaseActivity;

import butterknife.ButterKnife;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.net.MalformedURLException;
import java.net.URL;

public class FAQActivity extends BaseActivity {

    public ConsentForm consentForm;
    public Switch personalizedSwitch;
    public Switch analyticsSwitch;
    /**
     * Boxed Boolean: stays null until onCreate's second or third branch or the form's close
     * callback sets it, and is compared with the switch state on each tap.
     */
    public Boolean previousConsent;
    public FirebaseAnalytics firebaseAnalytics;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);

        // Binding looks up views in the content just set, so it has to follow setContentView.
        ButterKnife.bind(this);

        // The bar setup is skipped when getSupportActionBar() returns null.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle(R.string.parameter_2);
        }


        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        personalizedSwitch = findViewById(R.id.switch1);
        analyticsSwitch = findViewById(R.id.switchfoanalytics);

        // Three cases: ads on with consent given leaves the switch off and locked; ads on without
        // consent shows it on and tappable with previousConsent true; ads off shows it off and
        // tappable with previousConsent false.
        if (AppHomeActivity.personalizedAds) {
            if (AppHomeActivity.consentGiven) {
                personalizedSwitch.setClickable(false);
                personalizedSwitch.setChecked(false);

            } else {
                personalizedSwitch.setChecked(true);
                personalizedSwitch.setClickable(true);
                previousConsent = true;
            }
        } else {
            personalizedSwitch.setChecked(false);
            personalizedSwitch.setClickable(true);
            previousConsent = false;
        }

        personalizedSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Switch sw = (Switch) v;
                // A Switch toggles itself before calling its click listener, so this is the state
                // the tap just produced.
                boolean enabled = sw.isChecked();

                if (AppHomeActivity.consentGiven == true) {
                    personalizedSwitch.setChecked(false);
                    personalizedSwitch.setClickable(false);
                } else {

                    // The form is shown only from its load callback, so the switch reset below
                    // runs before the user has chosen anything.
                    FAQActivity.reloadConsentForm(FAQActivity.this);

                    Log.d("Volley", "Old Switch state " + previousConsent);

                    // The switch state is restored here; the consent form callback sets the final value
                    if (enabled == true && previousConsent == false) {
                        Log.d("Volley", "Switch True");
                        personalizedSwitch.setChecked(false);
                    } else {
                        Log.d("Volley", "Switch False");
                        personalizedSwitch.setChecked(true);
                    }

                }

            }
        });

        //Check if analytics is on
        SharedPreferences prefs = getSharedPreferences("AnalyticsStat", MODE_PRIVATE);
        // Defaults to true, so analytics shows as on until the switch has been turned off once.
        boolean analyticsOn = prefs.getBoolean("locked", true);
        if (analyticsOn == true) {
            analyticsSwitch.setChecked(true);
        } else {
            analyticsSwitch.setChecked(false);
        }

        analyticsSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Switch sw = (Switch) v;
                boolean enabled = sw.isChecked();
                SharedPreferences sharedPref = getSharedPreferences("AnalyticsStat", MODE_PRIVATE);

                // Is the toggle on?
                if (enabled == true) {
                    // apply updates the in-memory preferences at once and writes to disk in the
                    // background, so a later read on this screen already sees the new value.
                    sharedPref.edit().putBoolean("locked", true).apply();

                    firebaseAnalytics.setAnalyticsCollectionEnabled(true);

                } else {

                    sharedPref.edit().putBoolean("locked", false).apply();

                    firebaseAnalytics.setAnalyticsCollectionEnabled(false);


                }
            }
        });

    }


    /**
     * Static forwarders that take the activity explicitly; the form listener calls
     * updateConsentState with FAQActivity.this.
     */
    public static void reloadConsentForm(FAQActivity activity) {
        activity.loadConsentForm();
    }

    public static void updateConsentState(FAQActivity activity, boolean adValue) {
        activity.setPersonalizedAds(adValue);
    }


    /**
     * Sets AppHomeActivity.personalizedAds to val, the flag onCreate reads the next time this
     * screen opens; the false branch also marks its request as non-personalized.
     */
    public final void setPersonalizedAds(boolean val) {
        if (val) {
            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            requestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
            new AdRequest(requestBuilder);
            AppHomeActivity.personalizedAds = true;
        } else {
            AppHomeActivity.personalizedAds = false;
            // Request non-personalized ads from AdMob
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            requestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
            // AdMob reads network extras stored under the adapter's class name, so the npa value
            // only reaches the adapter with this key.
            requestBuilder.networkExtras.putBundle(AdMobAdapter.class.getName(), extras);
            if (AdMobAdapter.class.equals(AdMobAdapter.class) && extras.getBoolean("_emulatorLiveAds")) {
                requestBuilder.testDevices.remove("B3EEABB8EE11C2BE770B684D95219ECB");
            }
            new AdRequest(requestBuilder);
        }
    }


    /**
     * A privacy_policy_link value that is not a valid URL is only logged, and the builder then
     * receives a null URL.
     */
    public final void loadConsentForm() {
        URL privacyUrl = null;
        try {
            privacyUrl = new URL(getString(R.string.privacy_policy_link));
        } catch (MalformedURLException e) {
            Log.e("Volley", "Error processing privacy policy url", e);
        }
        // Each call builds a new form and replaces the field; onConsentFormLoaded shows whichever
        // form the field holds at that moment. Both the personalized and non-personalized options
        // are offered.
        consentForm = new ConsentForm.Builder(this, privacyUrl)
                .withListener(new ConsentFormListener() {
                    private Boolean value;

                    @Override
                    public void onConsentFormLoaded() {
                        consentForm.show();
                    }


                    @Override
                    public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                        // Consent form was closed
                        if (consentStatus.equals(ConsentStatus.PERSONALIZED)) {
                            value = true;
                        } else {
                            value = false;
                        }

                        // The static flag is updated before the switch; setChecked fires no
                        // OnClickListener, so this does not start another form load, and
                        // previousConsent then records the choice for the next tap's comparison.
                        updateConsentState(FAQActivity.this, value);
                        personalizedSwitch.setChecked(value);
                        previousConsent = value;

                    }

                    @Override
                    public void onConsentFormError(String consentStatus) {
                        // After a load error the switch stays unclickable until the activity is
                        // created again.
                        personalizedSwitch.setClickable(false);

                    }

                    @Override
                    public void onConsentFormOpened() {

                    }

                })
                .withPersonalizedAdsOption()
                .withNonPersonalizedAdsOption()
                .build();
        consentForm.load();
    }


}
