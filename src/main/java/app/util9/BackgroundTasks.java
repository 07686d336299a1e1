/*
 * Runs a job on the shared io pool.
 */
package app.util9;

public final class BackgroundTasks {

    private BackgroundTasks() {
    }

    public static void run(Runnable task) {
        ThreadPools.EXECUTOR.execute(task);
    }
}
