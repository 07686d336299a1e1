/*
 * The short name that the code gives RxJava's Scheduler. of(scheduler) gives a Scheduler from
 * RxJava this type, running work on the same threads.
 */
package mr;

import io.reactivex.Scheduler;

public abstract class w_2 extends Scheduler {

    public static w_2 of(Scheduler scheduler) {
        if (scheduler == null || scheduler instanceof w_2) {
            return (w_2) scheduler;
        }
        return new w_2() {
            @Override
            public Worker createWorker() {
                return scheduler.createWorker();
            }
        };
    }
}
