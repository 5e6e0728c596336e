/*
 * Dialog button listener that closes the detail activity's progress dialog.
 */
package app.ui;

import android.content.DialogInterface;

import fenletor.newringtones2021.popularringtones2022.RTDtlsActivity;

public class DialogCancelListener implements DialogInterface.OnClickListener {
    public final RTDtlsActivity activity;

    public DialogCancelListener(RTDtlsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any exception from dismissing is swallowed, so a dialog that is already gone cannot
        // crash the button tap.
        try {
            activity.dismissProgressDialog();
        } catch (Exception e) {

        }
    }
}
