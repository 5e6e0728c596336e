package c.x.r.p.k;

import android.os.Handler;
import android.os.Looper;

import c.x.r.p.f_2;

import java.util.concurrent.Executor;

/**
 * default implementation for a
 */
public class b implements a {

    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread.
     */
    public final Handler b = new Handler(Looper.getMainLooper());
    public final Executor a;
    // posts every command to the main thread
    public final Executor c = new Executor() {
        @Override
        public void execute(Runnable command) {
            b.post(command);
        }
    };

    public b(Executor executor) {
        // The executor passed in is wrapped in f_2; a() returns that wrapper.
        this.a = new f_2(executor);
    }

    public Executor a() {
        return a;
    }
}
