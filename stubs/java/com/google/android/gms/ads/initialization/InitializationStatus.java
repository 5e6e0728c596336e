// Stand-in for the ads SDK's initialization status. There are no ad network adapters here,
// so it holds nothing.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
