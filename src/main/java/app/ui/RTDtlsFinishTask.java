package app.ui;

import fenletor.newringtones2021.popularringtones2022.RTDtlsActivity;

public class RTDtlsFinishTask extends g.e.b.a.a.c_2 {
    public final RTDtlsActivity activity;

    public RTDtlsFinishTask(RTDtlsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b() {
        // Hides the keyboard, then goes back via finishWithNavigation.
        activity.finishWithNavigation();
    }
}
