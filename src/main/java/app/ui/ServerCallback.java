/*
 * Handles the result of the category request for the home activity: it stops the loading state,
 * then parses the categories or shows an error alert.
 */
package app.ui;

import fenletor.newringtones2021.popularringtones2022.AppHomeActivity;
import app.db.ResultListener;

public class ServerCallback implements ResultListener {
    public final AppHomeActivity activity;

    public ServerCallback(AppHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int statusCode, final Object response) {
        // Progress is dismissed and categoriesLoading cleared before the status check, so both
        // success and failure end the loading state.
        activity.dismissProgress();
        activity.categoriesLoading = false;
        // Only status 200 is parsed; the response must be a String, and parsing runs on the UI
        // thread.
        if (statusCode == 200) {
            activity.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AppHomeActivity.parseCategoriesFor(activity, (String) response);
                }
            });
        } else {
            // Any other status shows a fixed alert; showAlert posts itself to the UI thread.
            activity.showAlert("Error", "Server not found");
        }
    }
}
