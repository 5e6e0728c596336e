/*
 * Confirm handler for a delete prompt on RTDtlsActivity, bound to one track when the dialog is
 * built.
 */
package app.ui;

import cn.pedant.SweetAlert.SweetAlertDialog;

import fenletor.newringtones2021.popularringtones2022.RTDtlsActivity;
import app.model.RingtoneItem;

public class RTDtlsDeleteDialogListener implements SweetAlertDialog.OnSweetClickListener {
    public final RTDtlsActivity activity;
    public final RingtoneItem track;

    public RTDtlsDeleteDialogListener(RTDtlsActivity activity, RingtoneItem track) {
        this.activity = activity;
        this.track = track;
    }

    @Override
    public void onClick(SweetAlertDialog dialog) {
        // Closes the dialog first, deletes track, then passes itemIndex to prodAdapter.refreshItem.
        dialog.dismissWithAnimation();
        RTDtlsActivity.deleteItemFor(activity, track);
        // itemIndex is read at click time, not when the listener was made, so the redraw targets
        // the item the activity points at then.
        activity.prodAdapter.refreshItem(activity.itemIndex);
    }
}
