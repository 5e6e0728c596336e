/*
 * Wraps a full adapter refresh as a Runnable so it can be posted and run later; run has to happen
 * on the main thread, because notifyDataSetChanged requires it.
 */
package app.decor;

import fenletor.newringtones2021.popularringtones2022.adapter.RTItemAdapter;

/**
 * Rebinds every row of the adapter (posted by RTItemAdapter.showMenu).
 */
public class AdapterRefreshTask implements Runnable {
    public final RTItemAdapter adapter;

    public AdapterRefreshTask(RTItemAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        adapter.notifyDataSetChanged();
    }
}
