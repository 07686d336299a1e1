/*
 * Runs an Observable's subscription on a scheduler backed by RxBus's bounded thread pool and
 * delivers its items on the Android main thread, through one shared stateless instance.
 */
package app.util5;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class PoolToMainTransformer implements ObservableTransformer {
    public static final PoolToMainTransformer INSTANCE = new PoolToMainTransformer();

    @Override
    public final ObservableSource apply(Observable upstream) {
        return upstream.subscribeOn(Schedulers.from(RxBus.ioPool)).observeOn(AndroidSchedulers.mainThread());
    }
}
