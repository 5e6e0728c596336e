/*
 * Confirm-button listener that builds an ACTION_VIEW intent pointing at the store page for
 * AppHomeActivity.appLink, starts it from the home activity, and then dismisses the dialog with
 * its animation.
 */
package app.ui;

import cn.pedant.SweetAlert.SweetAlertDialog;

import android.content.Intent;
import android.net.Uri;

import fenletor.newringtones2021.popularringtones2022.AppHomeActivity;

public class MarketDialogListener implements SweetAlertDialog.OnSweetClickListener {
    public final AppHomeActivity activity;

    public MarketDialogListener(AppHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(SweetAlertDialog dialog) {
        Intent goToMarket = new Intent(Intent.ACTION_VIEW);
        goToMarket.setData(Uri.parse("market://details?id=" + AppHomeActivity.appLink));
        goToMarket.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + AppHomeActivity.appLink));
        // If no installed app handles the intent, startActivity throws, and the dialog is never
        // dismissed.
        activity.startActivity(goToMarket);

        dialog.dismissWithAnimation();
    }
}
