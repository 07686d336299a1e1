/*
 * Runs the ad SDK's report tasks off the caller's thread: post hands each task to the app's
 * background pool, in the order posted.
 */
package device.info;

import app.util9.ThreadPools;

public final class EventBus {
    private EventBus() {
    }

    public static void post(Runnable task) {
        ThreadPools.EXECUTOR.execute(task);
    }
}
