// Stand-in for the ads SDK's ad size (also used as com.google.android.gms.ads.AdSize, which
// extends this class). Width and height in dp; -1 = full width, -2 = height left to the service.
package g.e.b.a.a;

import android.content.Context;

public class f_2 {
    public final int width;
    public final int height;

    public f_2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Anchored banner size for a screen width in dp: that width, standard banner height. */
    public static f_2 a(Context context, int width) {
        return new f_2(width, 50);
    }
}
