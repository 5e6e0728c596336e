package app.ui;

import android.view.View;

import fenletor.newringtones2021.popularringtones2022.AppHomeActivity;

public class AppHomeSearchClickListener implements View.OnClickListener {
    public final AppHomeActivity activity;

    public AppHomeSearchClickListener(AppHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // This click opens the FAQ screen; the clicked view is ignored.
        AppHomeActivity.openFaq(activity);
    }
}
