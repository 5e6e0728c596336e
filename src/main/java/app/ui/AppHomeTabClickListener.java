package app.ui;

import android.view.View;

import fenletor.newringtones2021.popularringtones2022.AppHomeActivity;

public class AppHomeTabClickListener implements View.OnClickListener {
    public final AppHomeActivity activity;

    public AppHomeTabClickListener(AppHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppHomeActivity.showListByTypeFor(activity, 2);
    }
}
