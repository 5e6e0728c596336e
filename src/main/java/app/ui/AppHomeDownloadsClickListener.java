/*
 * Click handler for AppHomeActivity's downloads tab: it shows list type 3, the stored rows that
 * have a local path, through showListByTypeFor.
 */
package app.ui;

import android.view.View;

import fenletor.newringtones2021.popularringtones2022.AppHomeActivity;

public class AppHomeDownloadsClickListener implements View.OnClickListener {
    public final AppHomeActivity activity;

    public AppHomeDownloadsClickListener(AppHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppHomeActivity.showListByTypeFor(activity, 3);
    }
}
