/*
 * A shared transformer that returns upstream.observeOn applied to the value of AndroidSchedulers.mainThread(), after first
 * reading ThreadPools.EXECUTOR.
 */
package app.util9;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;

import java.util.concurrent.ThreadPoolExecutor;

import org.reactivestreams.Publisher;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class IoSchedulerTransformer implements FlowableTransformer {

    public static final IoSchedulerTransformer INSTANCE = new IoSchedulerTransformer();

    @Override
    public final Publisher apply(Flowable upstream) {
        // reads the shared pool so its holder class is initialised
        ThreadPoolExecutor executor = ThreadPools.EXECUTOR;
        return upstream.observeOn(AndroidSchedulers.mainThread());
    }
}
