/*
 * View click listener that calls showAdFailedDialog on the home activity, whatever view was
 * clicked.
 */
package app.ui;

import android.view.View;

import fenletor.newringtones2021.popularringtones2022.AppHomeActivity;

public class AppHomeCloseClickListener implements View.OnClickListener {
    public final AppHomeActivity activity;

    public AppHomeCloseClickListener(AppHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showAdFailedDialog();
    }
}
