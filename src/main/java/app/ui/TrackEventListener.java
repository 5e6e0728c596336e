package app.ui;

import fenletor.newringtones2021.popularringtones2022.RTDtlsActivity;

public class TrackEventListener implements g.e.b.a.a.v.c_2 {
    public TrackEventListener(RTDtlsActivity activity) {
    }

    /**
     * Every event is ignored; the activity argument is not kept.
     */
    @Override
    public void a(g.e.b.a.a.v.b event) {
    }
}
