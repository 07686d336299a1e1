/*
 * Subscribes an Observable on RxBus's bounded pool, then hands each item over to RxJava's io
 * scheduler, so neither step runs on the caller's thread.
 */
package app.util5;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.schedulers.Schedulers;

public final class PoolToSingleTransformer implements ObservableTransformer {
    public static final PoolToSingleTransformer INSTANCE = new PoolToSingleTransformer();

    @Override
    public final ObservableSource apply(Observable upstream) {
        return upstream.subscribeOn(Schedulers.from(RxBus.ioPool)).observeOn(Schedulers.io());
    }
}
