/*
 * Switches downstream delivery of a Flowable to the Android main thread through one shared
 * instance, while the subscription and upstream work stay on whatever thread subscribes or an
 * earlier subscribeOn chose.
 */
package app.util5;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;

import java.util.concurrent.ThreadPoolExecutor;

import org.reactivestreams.Publisher;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class MainThreadTransformer implements FlowableTransformer {
    public static final MainThreadTransformer INSTANCE = new MainThreadTransformer();

    @Override
    public final Publisher apply(Flowable flowable) {
        // Reading the pool makes sure RxBus is initialised.
        ThreadPoolExecutor threadPoolExecutor = RxBus.ioPool;
        return flowable.observeOn(AndroidSchedulers.mainThread());
    }
}
