/*
 * Runs jobs one after another on a background thread of its own; SingletonHolder.instance is the
 * one runner.
 */
package app.util3;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskRunner {
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static final class SingletonHolder {
        public static final TaskRunner instance = new TaskRunner();
    }

    private TaskRunner() {
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }
}
