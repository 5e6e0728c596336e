/*
 * View click listener that opens the privacy policy through the home activity's static helper,
 * whatever view was clicked.
 */
package app.ui;

import android.view.View;

import fenletor.newringtones2021.popularringtones2022.AppHomeActivity;

public class AppHomeMenuClickListener implements View.OnClickListener {
    public final AppHomeActivity activity;

    public AppHomeMenuClickListener(AppHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppHomeActivity.openPrivacyPolicy(activity);
    }
}
