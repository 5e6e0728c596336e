/*
 * Supplies the executors for background work: the given executor wrapped in a SerialExecutor, so
 * background tasks run one after another, and a main-thread executor that forwards every command
 * to a Handler on the main looper.
 */
package androidx.work.impl.utils.taskexecutor;

import android.os.Handler;
import android.os.Looper;

import androidx.work.impl.utils.SerialExecutor;

import java.util.concurrent.Executor;

/**
 * default implementation for TaskExecutor
 */
public class WorkManagerTaskExecutor implements TaskExecutor {

    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread.
     */
    public final Handler mainThreadHandler = new Handler(Looper.getMainLooper());
    public final Executor backgroundExecutor;
    // posts every command to the main thread
    public final Executor mainThreadExecutor = new Executor() {
        @Override
        public void execute(Runnable command) {
            // post only enqueues, so the command runs later on the main thread, even when execute
            // is itself called from that thread.
            mainThreadHandler.post(command);
        }
    };

    public WorkManagerTaskExecutor(Executor executor) {
        // The executor passed in is wrapped in SerialExecutor; getBackgroundExecutor() returns that
        // wrapper.
        this.backgroundExecutor = new SerialExecutor(executor);
    }

    public Executor getBackgroundExecutor() {
        return backgroundExecutor;
    }
}
