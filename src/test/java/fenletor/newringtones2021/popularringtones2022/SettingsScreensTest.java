/*
 * Robolectric tests run the splash, settings (FAQActivity), privacy and about screens through
 * their real lifecycles. They check the static fields of AppHomeActivity that these screens share,
 * and whether each screen finishes. Each test resets the statics it reads before building an
 * activity, so a value left by an earlier test cannot pass its checks. The consent form shows up
 * as the latest AlertDialog, and analytics is checked through the collectionEnabled flag of the
 * FirebaseAnalytics class in stubs.
 */
package fenletor.newringtones2021.popularringtones2022;

import static fenletor.newringtones2021.popularringtones2022.AppStart.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.DialogInterface;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

/** The splash, the ads and analytics settings, and the screens that the up arrow or back leaves. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {

    @Test
    public void theSplashTakesTheAppStatusFromTheServerAndOpensTheHomeAfterThreeSeconds() throws Exception {
        // Clearing the link means a value left by another test cannot end the wait below, and -1
        // makes the next assertion prove the status was written.
        AppHomeActivity.appLink = null;
        AppHomeActivity.appStatus = -1;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Only the link is waited for, so the status must already be stored by the time the link
        // is.
        waitFor(() -> AppHomeActivity.appLink != null);
        assertEquals(0, AppHomeActivity.appStatus);
        assertEquals("fenletor.newringtones2021.popularringtones2022", AppHomeActivity.appLink);

        // 2900 ms and then 200 ms put the checks on each side of three seconds: at 2.9 s the
        // splash must still be open, and at 3.1 s it must have started the home screen and be
        // finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertFalse(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // getNextStartedActivity gives null when nothing was started, so a missing start fails on
        // the next line with a NullPointerException.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(AppHomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void theConsentChoiceTurnsPersonalisedAdsOnAndTheAnalyticsSwitchIsKept() {
        // Clearing both means personalizedAds can only be true after the consent choice below.
        AppHomeActivity.personalizedAds = false;
        AppHomeActivity.consentGiven = false;
        FAQActivity faq = Robolectric.buildActivity(FAQActivity.class).setup().get();

        faq.personalizedSwitch.performClick();
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        // In ConsentForm the positive button is the personalised-ads choice, which saves
        // PERSONALIZED and calls onConsentFormClosed.
        form.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main-thread work posted by the click before the static and the switch are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppHomeActivity.personalizedAds);
        assertTrue(faq.personalizedSwitch.isChecked());

        faq.analyticsSwitch.performClick();
        SharedPreferences prefs = faq.getSharedPreferences("AnalyticsStat", 0);
        // With a default of true, this fails when the key was never written, so the click must
        // store "locked" as false.
        assertFalse(prefs.getBoolean("locked", true));
        assertFalse(faq.firebaseAnalytics.collectionEnabled);
        // A fresh activity must show the switch unchecked, which proves the choice outlives the
        // first activity.
        assertFalse(Robolectric.buildActivity(FAQActivity.class).setup().get().analyticsSwitch.isChecked());
    }

    @Test
    public void theUpArrowLeavesTheSettingsAndPrivacyScreensAndBackLeavesAbout() {
        FAQActivity faq = Robolectric.buildActivity(FAQActivity.class).setup().get();
        shadowOf(faq).clickMenuItem(android.R.id.home);
        assertTrue(faq.isFinishing());

        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        assertTrue(privacy.tv_desc.getText().toString().startsWith("New Best Ringtones"));
        shadowOf(privacy).clickMenuItem(android.R.id.home);
        assertTrue(privacy.isFinishing());

        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        about.findViewById(R.id.btnBack).performClick();
        assertTrue(about.isFinishing());
    }
}
