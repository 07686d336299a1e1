/*
 * The short name that the code gives RxJava's Schedulers: c is the io Scheduler, a(executor)
 * a Scheduler that runs work on the given executor.
 */
package ks;

import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Executor;

import mr.w_2;

public final class a_2 {
    public static final w_2 c = w_2.of(Schedulers.io());

    private a_2() {
    }

    public static w_2 a(Executor executor) {
        return w_2.of(Schedulers.from(executor));
    }
}
