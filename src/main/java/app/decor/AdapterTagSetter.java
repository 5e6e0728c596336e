package app.decor;

import fenletor.newringtones2021.popularringtones2022.adapter.RTItemAdapter;

/**
 * Ad listener of an RTItemAdapter's banner. It only keeps the adapter; the ad events need nothing.
 */
public class AdapterTagSetter extends g.e.b.a.a.c_2 {
    public final RTItemAdapter adapter;

    public AdapterTagSetter(RTItemAdapter adapter) {
        this.adapter = adapter;
    }
}
