/*
 * Creates plain threads that all carry one fixed name; TaskDispatcher uses it for its single
 * worker thread.
 */
package app.bundle;

import java.util.concurrent.ThreadFactory;

public class NetworkThreadFactory implements ThreadFactory {
    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable);
        thread.setName("Athena Network");
        return thread;
    }
}
