/*
 * Error end of a room screen's bus subscription: logs the failure, so that one bad event
 * does not crash the screen.
 */
package callbacks;

import android.util.Log;

import io.reactivex.functions.Consumer;

public final class BusErrorHandler implements Consumer<Throwable> {
    public static final BusErrorHandler instance = new BusErrorHandler();

    @Override
    public void accept(Throwable throwable) {
        Log.e("RxBus", "bus event failed", throwable);
    }
}
