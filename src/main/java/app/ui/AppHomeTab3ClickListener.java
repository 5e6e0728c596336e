package app.ui;

import android.view.View;

import fenletor.newringtones2021.popularringtones2022.AppHomeActivity;

public class AppHomeTab3ClickListener implements View.OnClickListener {
    public final AppHomeActivity activity;

    public AppHomeTab3ClickListener(AppHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppHomeActivity.showListByTypeFor(activity, 3);
    }
}
