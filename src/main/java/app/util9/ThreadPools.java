/*
 * The shared io pool (the one RxBus runs its work on) under the names its callers read, the
 * transformers that move results to the main thread, and a post to the main thread.
 */
package app.util9;

import java.util.concurrent.ThreadPoolExecutor;

import app.util5.PoolToMainTransformer;
import app.util5.RxBus;

public class ThreadPools {
    public static final ThreadPoolExecutor EXECUTOR = RxBus.ioPool;
    public static final ThreadPoolExecutor executor = EXECUTOR;
    public static final ThreadPoolExecutor DEFAULT_EXECUTOR = EXECUTOR;

    /** For a Flowable: deliver on the main thread. */
    public static final IoSchedulerTransformer scheduler = IoSchedulerTransformer.INSTANCE;

    /** For an Observable: work on the pool, deliver on the main thread. */
    public static final PoolToMainTransformer schedulerTransformer = PoolToMainTransformer.INSTANCE;

    public static boolean postMain(Runnable runnable) {
        return AppUtilHolder.postMain(runnable);
    }
}
