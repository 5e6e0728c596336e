// Stand-in for the ads SDK's request builder data: test devices and per-adapter extras.
// Nothing is sent anywhere; the values are only carried into an hb request.
package g.e.b.a.e.a;

import android.os.Bundle;

import java.util.HashSet;
import java.util.Set;

public class kb {
    /** Extras per ad network adapter, keyed by the adapter's class name. */
    public final Bundle b = new Bundle();
    /** Test device ids. */
    public final Set<String> d = new HashSet<>();

    /** Adds a test device id. */
    public void a(String deviceId) {
        d.add(deviceId);
    }
}
