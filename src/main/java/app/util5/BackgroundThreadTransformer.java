/*
 * Moves both the subscription and the delivery of items of any Flowable onto RxJava's shared io
 * scheduler, through one shared stateless instance.
 */
package app.util5;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;

import java.util.concurrent.ThreadPoolExecutor;

import org.reactivestreams.Publisher;
import io.reactivex.schedulers.Schedulers;

public final class BackgroundThreadTransformer implements FlowableTransformer {
    public static final BackgroundThreadTransformer INSTANCE = new BackgroundThreadTransformer();

    @Override
    public final Publisher apply(Flowable flowable) {
        // Reading the pool makes sure RxBus is initialised.
        ThreadPoolExecutor threadPoolExecutor = RxBus.ioPool;
        io.reactivex.Scheduler scheduler = Schedulers.io();
        // Because observeOn comes after subscribeOn, downstream work also runs on io threads and
        // not on the caller's thread.
        return flowable.subscribeOn(scheduler).observeOn(scheduler);
    }
}
