package fenletor.newringtones2021.popularringtones2022;

import g.c.a;
import g.c.b;

/**
 * Download failure callback. It keeps the activity and action code but only logs.
 */
public class DownloadErrorListener implements b {
    public final RTDtlsActivity activity;
    public final int type;

    public DownloadErrorListener(RTDtlsActivity headActivity, int _type) {
        activity = headActivity;
        type = _type;
    }

    @Override
    public void a(a error) {
        System.out.println("Error: " + error);
    }
}
