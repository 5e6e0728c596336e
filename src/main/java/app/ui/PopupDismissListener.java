/*
 * Popup dismiss listener whose constructor takes the home activity without keeping it and whose
 * onDismiss does nothing.
 */
package app.ui;

import android.widget.PopupWindow;

import fenletor.newringtones2021.popularringtones2022.AppHomeActivity;

public class PopupDismissListener implements PopupWindow.OnDismissListener {
    public PopupDismissListener(AppHomeActivity activity) {
    }

    @Override
    public void onDismiss() {
    }
}
