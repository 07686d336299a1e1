/*
 * Runs a task on the app's background pool.
 */
package executor;

import app.util9.ThreadPools;

public final class ThreadPool {
    private ThreadPool() {
    }

    public static void execute(Runnable task) {
        ThreadPools.EXECUTOR.execute(task);
    }
}
