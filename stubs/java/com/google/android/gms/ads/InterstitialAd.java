// Stand-in for the ads SDK's interstitial ad. The ad service is not reachable here, so an
// interstitial is never loaded: isLoaded() is always false and showing does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public final Context context;
    public String adUnitId;
    public AdListener listener;
    public AdRequest request;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    /** Is an ad loaded and ready to show? Never, here. */
    public boolean isLoaded() {
        return false;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Load an ad for this request: kept, but no ad ever arrives. */
    public void loadAd(AdRequest request) {
        this.request = request;
    }

    /** Show the loaded ad: there is none, so nothing happens. */
    public void show() {
    }
}
