// Stand-in for the ads SDK's ad listener. No ad is ever shown here, so nothing calls it;
// callers subclass it and override onAdClosed().
package com.google.android.gms.ads;

public class AdListener {
    /** The ad was closed. */
    public void onAdClosed() {
    }
}
