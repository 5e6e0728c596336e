// Stand-in for the ads SDK's ad size. Width and height in dp; -1 = full width, -2 = height
// left to the ad service.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    /** Full-width banner, height chosen by the ad service. */
    public static final AdSize SMART_BANNER = new AdSize(-1, -2);

    public final int width;
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Anchored banner size for a screen width in dp: that width, standard banner height. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // The height is fixed at 50 here, while the SDK picks the anchored height from the device
        // and the width.
        return new AdSize(width, 50);
    }
}
