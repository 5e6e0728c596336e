/*
 * View click listener that starts the rate-app flow through the home activity's static helper,
 * whatever view was clicked.
 */
package app.ui;

import android.view.View;

import fenletor.newringtones2021.popularringtones2022.AppHomeActivity;

public class AppHomeOptionClickListener implements View.OnClickListener {
    public final AppHomeActivity activity;

    public AppHomeOptionClickListener(AppHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppHomeActivity.rateApp(activity);
    }
}
