package app.ui;

import fenletor.newringtones2021.popularringtones2022.AppHomeActivity;
import fenletor.newringtones2021.popularringtones2022.SplashActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class ServerResponseListener implements g.a.b.q.b {
    public ServerResponseListener(SplashActivity activity) {

    }

    @Override
    public void a(Object data) {
        // data must be a JSONObject. appstat is read first, so a missing link key still leaves the
        // new appStatus set.
        JSONObject response = (JSONObject) data;
        try {
            AppHomeActivity.appStatus = response.getInt("appstat");
            AppHomeActivity.appLink = response.getString("link");
            System.out.println("Respons val " + AppHomeActivity.appStatus);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
