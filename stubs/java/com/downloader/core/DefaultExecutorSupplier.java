// Stand-in for the downloader library's executor holder: the threads downloads run on.
package com.downloader.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class DefaultExecutorSupplier {
    /** Runs downloads, a few at a time, on background (daemon) threads. */
    private final ExecutorService downloadExecutor = Executors.newFixedThreadPool(3, new ThreadFactory() {
        private int count;

        @Override
        public synchronized Thread newThread(Runnable r) {
            Thread t = new Thread(r, "download-" + (++count));
            t.setDaemon(true);
            return t;
        }
    });

    public ExecutorService forDownloadTasks() {
        return downloadExecutor;
    }
}
