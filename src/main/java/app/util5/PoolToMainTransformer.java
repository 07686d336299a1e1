package app.util5;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

public final class PoolToMainTransformer implements ObservableTransformer {
    public static final PoolToMainTransformer INSTANCE = new PoolToMainTransformer();

    @Override
    public final ObservableSource apply(Observable upstream) {
        return upstream.subscribeOn(ks.a_2.a(RxBus.ioPool)).observeOn(nr.a_2.a());
    }
}
