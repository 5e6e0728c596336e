package app.ui;

import fenletor.newringtones2021.popularringtones2022.RTDtlsActivity;
import app.ui.model.RingtoneItem;

public class RTDtlsPlayDialogListener implements f.a.a.k.c_2 {
    public final RTDtlsActivity activity;
    public final RingtoneItem track;

    public RTDtlsPlayDialogListener(RTDtlsActivity activity, RingtoneItem track) {
        this.activity = activity;
        this.track = track;
    }

    @Override
    public void a(f.a.a.k dialog) {
        // Closes the dialog first, then deletes track and passes itemIndex to prodAdapter.e.
        dialog.a(true);
        RTDtlsActivity.deleteItemFor(activity, track);
        if (activity.rtListType == 3) {
            activity.prodAdapter.e(activity.itemIndex);
        } else {
            activity.prodAdapter.e(activity.itemIndex);
        }
    }
}
