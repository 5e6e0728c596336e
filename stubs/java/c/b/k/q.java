// Stand-in for the ads SDK's entry point (initialization). There is no ad service to start,
// so initialization finishes at once.
package c.b.k;

import android.content.Context;

import g.e.b.a.a.v.b;
import g.e.b.a.a.v.c_2;

public class q {
    public static class i_2 {
        /** Initializes the ads SDK and reports the (empty) status to the listener. */
        public static void a(Context context, c_2 listener) {
            if (listener != null) {
                listener.a(new b());
            }
        }
    }
}
