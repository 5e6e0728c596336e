/*
 * Starts the app the way a user would: it builds the splash, waits for its server answer and saves
 * a picture of it. It then advances the main looper 3 s so the splash starts the home screen, and
 * builds that screen from the same intent. The last picture is saved once the categories have
 * loaded. count and waitFor are also used by the other tests to poll lists and to let the server's
 * answers through.
 */
package fenletor.newringtones2021.popularringtones2022;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * Starts the app on its host, Robolectric: the splash, its 3 s, then the home screen, saving a
 * picture of each under target/screens. Not part of the test run: README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Polls until the splash's work has set appLink.
        waitFor(() -> AppHomeActivity.appLink != null);
        save(splash.getWindow().getDecorView(), "splash");

        // Looper time moves only when it is idled, so the splash's delayed start runs only here.
        // The intent it queued is then used to build the home screen, so that screen gets the same
        // extras.
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        AppHomeActivity home = Robolectric.buildActivity(AppHomeActivity.class, next).setup().get();
        waitFor(() -> count(home.rv_list_category) > 0);
        save(home.getWindow().getDecorView(), "home");
    }

    /**
     * 0 while no adapter is set, so callers can poll before the list exists.
     */
    static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Lets the main thread run the server's answers until the condition holds (10 s at most). */
    static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // 200 rounds of 50 ms give the 10 s limit. The loop ends without an error when time runs
        // out, so callers must assert the condition themselves.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            // A real sleep lets the network threads answer; idle() then runs the callbacks they
            // posted to the main thread.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static void save(View view, String name) throws Exception {
        // The window was never laid out at a screen size, so the view is measured exactly at
        // 1080×1920 and laid out before it is drawn. NATIVE graphics mode makes the drawing
        // produce real pixels.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        // mkdirs creates target/screens on the first run; its result is ignored.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved: " + file.getAbsolutePath());
    }
}
