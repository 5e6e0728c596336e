/*
 * SweetAlert button listener that switches the home activity to tab 2 through its static
 * selectTabFor helper, then dismisses the dialog with its animation.
 */
package app.ui;

import cn.pedant.SweetAlert.SweetAlertDialog;

import fenletor.newringtones2021.popularringtones2022.AppHomeActivity;

public class AppHomeDialogListener implements SweetAlertDialog.OnSweetClickListener {
    public final AppHomeActivity activity;

    public AppHomeDialogListener(AppHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(SweetAlertDialog dialog) {
        // The tab changes before the dialog closes, and the dialog passed to this callback is the
        // one that gets dismissed.
        AppHomeActivity.selectTabFor(activity, 2);
        dialog.dismissWithAnimation();
    }
}
