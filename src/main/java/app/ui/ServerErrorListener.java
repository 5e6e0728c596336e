/*
 * Volley error listener for the splash activity; it ignores request errors and does nothing with
 * them.
 */
package app.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import fenletor.newringtones2021.popularringtones2022.SplashActivity;

public class ServerErrorListener implements Response.ErrorListener {
    public ServerErrorListener(SplashActivity activity) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
