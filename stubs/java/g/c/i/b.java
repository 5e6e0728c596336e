// Stand-in for the downloader library's executor holder: the threads downloads run on.
package g.c.i;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class b {
    /** Runs downloads, a few at a time, on background (daemon) threads. */
    public final ExecutorService a = Executors.newFixedThreadPool(3, new ThreadFactory() {
        private int count;

        @Override
        public synchronized Thread newThread(Runnable r) {
            Thread t = new Thread(r, "download-" + (++count));
            t.setDaemon(true);
            return t;
        }
    });
}
