// Stand-in for the AdMob mediation adapter. Only its class name is used, as the key of the
// extras bundle in an ad request.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
