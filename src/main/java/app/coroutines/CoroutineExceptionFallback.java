/*
 * Where a coroutine exception goes when its context has no handler, or the handler failed: the
 * current thread's uncaught exception handler, as kotlinx.coroutines does on the JVM.
 */
package app.coroutines;

import kotlin.coroutines.CoroutineContext;

public class CoroutineExceptionFallback {

    public static void handle(CoroutineContext context, Throwable exception) {
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, exception);
    }
}
