// Stand-in for the ads SDK's AdSize: the same size as g.e.b.a.a.f_2, under its public name.
package com.google.android.gms.ads;

import g.e.b.a.a.f_2;

public class AdSize extends f_2 {
    /** Full-width banner, height chosen by the ad service. */
    public static final AdSize g_4 = new AdSize(-1, -2);

    public AdSize(int width, int height) {
        super(width, height);
    }
}
