/*
 * The app's background executors, created once: a cached pool for short independent jobs, a fixed
 * pool the size of the processor count, and one thread for jobs that must run in order.
 */
package app.util9;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AppExecutors {
    private static volatile AppExecutors instance;

    public final ExecutorService cachedThreadPool = Executors.newCachedThreadPool();
    public final ExecutorService executor =
            Executors.newFixedThreadPool(Math.max(2, Runtime.getRuntime().availableProcessors()));
    public final ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();

    private AppExecutors() {
    }

    public static AppExecutors getInstance() {
        if (instance == null) {
            synchronized (AppExecutors.class) {
                if (instance == null) {
                    instance = new AppExecutors();
                }
            }
        }
        return instance;
    }
}
