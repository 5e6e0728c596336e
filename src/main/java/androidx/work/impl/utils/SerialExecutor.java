/*
 * Runs submitted tasks one at a time, in submission order, on the wrapped executor. Each command
 * is queued inside a wrapper that calls scheduleNext when the command ends; scheduleNext moves the
 * next wrapper into active and hands it over. lock guards tasks and active together.
 */
package androidx.work.impl.utils;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Serial executor: runs the tasks on the wrapped executor one after another, in the order given.
 * The next task is handed over only when the one before has finished.
 */
public class SerialExecutor implements Executor {
    public final Executor executor;
    public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    public final Object lock = new Object();
    // the task running now; null when idle
    public Runnable active;

    public SerialExecutor(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(final Runnable command) {
        synchronized (lock) {
            tasks.add(new Runnable() {
                @Override
                public void run() {
                    try {
                        command.run();
                    } finally {
                        // The finally keeps the chain going when command throws; without it active
                        // would stay set and every later task would wait forever.
                        scheduleNext();
                    }
                }
            });
            if (active == null) {
                scheduleNext();
            }
        }
    }

    public void scheduleNext() {
        synchronized (lock) {
            active = tasks.poll();
            if (active != null) {
                executor.execute(active);
            }
        }
    }
}
