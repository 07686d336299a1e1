/*
 * Runs when a Timeout expires. It marks the owning loader as no longer loading and tells its
 * listener.
 */
package ads;

import listener.AdListener2;
import ad.ssp.AdLoader2;

public class TimeoutRunnable implements Runnable {

    public final Timeout owner;

    public TimeoutRunnable(Timeout owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // The callback is read when the task runs, not when it is built. If it is null at that
        // point, nothing happens.
        Timeout.TimeoutCallback callback = owner.callback;
        if (callback != null) {
            // the callback is the loader's inner class; act on its enclosing loader
            AdLoader2 loader = ((AdLoader2.LoaderTimeoutCallback) callback).loader;
            loader.requesting = false;
            AdListener2 adListener = loader.adListener;
            // If the loader has no listener, only the loading flag is reset.
            if (adListener != null) {
                adListener.onTimeOut();
            }
        }
    }

}
