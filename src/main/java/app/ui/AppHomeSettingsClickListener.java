/*
 * Click handler that starts FAQActivity through AppHomeActivity.openFaq; AppHomeActivity.onCreate
 * attaches it to the view with id btn_search, so that button opens this screen.
 */
package app.ui;

import android.view.View;

import fenletor.newringtones2021.popularringtones2022.AppHomeActivity;

public class AppHomeSettingsClickListener implements View.OnClickListener {
    public final AppHomeActivity activity;

    public AppHomeSettingsClickListener(AppHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // This click opens the ads and analytics settings (FAQ) screen; the clicked view is ignored.
        AppHomeActivity.openFaq(activity);
    }
}
