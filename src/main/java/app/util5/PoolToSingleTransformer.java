package app.util5;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

public final class PoolToSingleTransformer implements ObservableTransformer {
    public static final PoolToSingleTransformer INSTANCE = new PoolToSingleTransformer();

    @Override
    public final ObservableSource apply(Observable upstream) {
        return upstream.subscribeOn(ks.a_2.a(RxBus.ioPool)).observeOn(ks.a_2.c);
    }
}
