package app.ui;

import fenletor.newringtones2021.popularringtones2022.AppHomeActivity;

public class AppHomeDialogListener implements f.a.a.k.c_2 {
    public final AppHomeActivity activity;

    public AppHomeDialogListener(AppHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(f.a.a.k dialog) {
        // Tab 2 is selected before the dialog is closed.
        AppHomeActivity.selectTabFor(activity, 2);
        dialog.a(true);
    }
}
