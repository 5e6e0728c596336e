// Stand-in for the ads SDK's ad request (also used as com.google.android.gms.ads.AdRequest,
// which extends this class). It only carries its extras; no ad service is ever asked.
package g.e.b.a.a;

import android.os.Bundle;

import g.e.b.a.e.a.hb;
import g.e.b.a.e.a.kb;

public class e_2 {
    /** The built request data, handed to an interstitial's loader. */
    public final hb a;

    public e_2(a builder) {
        this.a = new hb(builder.b);
    }

    /** Request builder. */
    public static class a {
        public final kb b = new kb();

        /** Adds extras for one ad network adapter (e.g. "npa" = "1" for non-personalised ads). */
        public a a(Class<?> adapterClass, Bundle extras) {
            b.b.putBundle(adapterClass.getName(), extras);
            return this;
        }
    }
}
