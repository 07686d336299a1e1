/*
 * Runs network tasks one at a time on a single background thread and skips any task whose key has
 * already been accepted. enqueue gives each accepted task the main-thread handler and a reference
 * to this dispatcher, hands it to the executor and records its key in pending.
 */
package app.bundle;

import android.os.Handler;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskDispatcher implements TaskSubmitter {
    public final Handler mainHandler;
    public final Map<String, NetworkTask> pending;
    public final ExecutorService executor;

    public TaskDispatcher(Handler mainHandler) {
        this.mainHandler = mainHandler;
        pending = Collections.synchronizedMap(new HashMap<String, NetworkTask>());
        // Zero core threads and at most one: the single worker starts on demand and ends after 5
        // idle minutes. Extra tasks wait in order in the unbounded queue.
        executor = new ThreadPoolExecutor(0, 1, 5L, TimeUnit.MINUTES, new LinkedBlockingQueue<Runnable>(),
                new NetworkThreadFactory());
    }

    @Override
    public boolean enqueue(NetworkTask task) {
        // A task whose key is already pending is not run again.
        if (executor != null && !pending.containsKey(task.getKey())) {
            // The handler and dispatcher are set before execute, so the worker sees them when the
            // task runs.
            task.handler = mainHandler;
            task.dispatcher = this;
            executor.execute(task);
            // The key is recorded after execute, so the task may already be running when its key
            // appears in pending.
            pending.put(task.getKey(), task);
            return true;
        }
        return false;
    }
}
