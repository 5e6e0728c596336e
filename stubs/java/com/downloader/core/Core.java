// Stand-in for the downloader library's core: holds the download executor.
package com.downloader.core;

public class Core {
    private static Core instance;

    private final DefaultExecutorSupplier executorSupplier = new DefaultExecutorSupplier();

    /** The one core. */
    public static synchronized Core getInstance() {
        if (instance == null) {
            instance = new Core();
        }
        return instance;
    }

    public DefaultExecutorSupplier getExecutorSupplier() {
        return executorSupplier;
    }
}
