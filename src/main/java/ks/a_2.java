/*
 * The short name that the code gives RxJava's Schedulers: c is the io Scheduler, a(executor)
 * a Scheduler that runs work on the given executor.
 */
package ks;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Executor;

public final class a_2 {
    public static final Scheduler c = Schedulers.io();

    private a_2() {
    }

    public static Scheduler a(Executor executor) {
        return Schedulers.from(executor);
    }
}
