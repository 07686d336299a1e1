/*
 * A unit of network work keyed by its request: it runs on the dispatcher's thread and answers on
 * the handler it was given; when done it leaves the dispatcher's pending map so the same key can
 * run again.
 */
package app.bundle;

import android.os.Handler;

public abstract class NetworkTask implements Runnable {
    public Handler handler;
    public TaskDispatcher dispatcher;

    public abstract String getKey();

    /** The work itself, on the dispatcher's thread. */
    public abstract void execute();

    @Override
    public final void run() {
        try {
            execute();
        } finally {
            if (dispatcher != null) {
                dispatcher.pending.remove(getKey());
            }
        }
    }
}
