// Stand-in for the ads SDK's built request data: a frozen copy of a kb builder.
// No ad service reads it here.
package g.e.b.a.e.a;

import android.os.Bundle;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class hb {
    /** Extras per ad network adapter, keyed by the adapter's class name. */
    public final Bundle b;
    /** Test device ids. */
    public final Set<String> d;

    public hb(kb builder) {
        b = new Bundle(builder.b);
        d = Collections.unmodifiableSet(new HashSet<>(builder.d));
    }
}
