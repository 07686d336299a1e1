/*
 * The pool behind TaskSource.getDefault: its threads are named after the pool ("zero-1",
 * "zero-2" ...), and mode says what happens to a task the full pool refuses (LOG: logged and
 * dropped). daemon makes the threads daemon threads; allowCoreTimeout lets idle core threads end.
 */
package app.util10;

import android.util.Log;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedExecutor extends ThreadPoolExecutor {
    public enum Mode {
        LOG
    }

    public NamedExecutor(String name, Mode mode, boolean daemon, boolean allowCoreTimeout) {
        super(Runtime.getRuntime().availableProcessors() + 1, Runtime.getRuntime().availableProcessors() * 2 + 1,
                30L, TimeUnit.SECONDS, new LinkedBlockingQueue<>(128));
        AtomicInteger count = new AtomicInteger();
        setThreadFactory(runnable -> {
            Thread thread = new Thread(runnable, name + "-" + count.incrementAndGet());
            thread.setDaemon(daemon);
            return thread;
        });
        setRejectedExecutionHandler((runnable, executor) -> Log.w("NamedExecutor", name + " refused a task"));
        allowCoreThreadTimeOut(allowCoreTimeout);
    }
}
