/*
 * Copies the server's appstat and link fields from a JSON response into static fields on
 * AppHomeActivity, and prints the new status.
 */
package app.ui;

import fenletor.newringtones2021.popularringtones2022.AppHomeActivity;
import fenletor.newringtones2021.popularringtones2022.SplashActivity;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ServerResponseListener implements Response.Listener<JSONObject> {
    public ServerResponseListener(SplashActivity activity) {

    }

    @Override
    public void onResponse(JSONObject response) {
        // appstat is read first, so a missing link key still leaves the
        // new appStatus set.
        try {
            // appStatus is the value NetworkCheckTask reads: 0 keeps its polling loop running, and
            // any other value shows the exit dialog.
            AppHomeActivity.appStatus = response.getInt("appstat");
            AppHomeActivity.appLink = response.getString("link");
            System.out.println("Respons val " + AppHomeActivity.appStatus);
        } catch (JSONException e) {
            // A parse error is printed and swallowed, so fields read before the error keep their
            // new values and the rest keep their old ones.
            e.printStackTrace();
        }
    }
}
