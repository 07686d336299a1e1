/*
 * The room's happy time: whether it is running now, and the one set of bus subscriptions
 * (started once per process by the room screen) that follows its start and stop events.
 */
package lowdecibel;

import io.reactivex.disposables.CompositeDisposable;

public final class HappyTimeHelper {
    public static boolean initialized;
    public static CompositeDisposable disposables;
    public static volatile boolean active;

    private HappyTimeHelper() {
    }
}
