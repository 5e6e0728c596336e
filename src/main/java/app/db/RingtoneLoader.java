/*
 * Sends GET requests through one process-wide Volley queue and reports each outcome to a
 * ResultListener as a status code plus a payload. fetch builds a StringRequest that adds the
 * configured header each time it is sent, and maps success to 200 and failure to the server's
 * status or 0. getRequestQueue creates the queue lazily under the class lock, so concurrent first
 * calls still share one queue.
 */
package app.db;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import fenletor.newringtones2021.popularringtones2022.DroidApp;
import fenletor.newringtones2021.popularringtones2022.utility.AppConstants;

import java.util.HashMap;
import java.util.Map;

/**
 * GETs an API url with the authorization header. Volley delivers the answer on the main thread.
 */
public class RingtoneLoader {

    /**
     * One queue for the process, made on first use from the application context.
     */
    public static RequestQueue requestQueue;

    public static synchronized RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(DroidApp.getInstance());
        }
        return requestQueue;
    }

    /**
     * Answers onResult(200, body) on success. On error the status is the HTTP status when the
     * server answered, else 0, and the response is the error's message (may be null).
     */
    public void fetch(String url, final ResultListener listener) {
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String body) {
                // Reported as 200 for any success, even when the server answered with another 2xx
                // code.
                listener.onResult(200, body);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // networkResponse is null when nothing came back, for example on a timeout or with
                // no connection.
                int statusCode = error.networkResponse != null ? error.networkResponse.statusCode : 0;
                listener.onResult(statusCode, error.getMessage());
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put(AppConstants.authorizationHeaderName, AppConstants.authorizationHeader);
                return headers;
            }
        };
        // add only enqueues; the listener runs later, after fetch has returned.
        getRequestQueue().add(request);
    }
}
