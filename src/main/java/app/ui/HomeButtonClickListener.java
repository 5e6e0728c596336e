/*
 * View click listener that opens the app-sharing flow through the home activity's static helper,
 * whatever view was clicked.
 */
package app.ui;

import android.view.View;

import fenletor.newringtones2021.popularringtones2022.AppHomeActivity;

public class HomeButtonClickListener implements View.OnClickListener {
    public final AppHomeActivity activity;

    public HomeButtonClickListener(AppHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppHomeActivity.shareApp(activity);
    }
}
