package app.ui;

import fenletor.newringtones2021.popularringtones2022.RTDtlsActivity;

/**
 * The activity argument is not kept; accepting only calls dialog.a(true).
 */
public class DialogAcceptListener implements f.a.a.k.c_2 {
    public DialogAcceptListener(RTDtlsActivity activity) {
    }

    @Override
    public void a(f.a.a.k dialog) {
        dialog.a(true);
    }
}
