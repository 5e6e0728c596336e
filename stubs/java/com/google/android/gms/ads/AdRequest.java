// Stand-in for the ads SDK's ad request. It only carries its extras and test devices; no ad
// service is ever asked.
package com.google.android.gms.ads;

import android.os.Bundle;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class AdRequest {
    /** Extras per ad network adapter, keyed by the adapter's class name. */
    public final Bundle networkExtras;
    public final Set<String> testDevices;

    public AdRequest(Builder builder) {
        networkExtras = new Bundle(builder.networkExtras);
        testDevices = Collections.unmodifiableSet(new HashSet<>(builder.testDevices));
    }

    public static class Builder {
        public final Bundle networkExtras = new Bundle();
        public final Set<String> testDevices = new HashSet<>();

        public Builder addTestDevice(String deviceId) {
            testDevices.add(deviceId);
            return this;
        }

        /** Adds extras for one ad network adapter (e.g. "npa" = "1" for non-personalised ads). */
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            networkExtras.putBundle(adapterClass.getName(), extras);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
