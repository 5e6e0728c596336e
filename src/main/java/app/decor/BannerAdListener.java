/*
 * Extends AdListener without overriding any callback, so each ad event falls through to an
 * inherited empty handler.
 */
package app.decor;

import com.google.android.gms.ads.AdListener;

import fenletor.newringtones2021.popularringtones2022.adapter.RTItemAdapter;

/**
 * Ad listener of an RTItemAdapter's banner. It only keeps the adapter; the ad events need nothing.
 */
public class BannerAdListener extends AdListener {
    public final RTItemAdapter adapter;

    public BannerAdListener(RTItemAdapter adapter) {
        this.adapter = adapter;
    }
}
