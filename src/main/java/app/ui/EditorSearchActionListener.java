/*
 * Runs a search on the home activity when the keyboard's search action is pressed in an editor.
 */
package app.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import fenletor.newringtones2021.popularringtones2022.AppHomeActivity;

public class EditorSearchActionListener implements TextView.OnEditorActionListener {
    public final AppHomeActivity activity;

    public EditorSearchActionListener(AppHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // The query is read from the activity's et_search field, not from the view passed in.
            AppHomeActivity.searchItemsFor(activity, activity.et_search.getText().toString());
            handled = true;
        }
        // True consumes the search action; other actions return false, so the system's default
        // handling still runs.
        return handled;
    }
}
