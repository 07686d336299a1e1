/*
 * Another name that the code gives RxJava's Schedulers, whose schedulers it reads as fields: IO for
 * blocking work, NEW_THREAD for a new thread each time.
 */
package schedulers;

import io.reactivex.Scheduler;

public final class Schedulers {
    public static final Scheduler IO = io.reactivex.schedulers.Schedulers.io();
    public static final Scheduler NEW_THREAD = io.reactivex.schedulers.Schedulers.newThread();

    private Schedulers() {
    }
}
