// Stand-in for the downloader library's download task: really downloads the request's URL into
// its folder and file name, reporting start, progress, completion or error to the request's
// listeners on the main thread.
package g.c.m;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class c_2 implements Runnable {
    /** Least time between two progress reports, in ms. */
    private static final long PROGRESS_INTERVAL = 100;

    public final g.c.n.a request;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public c_2(g.c.n.a request) {
        this.request = request;
    }

    @Override
    public void run() {
        request.q = g.c.h_2.RUNNING;
        post(new Runnable() {
            @Override
            public void run() {
                if (request.m != null) {
                    request.m.a();
                }
            }
        });

        File file = new File(request.c, request.d);
        HttpURLConnection connection = null;
        try {
            File dir = new File(request.c);
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("Cannot create folder " + dir);
            }
            connection = (HttpURLConnection) new URL(request.b_3).openConnection();
            connection.setConnectTimeout(20000);
            connection.setReadTimeout(20000);
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                g.c.a error = new g.c.a();
                error.serverError = true;
                error.responseCode = code;
                error.message = "HTTP " + code + " " + connection.getResponseMessage();
                fail(file, error);
                return;
            }

            final long total = connection.getContentLengthLong();
            long done = 0;
            long lastReport = 0;
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    long now = SystemClock.uptimeMillis();
                    if (now - lastReport >= PROGRESS_INTERVAL) {
                        lastReport = now;
                        progress(done, total);
                    }
                }
            }
            progress(done, total);

            request.q = g.c.h_2.COMPLETED;
            b.a().a.remove(request.o);
            post(new Runnable() {
                @Override
                public void run() {
                    if (request.l != null) {
                        request.l.b();
                    }
                }
            });
        } catch (IOException | RuntimeException e) {
            g.c.a error = new g.c.a();
            error.connectionError = true;
            error.message = e.getMessage();
            error.cause = e;
            fail(file, error);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void progress(long done, long total) {
        final g.c.g_2 progress = new g.c.g_2(done, total);
        post(new Runnable() {
            @Override
            public void run() {
                if (request.k != null) {
                    request.k.a(progress);
                }
            }
        });
    }

    /** Removes the partial file, marks the request failed and tells the listener. */
    private void fail(File file, final g.c.a error) {
        file.delete();
        request.q = g.c.h_2.FAILED;
        b.a().a.remove(request.o);
        post(new Runnable() {
            @Override
            public void run() {
                if (request.l != null) {
                    request.l.a(error);
                }
            }
        });
    }

    private void post(Runnable r) {
        mainHandler.post(r);
    }
}
