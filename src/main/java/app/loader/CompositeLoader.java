/*
 * Holds the shared background pool (five core threads, an unbounded queue) that list holders hand
 * their follow-up requests to; getInstance builds it once. The SequenceableLoader and asset-pack
 * roles this class carried are the served ExoPlayer's and Play Core's own.
 */
package app.loader;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class CompositeLoader {
    /**
     * The ThreadPoolExecutor that the no-argument constructor builds; readers cast it.
     */
    public Object loaders;

    public static volatile CompositeLoader instance;

    public CompositeLoader() {
        // With an unbounded LinkedBlockingQueue, extra tasks wait in the queue and the pool stays
        // at its 5 core threads.
        this.loaders = new ThreadPoolExecutor(5, 10,
                30L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<>());
    }

    public static CompositeLoader getInstance() {
        // Double-checked locking: the volatile field lets threads that skip the lock see an
        // instance built inside it.
        if (instance == null) {
            synchronized (CompositeLoader.class) {
                if (instance == null) {
                    instance = new CompositeLoader();
                }
            }
        }
        return instance;
    }
}
