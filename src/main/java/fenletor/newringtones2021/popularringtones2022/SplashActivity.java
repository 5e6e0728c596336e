/*
 * Splash screen that starts a GET for a JSON file with caching turned off, passing the reply and
 * any error to listener objects built around this activity. It also starts a countdown timer.
 * goToHome opens AppHomeActivity and then finishes this activity, so pressing back on the home
 * screen does not return here.
 */
package fenletor.newringtones2021.popularringtones2022;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import app.ui.ServerErrorListener;
import app.ui.ServerResponseListener;
import app.ui.SplashCountdownTimer;

import com.jackandphantom.circularprogressbar.CircleProgressbar;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONObject;

import androidx.appcompat.app.AppCompatActivity;

public class SplashActivity extends AppCompatActivity {

    public RequestQueue requestQueue;
    public CircleProgressbar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // requestQueue is null on every new instance, so each onCreate, including after a
        // rotation, builds a new queue and sends the request again.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        Request<JSONObject> request = new JsonObjectRequest(Request.Method.GET,
                "https://content.example/best2020/best2020.json", null,
                new ServerResponseListener(SplashActivity.this),
                new ServerErrorListener(SplashActivity.this));

        // With caching off, Volley skips its disk cache, so every launch fetches the file from the
        // network.
        request.setShouldCache(false);
        requestQueue.add(request);
        progressBar = findViewById(R.id.progressView);
        // A total of 3000 ms with a tick every 100 ms gives about 30 ticks.
        new SplashCountdownTimer(SplashActivity.this, 3000L, 100L).start();
    }

    public final void goToHome() {
        startActivity(new Intent(SplashActivity.this, AppHomeActivity.class));
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // the back key is ignored while the splash screen is shown
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true marks the event as handled, so Activity's default finish on back
            // never runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
