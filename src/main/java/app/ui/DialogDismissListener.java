/*
 * Confirm handler for SweetAlert dialogs whose only effect is closing the dialog it is attached
 * to.
 */
package app.ui;

import cn.pedant.SweetAlert.SweetAlertDialog;

import fenletor.newringtones2021.popularringtones2022.RTDtlsActivity;

/**
 * The activity argument is not kept; accepting only calls dialog.dismissWithAnimation().
 */
public class DialogDismissListener implements SweetAlertDialog.OnSweetClickListener {
    public DialogDismissListener(RTDtlsActivity activity) {
    }

    @Override
    public void onClick(SweetAlertDialog dialog) {
        dialog.dismissWithAnimation();
    }
}
