// Stand-in for the ads SDK's interstitial ad. The ad service is not reachable here, so an
// interstitial is never loaded: a() is always false and showing does nothing.
package g.e.b.a.a;

import android.content.Context;

import g.e.b.a.e.a.hb;

public class j_2 {
    public final Context context;
    public String adUnitId;
    public c_2 listener;
    /** Loads and shows the ad. */
    public final Loader a = new Loader();

    public j_2(Context context) {
        this.context = context;
    }

    /** Is an ad loaded and ready to show? Never, here. */
    public boolean a() {
        return false;
    }

    /** Sets the ad unit id. */
    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Sets the ad listener. */
    public void a(c_2 listener) {
        this.listener = listener;
    }

    public static class Loader {
        public hb request;

        /** Load an ad for this request: kept, but no ad ever arrives. */
        public void a(hb request) {
            this.request = request;
        }

        /** Show the loaded ad: there is none, so nothing happens. */
        public void c() {
        }
    }
}
