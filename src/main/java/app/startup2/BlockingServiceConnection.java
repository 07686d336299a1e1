/*
 * Hands the binder from the onServiceConnected callback to a thread waiting in takeBinder through
 * a one-slot blocking queue; each instance serves a single takeBinder call.
 */
package app.startup2;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;

import app.util3.Logger2;

/**
 * A {@link ServiceConnection} used for binding a service in sync mode.
 */
public final class BlockingServiceConnection implements ServiceConnection {

    public boolean consumed;

    public final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);

    public final IBinder takeBinder() throws InterruptedException {
        // A second call throws IllegalStateException because the one binder has already been
        // taken.
        if (consumed) {
            throw new IllegalStateException("Check failed.".toString());
        }
        consumed = true;
        LinkedBlockingQueue<IBinder> queue = this.binderQueue;

        // take blocks with no timeout until onServiceConnected has put a binder.
        return queue == null ? null : queue.take();
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        try {
            LinkedBlockingQueue<IBinder> queue = this.binderQueue;
            if(queue != null) {
                queue.put(service);
            }
        } catch (InterruptedException e) {
            // If the thread is interrupted while putting, the exception is logged and the binder
            // is dropped.
            Logger2.logException(e);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
