/*
 * Item-state listener that forwards each item action to the detail activity's static handler.
 */
package app.ui;

import fenletor.newringtones2021.popularringtones2022.RTDtlsActivity;
import app.ui.listener.ItemStateListener;
import app.model.RingtoneItem;

public class RTDtlsStateListener implements ItemStateListener {
    public final RTDtlsActivity activity;

    public RTDtlsStateListener(RTDtlsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(Object data, int position, int action) {
        // The data must be a RingtoneItem, or the cast throws; position and action are passed
        // through unchanged.
        RTDtlsActivity.handleItemActionFor(activity, (RingtoneItem) data, position, action);
    }
}
